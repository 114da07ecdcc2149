/*
 * Shows the page at the "url" extra in an HTMLWebView, with a title chosen by the "tag" extra. The
 * page can call a JsBridge object, whose single method does nothing. Back navigation goes through
 * the web view in both onKeyDown and onBackPressed, and pause, stop, save and destroy are
 * forwarded to the web view.
 */
package com.melsalio.recovery.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity;
import com.mivitix.tools.widget.html.HTMLWebView;

public class UserPrivacyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.htmlwebview_web)
    HTMLWebView htmlwebviewWeb;
    @BindView(R.id.view_footer)
    View footerView;

    /**
     * Indexed by the "tag" extra, which must be 0 or 1.
     */
    String[] titles = new String[]{"隐私条款", "用户协议"};
    int tagType = 0;
    private String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        tagType = getIntent().getIntExtra("tag", 0);
        url = getIntent().getStringExtra("url");
        tvTitle.setText(titles[tagType]);

        // Only @JavascriptInterface methods of JsBridge can be called by the page, under the name
        // Js2JavaInterface.
        this.htmlwebviewWeb.addJavascriptInterface(new JsBridge(), "Js2JavaInterface");
        this.htmlwebviewWeb.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        if (null != this.htmlwebviewWeb) {
            // Finishes only when goBack() returns true; the default back handling runs only if
            // there is no web view.
            if (this.htmlwebviewWeb.goBack()) finish();
        } else
            super.onBackPressed();
    }

    /**
     * showProduct can be called from the page's script but has an empty body, so such calls have
     * no effect.
     */
    public class JsBridge {
        @JavascriptInterface
        public void showProduct(String page) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own teardown.
        if (null != this.htmlwebviewWeb)
            this.htmlwebviewWeb.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back a page in the web view, and closes the page when there is none.
        boolean handled = this.htmlwebviewWeb.onKeyDown(keyCode, event);
        if (!handled && keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        // The result is the web view's answer; the activity's default key handling is not called.
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view while the page is not in front.
        if (null != this.htmlwebviewWeb)
            this.htmlwebviewWeb.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != this.htmlwebviewWeb)
            this.htmlwebviewWeb.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != this.htmlwebviewWeb)
            this.htmlwebviewWeb.stopLoading();
    }
}
