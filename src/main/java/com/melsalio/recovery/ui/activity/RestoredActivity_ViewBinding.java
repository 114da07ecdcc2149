/*
 * Binds RestoredActivity's views and click handlers by id from a given root view. The constructor
 * looks up each required view and stores it on the activity's fields. Taps on the footer export
 * button, the export layout and the action bar's left layout are sent to RestoredActivity.click
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class RestoredActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private RestoredActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View footerExportView;

  private View exportAlbumLayoutView;

  private View actionBarLeftView;

  public RestoredActivity_ViewBinding(final RestoredActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.mExportAlbum = Utils.findRequiredViewAsType(source, R.id.export_album, "field 'mExportAlbum'", TextView.class);
    target.save_dir = Utils.findRequiredViewAsType(source, R.id.save_dir, "field 'save_dir'", TextView.class);
    target.mFooter = Utils.findRequiredView(source, R.id.footer, "field 'mFooter'");
    // The footer export view is both a field and a click source, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.footer_export_album, "field 'mFooterExportAlbum' and method 'click'");
    target.mFooterExportAlbum = Utils.castView(view, R.id.footer_export_album, "field 'mFooterExportAlbum'", TextView.class);
    this.footerExportView = view;
    this.footerExportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotVipRl = Utils.findRequiredViewAsType(source, R.id.rl_not_vip, "field 'mNotVipRl'", RelativeLayout.class);
    target.mVipBtn = Utils.findRequiredViewAsType(source, R.id.btn_vip, "field 'mVipBtn'", Button.class);
    target.mRestoredRl = Utils.findRequiredViewAsType(source, R.id.rl_restored, "field 'mRestoredRl'", RelativeLayout.class);
    target.mNotVipTipTv = Utils.findRequiredViewAsType(source, R.id.tv_not_vip_tip, "field 'mNotVipTipTv'", TextView.class);
    // The export layout and the left action-bar layout have no field here; RestoredActivity finds
    // the export layout itself with findViewById.
    view = Utils.findRequiredView(source, R.id.export_album_layout, "method 'click'");
    this.exportAlbumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bar_left_layout, "method 'click'");
    this.actionBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    RestoredActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mExportAlbum = null;
    target.save_dir = null;
    target.mFooter = null;
    target.mFooterExportAlbum = null;
    target.mRecyclerView = null;
    target.mNotVipRl = null;
    target.mVipBtn = null;
    target.mRestoredRl = null;
    target.mNotVipTipTv = null;

    this.footerExportView.setOnClickListener(null);
    this.footerExportView = null;
    this.exportAlbumLayoutView.setOnClickListener(null);
    this.exportAlbumLayoutView = null;
    this.actionBarLeftView.setOnClickListener(null);
    this.actionBarLeftView = null;

    // The superclass bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
