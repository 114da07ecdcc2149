/*
 * Reports device memory and storage. getStorageSizes gives the total and available bytes of a
 * file's filesystem, usedRatio turns that pair into a used fraction, and formatBytes renders byte
 * counts with 1024-based units.
 */
package com.melsalio.recovery.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SystemInfoUtils {
    /**
     * Takes the {total, available} pair from getStorageSizes and returns the used fraction rounded
     * to two decimals, e.g. total 100 and available 25 give 0.75. The text is read back with a point
     * whatever the device's locale.
     */
    public static float usedRatio(long[] sizes) {
        return Float.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(1 - sizes[1] / (double) sizes[0]));
    }

    public static String totalMemoryText(Context context) {
        // 获取系统总内存大小
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return formatBytes(mi.totalMem);
    }

    public static String formatBytes(long bytes) {
        // The pattern always shows two decimals. For example, 1536 bytes is at least 1024, so it
        // gives "1.50K"; 1024 gives "1.00K"; and 500 gives "500B". The separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        float fKb = 1024;
        float fMb = 1024 * fKb;
        float fGb = 1024 * fMb;
        if (bytes >= fGb) {
            return df.format(bytes / fGb) + "G";
        } else if (bytes >= fMb) {
            return df.format(bytes / fMb) + "M";
        } else if (bytes >= fKb) {
            return df.format(bytes / fKb) + "K";
        } else {
            return bytes + "B";
        }
    }

    /**
     * 获取某个文件的总大小和可用大小
     */
    public static long[] getStorageSizes(File file) {
        StatFs fs = new StatFs(file.getPath());
        int count = fs.getBlockCount();
        int availableBlocks = fs.getAvailableBlocks();
        int size = fs.getBlockSize();
        long total;
        long available;
        // From API 18 the long getters are used. Older versions widen the int values to long
        // before multiplying, so the product cannot overflow an int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            total = fs.getBlockCountLong() * fs.getBlockSizeLong();// 总大小
            available = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();// 可用大小
        } else {
            total = (long) count * (long) size;
            available = (long) availableBlocks * (long) size;
        }
        return new long[]{total, available};
    }
}
