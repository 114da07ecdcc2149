/*
 * Shows short toasts without a caller context by using the one stored in VnUtils, which must be
 * set up first.
 */
package com.mivitix.tools.util;

import android.widget.Toast;

import com.mivitix.tools.VnUtils;

public class ToastUtil {

    /**
     * Shows a short toast through the context VnUtils keeps.
     */
    public static void showShort(String text) {
        Toast.makeText(VnUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
