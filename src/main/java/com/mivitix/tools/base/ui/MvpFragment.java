/*
 * A base fragment whose onCreateView runs a fixed set-up: the context and subscription hub, a
 * layout inflated once, a presenter built by reflection from the subclass's type argument, and
 * then the subclass's initView and initData. onDestroyView disposes the subscriptions and the
 * presenter, then runs the stub's release hook. showLoading creates the loading helper lazily and
 * binds it to a content view on each call.
 */
package com.mivitix.tools.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivitix.tools.cache.MemoryCache;
import com.mivitix.tools.mvp.presenter.BasePresenter;
import com.mivitix.tools.mvp.presenter.GenericUtils;
import com.mivitix.tools.rx.SubscriptionHub;
import com.mivitix.tools.util.LoadingHelper;

public abstract class MvpFragment<T extends BasePresenter> extends Fragment {

    /**
     * Set by initContext on every onCreateView, so it is null until the first view is created.
     */
    public Context context;
    /**
     * Kept after onDestroyView, so a view created again reuses the same inflated tree.
     */
    protected View rootView;
    public LoadingHelper loadingHelper;
    public SubscriptionHub subscriptions;
    public T presenter;
    private UiStub uiStub;

    /**
     * Return 0 to skip inflation; onCreateView then returns rootView as it stands, which may be
     * null.
     */
    public abstract int getLayoutId();

    /**
     * Called after the presenter exists; rootView is already inflated here whenever a layout id
     * was given.
     */
    public abstract void initView();

    /**
     * Called last in onCreateView with the state it received, which is null on a first creation.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * A null view is ignored. loadingHelper must already exist, so call showLoading rather than
     * this directly.
     */
    public void bindContentView(View contentView) {
        if (contentView == null) {
            return;
        }
        // Here the helper receives the fragment's context from initContext, replacing the activity
        // that init stored in it.
        loadingHelper.attach(context, contentView);
    }

    /**
     * 用于释放一些初始化的对象或则工作
     */
    public void releasePresenter() {
        if (uiStub != null) {
            uiStub.onStub();
        }
    }

    public void initPresenter() {
        // Index 0 picks the subclass's first type argument, T; a raw subclass leaves presenter
        // null.
        this.presenter = (T) GenericUtils.newInstance(this, 0);
        if (presenter != null) {
            // The fragment sets this in initPresenter before initView runs.
            presenter.context = getActivity();
        }
    }

    public void initContext() {
        // getContext is non-null here because the fragment is attached while onCreateView runs.
        context = getContext();
        getClass().getSimpleName();
        // A new hub is made on every view creation; the previous one was disposed in
        // onDestroyView.
        subscriptions = new SubscriptionHub();
        MemoryCache memoryCache = new MemoryCache();
    }


    /**
     * 开启loading状态
     */
    public void showLoading(View contentView, boolean isCustom) {
        // One helper is reused across calls but is re-initialised on every call.
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper();
        }
        loadingHelper.init(getActivity(), isCustom);
        bindContentView(contentView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The context and subscriptions are set up first so that initPresenter, initView and
        // initData can use them.
        initContext();
        // rootView is inflated only once and then reused when the view is created again. A layout
        // id of 0 skips inflation, so a null view may be returned.
        if (rootView == null && getLayoutId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // The presenter is created before initView and initData so both can use it. It stays null
        // if GenericUtils returns null.
        initPresenter();
        initView();
        initData(savedInstanceState);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscriptions != null) {
            // Disposing here ties the subscriptions to the view's lifetime rather than the
            // fragment's; the next onCreateView makes a new hub.
            subscriptions.dispose();
        }
        if (presenter != null) {
            presenter.dispose();
        }
        // Runs after both disposals, and releasePresenter acts only when uiStub has been set.
        releasePresenter();
    }
}
