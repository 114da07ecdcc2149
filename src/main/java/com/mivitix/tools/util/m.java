package com.mivitix.tools.util;

import android.widget.Toast;

import com.mivitix.tools.VnUtils;

public class m {

    /**
     * Shows a short toast through the context VnUtils keeps.
     */
    public static void j(String text) {
        Toast.makeText(VnUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
