/*
 * Binds PayActivity's views from the inflated layout. Taps on the three plan rows, the privacy
 * toggle, the order button, the two payment rows and the back view all go to
 * PayActivity.clickEvent through debounced listeners. The constructor looks up each id in source,
 * checks it against the field's declared type and stores it on the activity. For clickable views
 * it also keeps the view here, because unbind has to detach those listeners after clearing the
 * activity's fields. unbind may run once; a second call throws IllegalStateException.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;
import com.melsalio.recovery.view.CircularProgressView;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, which treats null as "already
   * unbound".
   */
  private PayActivity target;

  /**
   * Each of these view fields holds a clickable view only so its listener can be cleared in
   * unbind.
   */
  private View rlForeverFeeView;

  private View llMouth3View;

  private View llMouthView;

  private View checkTbView;

  private View tvOrderView;

  private View llAliPayView;

  private View llWeiXinView;

  /**
   * The back view is bound for clicks only and has no field on the activity.
   */
  private View ivBackView;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.rlForeverFee, "field 'rlForeverFee' and method 'clickEvent'");
    // castView checks that the view is a RelativeLayout; a different type in the layout throws
    // here.
    target.rlForeverFee = Utils.castView(view, R.id.rlForeverFee, "field 'rlForeverFee'", RelativeLayout.class);
    rlForeverFeeView = view;
    // Every listener passes the clicked view through, so clickEvent tells the sources apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // llMouth is bound before llMouth3 even though their holder fields are declared the other way
    // round; each lookup stands alone, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.llMouth, "field 'llMouth' and method 'clickEvent'");
    target.llMouth = Utils.castView(view, R.id.llMouth, "field 'llMouth'", LinearLayout.class);
    llMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMouth3, "field 'llMouth3' and method 'clickEvent'");
    target.llMouth3 = Utils.castView(view, R.id.llMouth3, "field 'llMouth3'", LinearLayout.class);
    llMouth3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // Display-only views from here on: each is looked up and type-checked, with no listener
    // attached.
    target.ivForever = Utils.findRequiredViewAsType(source, R.id.ivForever, "field 'ivForever'", ImageView.class);
    target.ivMouth = Utils.findRequiredViewAsType(source, R.id.ivMouth, "field 'ivMouth'", ImageView.class);
    target.ivMouth3 = Utils.findRequiredViewAsType(source, R.id.ivMouth3, "field 'ivMouth3'", ImageView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvPriceForever = Utils.findRequiredViewAsType(source, R.id.tvPriceForever, "field 'tvPriceForever'", TextView.class);
    // Field names differ from ids here: tvPriceMonthe is bound to tvPriceMonth, and tvPriceMonthe3
    // to tvPriceMonth3.
    target.tvPriceMonthe = Utils.findRequiredViewAsType(source, R.id.tvPriceMonth, "field 'tvPriceMonthe'", TextView.class);
    target.tvPriceMonthe3 = Utils.findRequiredViewAsType(source, R.id.tvPriceMonth3, "field 'tvPriceMonthe3'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceRealMonth = Utils.findRequiredViewAsType(source, R.id.tv_price_real_month, "field 'tvPriceRealMonth'", TextView.class);
    target.tvPriceRealMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_price_real_month3, "field 'tvPriceRealMonth3'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tvSpec1'", TextView.class);
    target.tvSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_spec2, "field 'tvSpec2'", TextView.class);
    target.tvSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_spec3, "field 'tvSpec3'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    // checkTb is bound to id tgl_privacy. A CompoundButton flips its checked state before click
    // listeners run, so clickEvent sees the new state.
    view = Utils.findRequiredView(source, R.id.tgl_privacy, "field 'checkTb' and method 'clickEvent'");
    target.checkTb = Utils.castView(view, R.id.tgl_privacy, "field 'checkTb'", ToggleButton.class);
    checkTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    // tvOrder is both stored on the activity and routed to clickEvent.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'clickEvent'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // The remaining text views are display-only.
    target.contentTip = Utils.findRequiredViewAsType(source, R.id.contentTip, "field 'contentTip'", TextView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTotalMemory = Utils.findRequiredViewAsType(source, R.id.tvTotalMemory, "field 'tvTotalMemory'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    // Checked against the custom CircularProgressView class rather than a platform view type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    // The two payment rows follow the same pattern: stored as a field, kept here, and routed to
    // clickEvent.
    view = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'clickEvent'");
    target.llAliPay = Utils.castView(view, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeiXin, "field 'llWeiXin' and method 'clickEvent'");
    target.llWeiXin = Utils.castView(view, R.id.llWeiXin, "field 'llWeiXin'", LinearLayout.class);
    llWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
    // iv_back is looked up with a method-only message and is stored only in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickEvent'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A repeated unbind throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, display-only views included, so none can
    // be read after unbind.
    target.rlForeverFee = null;
    target.llMouth = null;
    target.llMouth3 = null;
    target.ivForever = null;
    target.ivMouth = null;
    target.ivMouth3 = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvPriceForever = null;
    target.tvPriceMonthe = null;
    target.tvPriceMonthe3 = null;
    target.tvPrice = null;
    target.tvPriceRealMonth = null;
    target.tvPriceRealMonth3 = null;
    target.tvTitle1 = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvSpec1 = null;
    target.tvSpec2 = null;
    target.tvSpec3 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.checkTb = null;
    target.tvAgree = null;
    target.tvOrder = null;
    target.contentTip = null;
    target.tvProcess = null;
    target.tvType = null;
    target.tvTotalMemory = null;
    target.tvStore = null;
    target.tvPercent = null;
    target.progress = null;
    target.llAliPay = null;
    target.llWeiXin = null;

    // Each anonymous listener captures the activity, so it is removed from its view to stop the
    // view keeping the activity reachable; the holder field is then dropped.
    rlForeverFeeView.setOnClickListener(null);
    rlForeverFeeView = null;
    llMouthView.setOnClickListener(null);
    llMouthView = null;
    llMouth3View.setOnClickListener(null);
    llMouth3View = null;
    checkTbView.setOnClickListener(null);
    checkTbView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWeiXinView.setOnClickListener(null);
    llWeiXinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base-class unbinding runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
