package com.melsalio.recovery.util;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * Converts a size in dp (or sp at the default font scale) to pixels of this screen.
     */
    public static int toPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
