package com.melsalio.recovery.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.mivitix.tools.VnUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Locale;

/**
 * The device part of device_id, which follows the stored UUID. Every caller's name gives the same
 * "_" + package name that other screens write out by hand, so orders created on one screen are
 * listed on another. Also the phone's maker, from the platform's build values, and its IMEIs and
 * Wi-Fi MAC address.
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

    public static boolean isHuaweiOrHonor() {
        return isMaker("huawei") || isMaker("honor");
    }

    public static boolean isXiaomi() {
        return isMaker("xiaomi") || isMaker("redmi");
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isMeizu() {
        return isMaker("meizu");
    }

    private static boolean isMaker(String name) {
        return name.equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT)) || name.equals(Build.BRAND.toLowerCase(Locale.ROOT));
    }

    /**
     * The IMEI of the first SIM slot; "" when the phone refuses it.
     */
    public static String getImei() {
        return getImei(VnUtils.getContext(), 0);
    }

    /**
     * The IMEI of the second SIM slot; "" when there is none or the phone refuses it.
     */
    public static String getDeviceImei(Context context) {
        return getImei(context, 1);
    }

    private static String getImei(Context context, int slot) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return manager.getImei(slot);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return manager.getDeviceId(slot);
            }
            return slot == 0 ? manager.getDeviceId() : "";
        } catch (SecurityException e) {
            // Without READ_PHONE_STATE, and from Android 10 on for every app, the IMEI is refused.
            return "";
        }
    }

    /**
     * The Wi-Fi MAC address, such as "a4:5e:60:12:34:56"; "" when the phone hides it.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0) {
                    mac.append(':');
                }
                mac.append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (SocketException e) {
            return "";
        }
    }
}
