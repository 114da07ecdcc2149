// Stand-in for Bytedance AppLog (com.bytedance.applog.AppLog): init(context, config). The
// conversion service can't be had: it tells the config's logger so and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    /**
     * A null config throws here when its logger is read, and no reporting starts.
     */
    public static void init(Context context, InitConfig initConfig) {
        if (initConfig.logger != null) {
            initConfig.logger.log("AppLog stand-in: aid " + initConfig.aid + ", channel " + initConfig.channel
                    + ", nothing is reported", null);
        }
    }
}
