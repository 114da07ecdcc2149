/*
 * Checks that ModifyPhoneActivity will not submit until both the phone and QQ fields are filled,
 * then sends both to the local ApiServer and closes. The first tap is expected to toast and send
 * no request at all. The second is followed by polling until the page finishes. Only then are the
 * stored record and the success toast read.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
public class ModifyPhoneActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** blankj's toast shows its text in a view of its own. */
    private String toast() {
        // Text of the latest toast's message view; throws if no toast has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sendsThePhoneAndQqOnceBothAreGiven() throws Exception {
        // The component is named by package string, so no Context is needed to build the intent.
        Intent intent = new Intent().setClassName("com.bai.one", ModifyPhoneActivity.class.getName());
        ModifyPhoneActivity page = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.etPhone)).setText("13800138000");
        page.findViewById(R.id.btn_modify).performClick();
        // Idling runs pending main-thread work so the toast is up before it is read and the empty
        // request check reflects the finished tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号或QQ号", toast());
        assertTrue(server.requests().isEmpty());

        ((EditText) page.findViewById(R.id.etQQ)).setText("10001");
        page.findViewById(R.id.btn_modify).performClick();
        // Finishing is the signal that the submission round-trip is over; reading server state
        // before it could see an empty record.
        MineTests.await(page::isFinishing);

        // The server keeps one JSON record per device key; this one must now carry both mobile and
        // qq.
        JsonObject user = server.devices().get("_com.bai.one");
        assertEquals("13800138000", user.get("mobile").getAsString());
        assertEquals("10001", user.get("qq").getAsString());
        assertEquals("提交成功,1-2个工作日内客服将联系您", toast());
    }
}
