package com.melsalio.recovery.util;

import android.os.Build;

/**
 * The phone's name as the device card shows it: brand and model, as PayActivity's card writes it.
 */
public class DeviceModelUtil {

    public static String getModel() {
        return Build.BRAND + Build.MODEL;
    }
}
