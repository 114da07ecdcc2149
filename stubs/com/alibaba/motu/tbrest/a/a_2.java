// Stand-in for Alibaba motu tbrest's device utilities (com.alibaba.motu.tbrest), called here a_2:
// c = the device's uid, b = the network state. Alibaba's device-id service can't be had, so the uid
// is made here the way such an id is: a random id, made once and kept in the app's preferences; the
// network type comes from the platform.
package com.alibaba.motu.tbrest.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class a_2 {

    public static synchronized String c(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tbrest", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public static String[] b(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return new String[]{info == null ? "Unknown" : info.getTypeName()};
    }
}
