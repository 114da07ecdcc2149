/*
 * Binds WeixinBackupsActivity's list view and action bar by id and sends debounced clicks on the
 * back area to its click method. unbind can succeed only once: it nulls target first, clears both
 * fields, detaches the listener and then calls the base unbind.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class WeixinBackupsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeixinBackupsActivity target;

  private View actionBarLeftLayout;

  public WeixinBackupsActivity_ViewBinding(final WeixinBackupsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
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
    WeixinBackupsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.actionBar = null;

    // The listener is removed because it captures the activity through target.
    actionBarLeftLayout.setOnClickListener(null);
    actionBarLeftLayout = null;

    super.unbind();
  }
}
