/*
 * Wraps a WebView and a horizontal ProgressBar in a FrameLayout, with the bar stacked over the
 * page and shown only while a page loads. The host screen forwards its lifecycle and back handling
 * through thin wrappers. goBack and onKeyDown both step back in the history but report the outcome
 * in opposite senses.
 */
package com.mivitix.tools.widget.html;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A web page with a loading bar along its top; links open in the same view.
 */
public class HTMLWebView extends FrameLayout {
    private WebView webView;
    private ProgressBar progressBar;

    public HTMLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        // JavaScript is on so that pages can call objects registered through
        // addJavascriptInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar is assigned later in this constructor; the callback only runs during
                // page loads, which come after construction.
                progressBar.setProgress(newProgress);
                // The bar shows below 100 and hides at 100, so it disappears when each load
                // completes.
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(GONE);
        // Added second, so it draws over the top of the page; WRAP_CONTENT keeps it at its own
        // height.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds a JavaScript interface under the given name. */
    public void addJavascriptInterface(Object js, String name) {
        webView.addJavascriptInterface(js, name);
    }

    /** Loads the url. */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Goes back one page; returns true when there is none, so the screen can close. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            // false means the view handled back itself; true tells the caller there was nothing
            // left to go back to.
            return false;
        }
        return true;
    }

    /** Destroys the page. */
    public void destroy() {
        // The WebView is taken out of the layout before destroy, so the destroyed view is no
        // longer attached.
        removeView(webView);
        webView.destroy();
    }

    /** The screen pauses. */
    public void onPause() {
        webView.onPause();
    }

    /** Saves the page history into the screen's state. */
    public void saveState(Bundle outState) {
        webView.saveState(outState);
    }

    /** The screen stops: the page stops loading. */
    public void stopLoading() {
        webView.stopLoading();
    }

    /**
     * Back goes back one page; returns true when it did.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, and back with no history left, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
