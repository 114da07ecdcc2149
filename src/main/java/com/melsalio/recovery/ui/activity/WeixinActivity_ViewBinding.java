/*
 * Binds WeixinActivity's views for Butterknife: the constructor looks each view up in source by
 * id, casts it and stores it in the activity's package-private fields, then wires the back area's
 * click to WeixinActivity.click. unbind reverses this and can succeed only once per binding.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class WeixinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeixinActivity target;

  private View actionBarLeftLayout;

  /**
   * Each required lookup throws if the id is absent or the view has another type; the quoted text
   * names the field or method in that error.
   */
  public WeixinActivity_ViewBinding(final WeixinActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RadioGroup.class);
    target.messages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messages'", RadioButton.class);
    actionBarLeftLayout = Utils.findRequiredView(source, R.id.action_bar_left_layout, "method 'click'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    actionBarLeftLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeixinActivity target = this.target;
    // Clearing target first makes a second unbind throw; fields and the listener are released
    // before the base class unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.actionBar = null;
    target.tabBar = null;
    target.messages = null;

    actionBarLeftLayout.setOnClickListener(null);
    actionBarLeftLayout = null;

    super.unbind();
  }
}
