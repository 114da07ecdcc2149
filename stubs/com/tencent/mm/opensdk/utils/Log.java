// Stand-in for the WeChat OpenSDK's log helper (com.tencent.mm.opensdk.utils.Log): hands on to
// android.util.Log.
package com.tencent.mm.opensdk.utils;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
