/*
 * Binds UserPrivacyActivity's four views with Butter Knife and clears them in unbind. No listeners
 * are set, so unbind only nulls the fields and may run once.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;
import com.mivitix.tools.widget.html.HTMLWebView;

public class UserPrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private UserPrivacyActivity target;

    public UserPrivacyActivity_ViewBinding(UserPrivacyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.htmlwebviewWeb = Utils.findRequiredViewAsType(source, R.id.htmlwebview_web, "field 'htmlwebviewWeb'", HTMLWebView.class);
        // The footer is bound as a plain View, so no type cast or check is made.
        target.footerView = Utils.findRequiredView(source, R.id.view_footer, "field 'footerView'");
    }

    @Override
    public void unbind() {
        UserPrivacyActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.htmlwebviewWeb = null;
        target.footerView = null;

        super.unbind();
    }
}
