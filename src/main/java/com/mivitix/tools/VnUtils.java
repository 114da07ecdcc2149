/*
 * Holds one static application context, set by init and read through getContext by helpers such as
 * ToastUtil. init must run before those helpers, or they get null.
 */
package com.mivitix.tools;

import android.content.Context;

/**
 * Set-up of the tools library: keeps the application context for the helpers that take none.
 */
public class VnUtils {
    private static Context context;

    public static void init(Context application, boolean b1, boolean b2, boolean b3, boolean b4, int i1, int i2, int i3) {
        // The application context is kept rather than the given one, so an activity passed in is
        // not held for the life of the process.
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
