// Stand-in for Baidu Mobile Stat (com.baidu.mobstat.StatService): start and the switches j
// and h. The analytics service can't be had: nothing is recorded or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void j(Context context, boolean on) {
    }

    public static void start(Context context) {
    }

    public static void h(Context context, boolean on) {
    }
}
