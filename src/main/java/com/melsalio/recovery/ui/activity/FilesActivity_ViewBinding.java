/*
 * Connects FilesActivity's fields to the views of its layout and routes clicks to its click
 * method. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the target; clickable views also get a DebouncingOnClickListener and are kept in fields here so
 * unbind can remove it. unbind clears the target's fields, then the listeners, then lets the base
 * binding clear its own, and it may run only once.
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

/**
 * Butter Knife binding for FilesActivity: its 20 views, and its click method on 9 of them.
 * iv_warning is optional, since no layout shows it.
 */
public class FilesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding already released.
   */
  private FilesActivity target;
  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener; the target
   * holds its own reference where it has a field.
   */
  private View restoreView;
  private View restoredView;
  private View deleteView;
  private View actionBarLeftLayoutView;
  private View tvSortView;
  private View llDeleteView;
  private View llScanView;
  private View selectAllLayoutView;
  private View ivWarningView;

  public FilesActivity_ViewBinding(final FilesActivity target, View source) {
    // The base binding runs first and handles the toolbar fields BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class; the quoted text names the field in that message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.mTabBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTabBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // For a field with a click, the view is found once, cast for the field, and the same view then
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.restore, "field 'mRestore' and method 'click'");
    target.mRestore = Utils.castView(view, R.id.restore, "field 'mRestore'", TextView.class);
    restoreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a rapid double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same click(View), so the view passed in is the only way click
        // can tell which one was pressed.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restored, "field 'restored' and method 'click'");
    target.restored = Utils.castView(view, R.id.restored, "field 'restored'", LinearLayout.class);
    restoredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'click'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bar_left_layout, "field 'actionBarLeftLayout' and method 'click'");
    target.actionBarLeftLayout = Utils.castView(view, R.id.action_bar_left_layout, "field 'actionBarLeftLayout'", LinearLayout.class);
    actionBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields without a click need no view kept here; unbind only nulls them.
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", CheckedTextView.class);
    target.mRestoreFooter = Utils.findRequiredViewAsType(source, R.id.restore_footer, "field 'mRestoreFooter'", LinearLayout.class);
    target.mLongPress = Utils.findRequiredViewAsType(source, R.id.long_press, "field 'mLongPress'", TextView.class);
    target.mSortRl = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'mSortRl'", RelativeLayout.class);
    target.mSortRv = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSortRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mSortTv' and method 'click'");
    target.mSortTv = Utils.castView(view, R.id.tv_sort, "field 'mSortTv'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mScanRl = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mScanRl'", RelativeLayout.class);
    target.mScanTipTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_tip, "field 'mScanTipTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.mDeepScanBtn = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'mDeepScanBtn'", Button.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'click'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'click'");
    target.ll_scan = Utils.castView(view, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // select_all_layout has a click but no field, so only the listener holder below keeps it.
    view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'click'");
    selectAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Optional view: a plain findViewById that does not throw when absent, and the listener is
    // added only if the view exists.
    view = source.findViewById(R.id.iv_warning);
    if (view != null) {
      ivWarningView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    FilesActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling the fields lets the views go with the layout, and any later use of them fails with a
    // NullPointerException.
    target.header = null;
    target.mTabBarTitle = null;
    target.mRecyclerView = null;
    target.mRestore = null;
    target.restored = null;
    target.delete = null;
    target.actionBarLeftLayout = null;
    target.mSelectAll = null;
    target.mRestoreFooter = null;
    target.mLongPress = null;
    target.mSortRl = null;
    target.mSortRv = null;
    target.mSortTv = null;
    target.mScanRl = null;
    target.mScanTipTv = null;
    target.closeIv = null;
    target.mDeepScanBtn = null;
    target.tv_del = null;
    target.ll_delete = null;
    target.ll_scan = null;

    // Removing the listeners also drops their hold on the activity, which each one captured
    // through target.
    restoreView.setOnClickListener(null);
    restoreView = null;
    restoredView.setOnClickListener(null);
    restoredView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    actionBarLeftLayoutView.setOnClickListener(null);
    actionBarLeftLayoutView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    selectAllLayoutView.setOnClickListener(null);
    selectAllLayoutView = null;
    // Matches the optional lookup: no listener was set if the view was absent.
    if (ivWarningView != null) {
      ivWarningView.setOnClickListener(null);
      ivWarningView = null;
    }

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
