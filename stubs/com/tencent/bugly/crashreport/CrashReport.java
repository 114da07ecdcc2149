// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport). The crash-report service
// can't be had: crashes are left to the platform and nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
