/*
 * Template for the app's screens: onCreate sets the content view, binds the Butter Knife fields
 * and then calls eleven empty hooks in a fixed order, and onDestroy undoes the EventBus
 * registration and the binding. Every subclass layout must contain the three toolbar views below,
 * since fields bound by @BindView are required. initActionBar and its three aliases colour the
 * status bar to match a screen's header.
 */
package com.melsalio.recovery.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bai.one.R;
import com.mivitix.tools.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views and then calls the
 * hooks. The screens name their hooks in several ways; each screen overrides only some of them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_title_ll)
    LinearLayout toolbarTitleLl;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;

    /**
     * Set to the activity itself before any hook runs, so every hook can use it as a Context.
     */
    public Context mContext;

    /**
     * Holds the binding made in onCreate; onDestroy releases it.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, which supplies the views it looks up, and precede
        // the hooks, which use the bound fields.
        unbinder = ButterKnife.bind(this);

        // The order follows what the screens need: the pay screens make their order helper in
        // initData() and use it in initViews; Files and Pay read the product in initData(Bundle)
        // and initViews before initPresenter asks for its leave tip; GoGoPay makes its presenter
        // in initPresenter and uses it in initView.
        initData();
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initPresenter();
        initView(savedInstanceState);
        onInit(savedInstanceState);
        initListener();
        initListeners();
        onInitListeners();
        initEvent();
        onViewsReady();
    }

    protected void initData() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void onInitListeners() {
    }

    public void initEvent() {
    }

    public void onViewsReady() {
    }

    /**
     * Fits the status bar to a screen's own top bar: it takes the bar's colour, with dark icons
     * when lightStatusBar is set. Each screen wires the bar's back button itself.
     */
    public void initActionBar(ViewGroup bar, boolean lightStatusBar) {
        // Only a plain colour background can be copied; a gradient or image leaves the status bar
        // colour unchanged.
        Drawable background = bar.getBackground();
        if (background instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
        }
        // The light status bar flag exists from API 23 (M), so older versions keep light icons;
        // setSystemUiVisibility replaces the whole flag set on the decor view rather than adding
        // to it.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Same effect as initActionBar.
     */
    public void initTitleBar(ViewGroup bar, boolean lightStatusBar) {
        initActionBar(bar, lightStatusBar);
    }

    public void initHeader(ViewGroup header, boolean lightStatusBar) {
        initActionBar(header, lightStatusBar);
    }

    public void setupHeader(ViewGroup header, boolean lightStatusBar) {
        initActionBar(header, lightStatusBar);
    }

    /**
     * Null when the launching intent has no such extra.
     */
    public String getExtraString(String key) {
        return getIntent().getStringExtra(key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Several screens register for events in their hooks and leave the unregistering here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbind nulls the bound fields, so no callback may use them after this; a second unbind
        // throws IllegalStateException, as the generated bindings show.
        unbinder.unbind();
    }
}
