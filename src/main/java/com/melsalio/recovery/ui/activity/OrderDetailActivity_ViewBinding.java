/*
 * Connects OrderDetailActivity's @BindView fields to views in the inflated layout. The constructor
 * looks up each id in source, stores the typed view on the activity, and attaches debounced
 * listeners that forward clicks on the back layout, the main button and the copy-order view to the
 * activity's click method. This class keeps its own references to those three clickable views, so
 * unbind can detach their listeners after clearing the fields; a second unbind throws.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value here means the binding has already been released.
   */
  private OrderDetailActivity target;

  /**
   * Held only so unbind can remove each listener; tv_copy_order has no field on the activity.
   */
  private View actionBarLeftLayoutView;

  private View copyOrderView;

  private View buttonView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view has a
    // different type, so layout mismatches fail when the view is bound.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.action_bar_left_layout, "field 'llLeft' and method 'click'");
    target.llLeft = Utils.castView(view, R.id.action_bar_left_layout, "field 'llLeft'", LinearLayout.class);
    actionBarLeftLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier bound click is still
    // being handled, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvOrderIdValue = Utils.findRequiredViewAsType(source, R.id.tv_orderId_value, "field 'tvOrderIdValue'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'click'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Bound for its click only, with a method-only message for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'click'");
    copyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Checked first so that a repeated unbind fails rather than clearing views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.llLeft = null;
    target.tvOrderIdValue = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvCreateTime = null;
    target.tvButton = null;
    target.tvTip = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views keeping
    // it reachable.
    actionBarLeftLayoutView.setOnClickListener(null);
    actionBarLeftLayoutView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    copyOrderView.setOnClickListener(null);
    copyOrderView = null;

    // Base-class unbinding runs after this class's own cleanup.
    super.unbind();
  }
}
