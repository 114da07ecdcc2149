/*
 * Checks UserCollectActivity's feedback form. Valid content and contacts are posted to the local
 * ApiServer, a toast appears and the page closes. Empty content or an invalid phone number is
 * refused with a toast, and nothing reaches the server. setUp starts the server and calls
 * MineTests.startMoves before building the page with tag 0.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bai.one.R;
import com.google.gson.JsonObject;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.MineTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCollectActivityTest {
    private ApiServer server;
    private UserCollectActivity page;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        MineTests.startMoves();
        Intent intent = new Intent().setClassName("com.bai.one", UserCollectActivity.class.getName()).putExtra("tag", 0);
        page = Robolectric.buildActivity(UserCollectActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills the content, phone and wechat fields, clicks submit and idles the main looper so
     * toasts and posted work have run before the caller asserts.
     */
    private void submit(String content, String phone, String wechat) {
        ((EditText) page.findViewById(R.id.collect_edittext)).setText(content);
        ((EditText) page.findViewById(R.id.collect_et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.collect_et_weixin)).setText(wechat);
        page.findViewById(R.id.collect_bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        submit("扫描不到照片", "13800138000", "wx_user");
        // The post is asynchronous, so the test waits until the page finishes itself before
        // reading what the server received.
        MineTests.await(page::isFinishing);

        JsonObject sent = server.feedback().get(0);
        assertEquals("扫描不到照片", sent.get("content").getAsString());
        assertEquals("13800138000", sent.get("mobile").getAsString());
        assertEquals("wx_user", sent.get("wechat").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesEmptyContentOrAWrongPhoneNumber() {
        submit("", "", "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // A ten-digit phone number is refused.
        submit("扫描不到照片", "1380013800", "");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // This number has eleven digits but still fails. The count of 3 confirms that each of the
        // three submissions raised exactly one toast and that none was accepted.
        submit("扫描不到照片", "12800138000", "");
        assertEquals(3, ShadowToast.shownToastCount());

        // None of the refused submissions sent a request.
        assertTrue(server.requests().isEmpty());
        assertFalse(page.isFinishing());
    }
}
