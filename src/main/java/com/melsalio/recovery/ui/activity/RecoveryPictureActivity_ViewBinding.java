/*
 * Binds RecoveryPictureActivity's toolbar, grid, title, recover button and select-all box to the
 * views of its layout. Taps on the recover button go through a debounced listener to the
 * activity's onClick. unbind clears those fields, detaches that listener and then delegates to the
 * base binding; it may be called only once.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class RecoveryPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecoveryPictureActivity target;

  /**
   * Kept only so unbind can remove the recover button's click listener.
   */
  private View tvRecoveryView;

  public RecoveryPictureActivity_ViewBinding(final RecoveryPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recoveryRecyvlerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPictureTitle = Utils.findRequiredViewAsType(source, R.id.tvPictureTitle, "field 'tvPictureTitle'", TextView.class);
    // The recover button is both stored in a field and given a listener, so it is found once and
    // then cast, with the description naming both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvRecovery, "field 'tvRecovery' and method 'onClick'");
    target.tvRecovery = Utils.castView(view, R.id.tvRecovery, "field 'tvRecovery'", TextView.class);
    tvRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RecoveryPictureActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvPictureTitle = null;
    target.tvRecovery = null;
    target.cbSelectAll = null;

    tvRecoveryView.setOnClickListener(null);
    tvRecoveryView = null;

    super.unbind();
  }
}
