/*
 * Base class for MVP fragments. After the presenter is set up, it binds the shared toolbar views
 * and hides the title view's left icon, its left text and the divider line. It releases the
 * bindings when the fragment's view is destroyed. The bound fields are package-visible because the
 * binding class in this package assigns them directly.
 */
package com.melsalio.recovery.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bai.one.R;
import com.mivitix.tools.util.FragmentHelper;
import com.mivitix.tools.base.ui.MvpFragment;
import com.mivitix.tools.mvp.presenter.BasePresenter;
import com.mivitix.tools.widget.TitleView;

public abstract class BaseFragment<T extends BasePresenter> extends MvpFragment<T> {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_title_ll)
    LinearLayout toolbarTitleLl;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;

    private Unbinder unbinder;


    @Override
    public void initPresenter() {
        super.initPresenter();

        // Binding needs the root view, and it must come before initToolbar, which reads the bound
        // fields. When rootView is null nothing is bound, the fields stay null and initToolbar's
        // null checks skip them.
        if (rootView != null)
            unbinder = ButterKnife.bind(this, rootView);

        initToolbar();

        showLoading(toolbarTitleView, false);
    }


    @Override
    public void initContext() {
        super.initContext();
        FragmentHelper.forFragment(this);
    }

    public void initToolbar() {
        if (null != this.toolbarTitleView) {
            this.toolbarTitleView.setLeftIconVisibility(false);
            this.toolbarTitleView.setLeftTextVisibility(false);
        }
        if (null != this.toolbarLine) {
            this.toolbarLine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }
}
