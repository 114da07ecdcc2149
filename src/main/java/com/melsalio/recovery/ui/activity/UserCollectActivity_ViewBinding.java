/*
 * Binds UserCollectActivity's views with Butter Knife: the constructor looks up each required
 * view, stores it in the activity's field, and routes submit-button clicks to clickEvent. unbind
 * reverses this, clearing the fields and the listener, and may only be called once.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class UserCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UserCollectActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View submitView;

    public UserCollectActivity_ViewBinding(UserCollectActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type; the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.collect_edittext = Utils.findRequiredViewAsType(source, R.id.collect_edittext, "field 'collect_edittext'", EditText.class);
        target.collect_et_phone = Utils.findRequiredViewAsType(source, R.id.collect_et_phone, "field 'collect_et_phone'", EditText.class);
        target.collect_et_weixin = Utils.findRequiredViewAsType(source, R.id.collect_et_weixin, "field 'collect_et_weixin'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.collect_bt_submit, "field 'collect_bt_submit' and method 'clickEvent'");
        target.collect_bt_submit = Utils.castView(submitView, R.id.collect_bt_submit, "field 'collect_bt_submit'", Button.class);
        // Butter Knife's debouncing listener ignores rapid repeat clicks, which limits duplicate
        // submits from double taps.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserCollectActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a later unbind throws even if clearing the fields below fails.
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.textView = null;
        target.collect_edittext = null;
        target.collect_et_phone = null;
        target.collect_et_weixin = null;
        target.collect_bt_submit = null;

        // Removing the listener drops its reference to the activity held by the view.
        submitView.setOnClickListener(null);

        this.submitView = null;
        super.unbind();
    }
}
