/*
 * Binds WeixinNotesActivity's notes, title and action bar views for Butterknife and routes clicks
 * on both the next button and the back area to the one click method, which tells them apart by
 * view id. Both listeners are debounced, so repeat clicks arriving before the previous one is
 * handled are dropped, and unbind clears the listeners and fields and can succeed only once.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class WeixinNotesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeixinNotesActivity target;

  private View nextView;

  private View actionBarLeftLayout;

  public WeixinNotesActivity_ViewBinding(final WeixinNotesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // Both listeners pass the tapped view to the same target.click, so the switch on getId there
    // picks the action.
    nextView = Utils.findRequiredView(source, R.id.next, "method 'click'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    actionBarLeftLayout = Utils.findRequiredView(source, R.id.action_bar_left_layout, "method 'click'");
    actionBarLeftLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeixinNotesActivity target = this.target;
    // Nulling target first makes a second unbind throw; each click view's listener is removed
    // before the view is dropped, so the view no longer holds the activity through the captured
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notes = null;
    target.actionBarTitle = null;
    target.actionBar = null;

    nextView.setOnClickListener(null);
    nextView = null;
    actionBarLeftLayout.setOnClickListener(null);
    actionBarLeftLayout = null;

    super.unbind();
  }
}
