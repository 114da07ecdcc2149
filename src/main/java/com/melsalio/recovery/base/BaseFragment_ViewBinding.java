/*
 * Assigns the toolbar title view, divider line and title row of a BaseFragment from a root view,
 * and nulls those fields on unbind. A binding object serves a single unbind: it drops its target,
 * so a repeat call throws IllegalStateException.
 */
package com.melsalio.recovery.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.mivitix.tools.widget.TitleView;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;


        // These are optional lookups: a missing id leaves the field null, which
        // BaseFragment.initToolbar tolerates.
        target.toolbarTitleView = Utils.findOptionalViewAsType(source, R.id.toolbar_title_view, "field 'toolbarTitleView'", TitleView.class);
        target.toolbarLine = Utils.findOptionalViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", TextView.class);
        target.toolbarTitleLl = Utils.findOptionalViewAsType(source, R.id.toolbar_title_ll, "field 'toolbarTitleLl'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.toolbarTitleView = null;
        target.toolbarLine = null;
        target.toolbarTitleLl = null;

    }

}
