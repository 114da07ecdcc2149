// Stand-in for Alibaba motu tbrest's device utilities (com.alibaba.motu.tbrest), called here a_2:
// c = the device's uid from Alibaba's device-id service, b = the network state. The device-id
// service can't be had, so there is no uid (null) and the monitor report that needs it is skipped;
// the network type comes from the platform.
package com.alibaba.motu.tbrest.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {

    public static String c(Context context) {
        return null;
    }

    public static String[] b(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return new String[]{info == null ? "Unknown" : info.getTypeName()};
    }
}
