/*
 * Connects StepsActivity's action bar and gallery fields, and routes clicks on button1, button2
 * and the action bar's left layout to the activity's click method. The clicked views are kept so
 * unbind can detach their listeners and drop all references. A second unbind throws because the
 * target is already null.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity_ViewBinding;

public class StepsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StepsActivity target;

  /**
   * Kept only so unbind can remove the listener. The same holds for the next two fields.
   */
  private View button1View;

  private View button2View;

  private View leftLayoutView;

  public StepsActivity_ViewBinding(final StepsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button1, "method 'click'");
    button1View = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap cannot launch the
    // backup app or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'click'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bar_left_layout, "method 'click'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepsActivity target = this.target;
    // Rejects a repeated unbind before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.gallery = null;

    // Listeners are cleared before the view references are dropped, so the views no longer call
    // back into the released activity.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;

    super.unbind();
  }
}
