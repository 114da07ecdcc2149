// Stand-in for Baidu Mobile Stat (com.baidu.mobstat.StatService), called here w: its start-up and
// privacy switches j, e and h. The analytics service can't be had: nothing is recorded or sent.
package com.baidu.mobstat;

import android.content.Context;

public class w {

    public static void j(Context context, boolean on) {
    }

    public static void e(Context context) {
    }

    public static void h(Context context, boolean on) {
    }
}
