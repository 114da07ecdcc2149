/*
 * Wires a PictureActivity's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each id in source and stores the view in the matching field; Utils
 * throws if an id is missing or the view has a different type. unbind nulls the same fields and
 * then delegates to the base binding.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class PictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PictureActivity target;

  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPhoto'", ImageView.class);
    target.mPictureInfo = Utils.findRequiredView(source, R.id.info, "field 'mPictureInfo'");
    target.mPictureLen = Utils.findRequiredViewAsType(source, R.id.len, "field 'mPictureLen'", TextView.class);
    target.mPictureSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mPictureSize'", TextView.class);
    target.mPictureTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mPictureTime'", TextView.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.action_bar_left_layout = Utils.findRequiredViewAsType(source, R.id.action_bar_left_layout, "field 'action_bar_left_layout'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureActivity target = this.target;
    // unbind may run only once per binding: the target is cleared first, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mPictureInfo = null;
    target.mPictureLen = null;
    target.mPictureSize = null;
    target.mPictureTime = null;
    target.mask = null;
    target.action_bar_left_layout = null;
    target.actionBar = null;

    super.unbind();
  }
}
