/*
 * Wires the three toolbar views of a BaseActivity from a root view into its fields, and clears
 * them again in unbind. The constructor does all the lookups. unbind may run only once: it drops
 * the stored target, so a second call throws IllegalStateException.
 */
package com.melsalio.recovery.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.mivitix.tools.widget.TitleView;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // Each lookup is optional, so a layout without this id leaves the field null instead of
        // failing.
        target.toolbarTitleView = Utils.findOptionalViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarTitleLl = Utils.findOptionalViewAsType(source, R.id.toolbar_title_ll, "field 'toolbarTitleLl'", LinearLayout.class);
        target.toolbarLine = Utils.findOptionalViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitleView = null;
        target.toolbarTitleLl = null;
        target.toolbarLine = null;
    }
}
