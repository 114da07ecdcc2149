// Stand-in for Bytedance AppLog (com.bytedance.applog.AppLog), called here a_2: init(context,
// config) is o(context, config). The conversion service can't be had: it tells the config's
// logger so and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class a_2 {

    public static void o(Context context, l_2 initConfig) {
        if (initConfig.logger != null) {
            initConfig.logger.log("AppLog stand-in: aid " + initConfig.aid + ", channel " + initConfig.channel
                    + ", nothing is reported", null);
        }
    }
}
