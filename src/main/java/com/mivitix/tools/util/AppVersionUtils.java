/*
 * Reads the running package's version name and code from the package manager, with fallbacks
 * instead of throwing if the lookup fails.
 */
package com.mivitix.tools.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name and version code from its package info.
 */
public class AppVersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty name instead of throwing when the package lookup fails.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // This is the int field, deprecated from API 28 in favour of getLongVersionCode; 0 is
            // the fallback on failure.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
