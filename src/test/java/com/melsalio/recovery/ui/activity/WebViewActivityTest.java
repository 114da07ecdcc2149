/*
 * WebViewActivity chooses its content by the "tag" extra. Tag 3 fetches text through get_webset
 * with act_type user_agree and loads it as data under a title. Tag 6 loads a given pay URL, hands
 * wallet links to another app, and on home returns the orderNo as its result.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.MineTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The tests pass bare intents, so this sets the component to the com.bai.one package before
     * Robolectric builds the activity.
     */
    private WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class,
                intent.setClassName("com.bai.one", WebViewActivity.class.getName())).setup().get();
    }

    @Test
    public void showsTheTextOfTheTagsActType() throws Exception {
        WebViewActivity page = open(new Intent().putExtra("tag", 3));
        WebView web = page.findViewById(R.id.agentweb_webview_id);
        // The text arrives after an asynchronous fetch, so the test polls until
        // loadDataWithBaseURL has been recorded.
        MineTests.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("user_agree", server.last("get_webset").json.get("act_type").getAsString());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("使用本应用即表示您同意本协议"));

        // The home item finishes the page.
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payPageOpensTheUrlHandsWalletLinksOnAndReturnsTheOrder() {
        String url = server.baseUrl() + "/payment/cashier.html?order_no=20261215000001";
        WebViewActivity page = open(new Intent().putExtra("tag", 6).putExtra("url", url).putExtra("orderNo", "20261215000001"));
        WebView web = page.findViewById(R.id.agentweb_webview_id);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Returning true means the WebView does not load the weixin: link itself. Instead an
        // activity is started with the link as its data, as the next line checks.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wxpay/bizpayurl?pr=1"));
        assertEquals("weixin://wxpay/bizpayurl?pr=1", shadowOf(page).getNextStartedActivity().getDataString());

        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Leaving through home sets RESULT_OK with the same orderNo, so the caller can look up the
        // order.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("20261215000001", shadowOf(page).getResultIntent().getStringExtra("orderNo"));
    }
}
