// Stand-in for the Baidu OCPC conversion SDK (com.baidu.mobads.action.BaiduAction). The ad
// service can't be had: each call reports nothing.
package com.baidu.mobads.action;

import org.json.JSONObject;

public class BaiduAction {

    public static void logAction(String type) {
    }

    public static void logAction(String type, JSONObject params) {
    }

    public static void setOaid(String oaid) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
