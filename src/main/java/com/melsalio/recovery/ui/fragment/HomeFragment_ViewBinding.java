/*
 * Binds six views from the source layout to HomeFragment's fields when constructed, after the base
 * class binding runs, and sets those fields back to null on unbind. Each lookup throws if the view
 * is missing or has another type, and the message names the field that failed.
 */
package com.melsalio.recovery.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseFragment_ViewBinding;
import com.melsalio.recovery.view.CircularProgressView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTotalMemory = Utils.findRequiredViewAsType(source, R.id.tvTotalMemory, "field 'tvTotalMemory'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTotalMemory = null;
    target.tvStore = null;
    target.tvPercent = null;
    target.progress = null;
    target.tvGone = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
