/*
 * Sends every scanner message to the Android error log under one fixed tag.
 */
package com.obmemex.recoveryphoto.scan;

import android.util.Log;

public class DiskLog {
    public static void log(String msg){
        Log.e("---Disk-----",msg);

    }
}
