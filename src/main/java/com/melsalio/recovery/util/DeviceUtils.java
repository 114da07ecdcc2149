package com.melsalio.recovery.util;

import android.content.Context;

/**
 * The device part of device_id, which follows the stored UUID. Every caller's name gives the same
 * "_" + package name that other screens write out by hand, so orders created on one screen are
 * listed on another.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return "_" + context.getPackageName();
    }

    public static String getDeviceSuffix(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceIdSuffix(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceCode(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceInfo(Context context) {
        return getDeviceId(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
