// Stand-in for the TalkingData SDK entry (com.tendcloud.tenddata.TalkingDataSDK): init(context,
// appId, channel, custom) and getOAID(context). The analytics service and the phone maker's OAID
// service can't be had: init sends nothing and there is no OAID (empty).
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {

    public static void init(Context context, String appId, String channelId, String custom) {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
