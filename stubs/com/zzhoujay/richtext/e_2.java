// Stand-in for RichText's set-up call RichText.initCacheDir(context), called here e_2.m(context).
// The RichText stand-in renders through android.text.Html and keeps no image cache, so there is
// nothing to set up.
package com.zzhoujay.richtext;

import android.content.Context;

public class e_2 {

    public static void m(Context context) {
    }
}
