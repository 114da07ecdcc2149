/*
 * Binds ModifyPhoneActivity's toolbar, both text fields and the submit click at construction, and
 * undoes all of it on unbind. The constructor looks up each view by id with a type check and
 * attaches a debouncing listener to btn_modify that forwards to the activity's click method.
 * unbind may run only once.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class ModifyPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ModifyPhoneActivity target;
    private View modifyButton;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws, naming the field, if the id is missing from the layout or the view has another
        // type, so layout mismatches fail at bind time.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etQQ = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_modify, "method 'click'");
        this.modifyButton = view;
        // Ignores further clicks until the main thread has handled the current one, so a fast
        // double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        // A second unbind finds target already null and throws. Otherwise every view reference and
        // the button's listener are cleared before super.unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.etPhone = null;
            target.etQQ = null;
            modifyButton.setOnClickListener(null);
            modifyButton = null;
            super.unbind();
        }
    }
}
