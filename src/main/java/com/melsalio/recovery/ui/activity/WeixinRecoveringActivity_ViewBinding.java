/*
 * Binds WeixinRecoveringActivity's action bar and recycler view fields by id and wires the back
 * area's debounced click to its click method; unbind clears these once and then lets the base
 * binding clear its own.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class WeixinRecoveringActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeixinRecoveringActivity target;

  private View actionBarLeftLayout;

  public WeixinRecoveringActivity_ViewBinding(final WeixinRecoveringActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    WeixinRecoveringActivity target = this.target;
    // A second unbind finds target null and throws; the listener is removed below because it
    // captures the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;

    actionBarLeftLayout.setOnClickListener(null);
    actionBarLeftLayout = null;

    super.unbind();
  }
}
