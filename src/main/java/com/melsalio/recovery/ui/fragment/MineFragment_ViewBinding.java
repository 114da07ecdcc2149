/*
 * Connects MineFragment to its layout. Two TextViews are put into the fragment's fields, and seven
 * rows get DebouncingOnClickListener instances that all forward to the one clickEvent method,
 * which tells the rows apart by view ID. Each row view is kept in a field so that unbind can
 * remove its listener. unbind throws on a second call, clears the fragment's fields and the row
 * listeners, and then lets the base class finish.
 */
package com.melsalio.recovery.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  private View aboutView;
  private View problemView;
  private View serviceView;
  private View agreementView;
  private View privacyView;
  private View complaintView;
  private View suggestView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tvDeviceId, "field 'tvDeviceId'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
    // These rows have no field in MineFragment; only their click handling is bound, and the lookup
    // throws if a row is missing from the layout.
    aboutView = Utils.findRequiredView(source, R.id.llAbout, "method 'clickEvent'");
    // DebouncingOnClickListener ignores further clicks on any such listener until its reset has
    // run on the main thread, so a fast double tap calls clickEvent once.
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    problemView = Utils.findRequiredView(source, R.id.llProblem, "method 'clickEvent'");
    problemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    serviceView = Utils.findRequiredView(source, R.id.llservice, "method 'clickEvent'");
    serviceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    agreementView = Utils.findRequiredView(source, R.id.llAgreement, "method 'clickEvent'");
    agreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    privacyView = Utils.findRequiredView(source, R.id.llPracy, "method 'clickEvent'");
    privacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    complaintView = Utils.findRequiredView(source, R.id.llComplaint, "method 'clickEvent'");
    complaintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    suggestView = Utils.findRequiredView(source, R.id.llSuggest, "method 'clickEvent'");
    suggestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceId = null;
    target.mVersionTv = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // no longer call into the fragment.
    aboutView.setOnClickListener(null);
    aboutView = null;
    problemView.setOnClickListener(null);
    problemView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;

    super.unbind();
  }
}
