/*
 * Tests SplashActivity against a local ApiServer that is started before and stopped after each
 * test. On first run a dialog shows agreement text fetched from the server by get_webset with an
 * act_type. awaitText polls for that text, tv_next switches the dialog to the second text, and
 * confirm opens MainActivity once the phone-state permission is granted. A later start is marked
 * by the "show" preference; it skips the dialog, requests the permission at once and opens Main
 * even when the permission is denied.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
     * Polls up to 500 times at about 10 ms each, idling the main looper and reading the latest
     * dialog's textView. It returns whatever was last shown, an empty string if no dialog
     * appeared, so callers assert on the result rather than on a timeout.
     */
    private static String awaitText(String part) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 500 && !shown.contains(part); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown = dialog == null ? "" : ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
        }
        return shown;
    }

    @Test
    public void firstRunShowsTheServersTextsAndOpensMainOnceThePhonePermissionIsGranted() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(awaitText("隐私政策").startsWith("<p><b>隐私政策</b></p><p>我们仅在您授权后读取手机存储"));
        // server.last returns the latest recorded request of that name. Its act_type tells which
        // text was asked for.
        assertEquals("private_content", server.last("get_webset").json.get("act_type").getAsString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The privacy link does not use the server text. It opens UserPrivacyActivity with tag 0
        // and a bundled asset URL.
        dialog.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserPrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("tag", -1));
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra("url"));

        // tv_next reuses the same dialog and fetches the second text with act_type user_agree.
        dialog.findViewById(R.id.tv_next).performClick();
        assertTrue(awaitText("用户协议").startsWith("<p><b>用户协议</b></p><p>使用本应用即表示您同意本协议。"));
        assertEquals("user_agree", server.last("get_webset").json.get("act_type").getAsString());

        // The permission is granted before confirm, so confirm takes the path that sets
        // RecoveryApplication.instance.loaded and opens Main.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(RecoveryApplication.instance.loaded);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunWithoutTheServerStopsTheProgressAndSaysSo() throws Exception {
        // Nothing listens on loopback port 1, so the app's client, which reads the api.base
        // property, fails quickly.
        System.setProperty("api.base", "http://127.0.0.1:1");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits up to about 5 s for the failure toast. The assertions after it expect that message
        // and the pgb progress bar set to GONE.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("数据异常，请重新进入", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, splash.findViewById(R.id.pgb).getVisibility());
    }

    @Test
    public void aLaterStartAsksForThePermissionAndOpensMainWhenItIsDenied() {
        // commit writes synchronously, so the flag is stored before the activity's onCreate reads
        // it during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.class.getName(), Context.MODE_PRIVATE)
                .edit().putBoolean("show", true).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        // -1 is PackageManager.PERMISSION_DENIED. loaded stays false and a toast appears, yet Main
        // is still started.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertFalse(RecoveryApplication.instance.loaded);
        assertEquals("被永久拒绝授权，请手动授予手机状态读取权限", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
