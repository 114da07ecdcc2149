/*
 * Connects a PictureDelActivity's fields and click handling to the views of its layout. The
 * constructor finds each view by id, assigns fifteen of them to fields, and gives seven of them a
 * debounced listener. That listener forwards to the activity's single click method, which must
 * tell the sources apart by the view it receives. References to those seven views are kept here
 * only so unbind can remove their listeners. unbind clears the target's fields, detaches the
 * listeners and ends in the base binding's unbind.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class PictureDelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PictureDelActivity target;

  /**
   * Each view that carries a listener is held here so unbind can clear it; the last three of these
   * have no matching field in the activity.
   */
  private View actionBarLeftLayoutView;

  private View restoreView;

  private View sortView;

  private View deepScanView;

  private View selectAllLayoutView;

  private View deleteView;

  private View restoredView;

  public PictureDelActivity_ViewBinding(final PictureDelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field when one exists,
    // then given its listener.
    View view;
    target.mTabBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTabBarTitle'", TextView.class);
    // The description string is used only in the exception message Utils throws when the id is not
    // in the layout, so it names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.action_bar_left_layout, "field 'actionBarLeftLayout' and method 'click'");
    // castView fails with a message naming the field if the view it finds is not a LinearLayout.
    target.actionBarLeftLayout = Utils.castView(view, R.id.action_bar_left_layout, "field 'actionBarLeftLayout'", LinearLayout.class);
    actionBarLeftLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it has re-enabled itself
    // after the previous click, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRestoreFooter = Utils.findRequiredViewAsType(source, R.id.restore_footer, "field 'mRestoreFooter'", LinearLayout.class);
    target.mLongPress = Utils.findRequiredViewAsType(source, R.id.long_press, "field 'mLongPress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restore, "field 'mRestore' and method 'click'");
    target.mRestore = Utils.castView(view, R.id.restore, "field 'mRestore'", TextView.class);
    restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", CheckedTextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.mSortRl = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'mSortRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mSortTv' and method 'click'");
    target.mSortTv = Utils.castView(view, R.id.tv_sort, "field 'mSortTv'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mSortRv = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSortRv'", RecyclerView.class);
    target.mScanTipTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_tip, "field 'mScanTipTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mDeepScanBtn' and method 'click'");
    target.mDeepScanBtn = Utils.castView(view, R.id.btn_scan, "field 'mDeepScanBtn'", Button.class);
    deepScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mScanRl = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mScanRl'", RelativeLayout.class);
    // select_all_layout, delete and restored only need a click route, so they are never stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'click'");
    selectAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'click'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restored, "method 'click'");
    restoredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    PictureDelActivity target = this.target;
    // Clearing this.target before the fields means a second unbind throws instead of nulling
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabBarTitle = null;
    target.actionBarLeftLayout = null;
    target.mRecyclerView = null;
    target.mRestoreFooter = null;
    target.mLongPress = null;
    target.mRestore = null;
    target.mSelectAll = null;
    target.header = null;
    target.mSortRl = null;
    target.mSortTv = null;
    target.mSortRv = null;
    target.mScanTipTv = null;
    target.closeIv = null;
    target.mDeepScanBtn = null;
    target.mScanRl = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // a reference to it.
    actionBarLeftLayoutView.setOnClickListener(null);
    actionBarLeftLayoutView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    deepScanView.setOnClickListener(null);
    deepScanView = null;
    selectAllLayoutView.setOnClickListener(null);
    selectAllLayoutView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    restoredView.setOnClickListener(null);
    restoredView = null;

    super.unbind();
  }
}
