/*
 * Connects SplashActivity's three annotated view fields to views found by id in the given root
 * view. unbind clears those fields, and a second unbind throws because the target reference is
 * dropped on the first.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'textVersion'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.pgb = Utils.findRequiredViewAsType(source, R.id.pgb, "field 'pgb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // The null target marks bindings already cleared, so this rejects a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textVersion = null;
    target.iv_bg = null;
    target.pgb = null;

    super.unbind();
  }
}
