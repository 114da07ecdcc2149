/*
 * Stores the context, the custom flag and the content view for a loading state. init sets the
 * first two and attach sets the context and view; nothing is drawn here.
 */
package com.mivitix.tools.util;

import android.content.Context;
import android.view.View;

/**
 * Holds the screen and the content view that a loading state would cover.
 */
public class LoadingHelper {
    private Context context;
    private boolean custom;
    private View contentView;

    public void init(Context context, boolean isCustom) {
        this.context = context;
        this.custom = isCustom;
    }

    public void attach(Context context, View contentView) {
        // Overwrites the context that init stored, so the last of the two calls decides which one
        // is kept.
        this.context = context;
        this.contentView = contentView;
    }
}
