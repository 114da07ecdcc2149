/*
 * Runs LeaveTipLoader against the local ApiServer. The tip starts empty and is filled
 * asynchronously from the answer, and the recorded request must carry correctly signed request
 * data. Each test starts a fresh server and sets up PreferenceManager before the loader is used,
 * and the server is stopped after each test.
 */
package com.melsalio.recovery.leavetip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.util.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaveTipLoaderTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        app = RuntimeEnvironment.getApplication();
        // The second test stores the device id through PreferenceManager, so it must be
        // initialised before any save or request.
        PreferenceManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitTip(LeaveTipLoader loader) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about five seconds, running posted main-thread work
        // until the tip is non-empty. On timeout it returns quietly and leaves the failure to the
        // assertion.
        for (int i = 0; i < 500 && loader.getLeaveTip().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keepsTheLeaveTipTheServerAnswers() throws Exception {
        LeaveTipLoader loader = new LeaveTipLoader(app);
        loader.requestLeaveTip(2);
        // Still empty right after the call, which shows the answer arrives asynchronously.
        assertEquals("", loader.getLeaveTip());

        awaitTip(loader);

        assertEquals("您的数据还没有恢复完成，离开后扫描结果将不会保留，确定要离开吗？", loader.getLeaveTip());
    }

    @Test
    public void serverReadsTheSignedRequestDataAcrossEncodedLines() throws Exception {
        PreferenceManager.getInstance().save(new PreferenceManager.Setting(PreferenceManager.Key.UUID,
                "0f8fad5b-d9cb-469f-a165-70867728950e"));
        LeaveTipLoader loader = new LeaveTipLoader(app);
        loader.requestLeaveTip(2);
        awaitTip(loader);

        ApiServer.Request request = server.last("product_leave_tip");
        // The raw form value spans several lines, and request.data is what the server decoded from
        // it.
        assertTrue(request.form.get("request_data").contains("\n"));
        // The device id is the stored UUID, an underscore and the package name; product_id is the
        // number passed to requestLeaveTip.
        assertEquals("{\"device_id\":\"0f8fad5b-d9cb-469f-a165-70867728950e_com.bai.one\",\"product_id\":2}", request.data);
        // signOk is the server's own check of the sign header against the data it received.
        assertTrue(request.signOk);
    }
}
