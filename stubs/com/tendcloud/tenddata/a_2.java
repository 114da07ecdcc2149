// Stand-in for the TalkingData SDK entry (com.tendcloud.tenddata), called here a_2: b = init(context,
// appId, channel, custom), a = the device's OAID. The analytics service and the phone maker's OAID
// service can't be had: init sends nothing and there is no OAID (empty).
package com.tendcloud.tenddata;

import android.content.Context;

public class a_2 {

    public static void b(Context context, String appId, String channelId, String custom) {
    }

    public static String a(Context context) {
        return "";
    }
}
