/*
 * Tests HomeFragment inside MainActivity, reached the way the app starts. LaunchPageActivity, with
 * the "show" preference set, opens MainActivity, and that activity's "tab0" fragment is the home
 * screen. A local ApiServer answers registration, the product list, VIP order checks and version
 * info. open sets the shared fields `controller` and `activity`, which tap and the lifecycle test
 * then use. The loading overlay is held statically, so tearDown dismisses it before the next test.
 */
package com.melsalio.recovery.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.storage.UserStore;
import com.melsalio.recovery.ui.MineTests;
import com.melsalio.recovery.ui.activity.FilesActivity;
import com.melsalio.recovery.ui.activity.LaunchPageActivity;
import com.melsalio.recovery.ui.activity.MainActivity;
import com.melsalio.recovery.ui.activity.ModifyPhoneActivity;
import com.melsalio.recovery.ui.activity.OrderDetailActivity;
import com.melsalio.recovery.ui.activity.PayActivity;
import com.melsalio.recovery.util.LoadingDialogHelper;
import com.melsalio.recovery.util.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Taps on products that need storage are made only after these permissions are granted.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private ApiServer server;
    private Application app;
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The loading overlay is kept in a static field: close it for the next test.
        LoadingDialogHelper.dismissLoading();
        server.stop();
    }

    /** The app's start (privacy agreed before): the launch page opens the main screen on its Home tab. */
    private HomeFragment open() {
        // commit stores the flag synchronously, so the launch page reads it during setup and
        // forwards to Main instead of showing the agreement dialog.
        app.getSharedPreferences(LaunchPageActivity.class.getName(), Context.MODE_PRIVATE).edit().putBoolean("show", true).commit();
        LaunchPageActivity launch = Robolectric.setupActivity(LaunchPageActivity.class);
        // MainActivity is built from the intent the launch page actually started, so any extras it
        // adds are present.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitGrid(HomeFragment home) throws InterruptedException {
        await(() -> home.recyclerView.getAdapter().getItemCount() > 0);
    }

    /**
     * Registration is scheduled three seconds after start, so the fake clock is advanced by that
     * much. The test then polls until UserStore holds the user.
     */
    private void register() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> UserStore.getUser(app) != null);
    }

    /**
     * Scrolls, measures and lays out the grid so a holder exists at that position, then clicks its
     * llHome view.
     */
    private static void click(HomeFragment home, int position) {
        RecyclerView grid = home.recyclerView;
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llHome).performClick();
    }

    /** Taps the card at the position and returns the screen it opened. */
    private Intent tap(HomeFragment home, int position) throws InterruptedException {
        click(home, position);
        // peek leaves the intent in the queue while polling; the get on the next line removes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String deviceId() {
        // The stored UUID, an underscore and the package name. This matches the device_id the
        // fragment sends with product_list.
        return PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + "_" + app.getPackageName();
    }

    /** A paid order of the spec for this device, made as PayActivity and the pay channel would. */
    private void paidOrder(int specId) throws Exception {
        // Marks the most recently created order as paid by its order_no.
        MineTests.createOrder(server, specId);
        server.markPaid(server.orders().get(server.orders().size() - 1).get("order_no").getAsString());
    }

    @Test
    public void deviceCardShowsModelMemoryAndUsedStorageUnderTheLoadingOverlay() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and is shown as "4,00G". The StatFs numbers are 262144 blocks in total
        // with 65536 free and available; capacity is shown as "1,00G". The used share is (262144 -
        // 65536) / 262144 = 75%.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);
        // A locale that writes decimals with a comma.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        HomeFragment home;
        try {
            // The texts are formatted during open, so the German locale applies to them even
            // though it is restored right after.
            home = open();
        } finally {
            Locale.setDefault(locale);
        }

        assertEquals(Build.BRAND + Build.MODEL, home.tvType.getText().toString());
        assertEquals("运行内存4,00G", home.tvTotalMemory.getText().toString());
        assertEquals("存储容量1,00G", home.tvStore.getText().toString());
        // The percentage keeps a dot under the same locale, so it is formatted without the default
        // locale.
        assertEquals("已用75.00%", home.tvPercent.getText().toString());
        // The loading overlay is still showing because registration has not happened yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registersTheDeviceThreeSecondsAfterStartAndKeepsTheUser() throws Exception {
        open();
        Dialog loading = ShadowDialog.getLatestDialog();
        // At 2.9 s no registration request has been sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(server.last("get_user_info"));

        register();

        ApiServer.Request request = server.last("get_user_info");
        // The device_model is BRAND + MODEL in lower case. signOk means the server accepted the
        // request's signature.
        assertEquals((Build.BRAND + Build.MODEL).toLowerCase(), request.json.get("device_model").getAsString());
        assertEquals("com.bai.one", request.json.get("pkg_name").getAsString());
        assertTrue(request.signOk);
        assertEquals(Integer.valueOf(1), UserStore.getUser(app).getInfo().getUser_id());
        // The loading overlay closes once the user is stored.
        assertFalse(loading.isShowing());
    }

    @Test
    public void productGridShowsTheServersProductsInThreeColumns() throws Exception {
        HomeFragment home = open();
        awaitGrid(home);

        // Ten products are shown in three columns. The body is compared as an exact string, so the
        // key order device_id then device_model matters.
        assertEquals(10, home.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertEquals(View.GONE, home.tvGone.getVisibility());
        assertEquals("{\"device_id\":\"" + deviceId() + "\",\"device_model\":\""
                + (Build.BRAND + Build.MODEL).toLowerCase() + "\"}", server.last("product_list").data);
    }

    @Test
    public void aQuickTapAfterComingBackToHomeFindsNoClearedCard() throws Exception {
        HomeFragment home = open();
        awaitGrid(home);
        // The center of card 1 in window coordinates, so the touch passes through the activity
        // like a real tap.
        View card = home.recyclerView.getChildAt(1);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float x = at[0] + card.getWidth() / 2f;
        float y = at[1] + card.getHeight() / 2f;

        // Back from a screen that only paused it; holding the server's lock keeps the product list
        // back, so the tap comes a frame later, before the list is refilled.
        synchronized (server) {
            // Pausing and resuming triggers a reload of the product list. 20 ms of fake time gives
            // a frame before the tap arrives.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            long now = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // No toast means the tap did not reach a card whose data had been cleared.
            assertNull(ShadowToast.getLatestToast());
        }
        // Once the lock is released, the list refills to all ten products.
        awaitGrid(home);
        assertEquals(10, home.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedProductListShowsTheRetryTextWhichReloadsTheGrid() throws Exception {
        // An unreachable server makes the product list fail, so tvGone shows and the grid hides.
        System.setProperty("api.base", "http://127.0.0.1:1");
        HomeFragment home = open();
        await(() -> home.tvGone.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.recyclerView.getVisibility());

        // The property is pointed back at the live server before the retry text is clicked.
        System.setProperty("api.base", server.baseUrl());
        home.tvGone.performClick();
        awaitGrid(home);

        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertEquals(View.GONE, home.tvGone.getVisibility());
    }

    @Test
    public void productTapOpensFilesForScanCodesAndPayOrOrderDetailByTheVipOrder() throws Exception {
        HomeFragment home = open();
        awaitGrid(home);
        register();
        shadowOf(app).grantPermissions(STORAGE);

        // Card 1 opens FilesActivity with the Picture service type, productId 2, freeNum 3, is_pay
        // false and no id_del.
        Intent files = tap(home, 1);
        assertEquals(FilesActivity.class.getName(), files.getComponent().getClassName());
        assertEquals("Picture", files.getStringExtra("service_type"));
        assertEquals(2, files.getIntExtra("productId", -1));
        assertEquals(3, files.getIntExtra("freeNum", -1));
        assertFalse(files.getBooleanExtra("is_pay", true));
        assertFalse(files.hasExtra("id_del"));

        // Card 9 opens the pay page for productId 10 without isWeiXin; card 0 below adds isWeiXin
        // true.
        Intent payOther = tap(home, 9);
        assertEquals(PayActivity.class.getName(), payOther.getComponent().getClassName());
        assertEquals(10, payOther.getIntExtra("productId", -1));
        assertFalse(payOther.hasExtra("isWeiXin"));

        Intent payWeixin = tap(home, 0);
        assertEquals(PayActivity.class.getName(), payWeixin.getComponent().getClassName());
        assertEquals(1, payWeixin.getIntExtra("productId", -1));
        assertTrue(payWeixin.getBooleanExtra("isWeiXin", false));

        // After a paid order exists, card 0 opens OrderDetailActivity with order 1 instead of the
        // pay page.
        paidOrder(101);
        Intent detail = tap(home, 0);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("order", -1));

        // Once the device has left its contacts, the paid WeChat card opens the pay page again.
        ModifyPhoneActivity contact = Robolectric.setupActivity(ModifyPhoneActivity.class);
        ((EditText) contact.findViewById(R.id.etPhone)).setText("13800138000");
        ((EditText) contact.findViewById(R.id.etQQ)).setText("10001");
        contact.findViewById(R.id.btn_modify).performClick();
        MineTests.await(contact::isFinishing);
        // After the contacts are saved, card 0 opens the pay page again with isWeiXin.
        Intent payAgain = tap(home, 0);
        assertEquals(PayActivity.class.getName(), payAgain.getComponent().getClassName());
        assertTrue(payAgain.getBooleanExtra("isWeiXin", false));
    }

    @Test
    public void productTapWorksWhenTheSystemRestoresMainWithoutTheLaunchPage() throws Exception {
        // MainActivity is built with no launch page before it. A tap must still open PayActivity,
        // and that activity must not finish itself at once.
        activity = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab0");
        awaitGrid(home);
        register();
        shadowOf(app).grantPermissions(STORAGE);

        Intent pay = tap(home, 9);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(PayActivity.class, pay).setup().get().isFinishing());
    }

    @Test
    public void productTapOpensNothingBeforeRegistrationOrWithoutStoragePermission() throws Exception {
        HomeFragment home = open();
        awaitGrid(home);

        // Before registration a tap shows a toast and sends no VIP order check.
        click(home, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("product_vip_order_check"));

        register();
        // After registration but without storage permissions, the tap requests permissions.
        // Robolectric records that request as a started ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tap(home, 1).getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        // After the permission result, no screen opens and the toast about permanently denied
        // permission appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("被永久拒绝授权"));
    }

    @Test
    public void newerVersionIsOfferedAndItsApkDownloadedToTheInstaller() throws Exception {
        // A server pkg_version of 2 makes the app offer an update.
        server.appInfo.addProperty("pkg_version", "2");
        HomeFragment home = open();
        // updateApkPath is private, so it is read through reflection to find where the download is
        // saved.
        Field apkPath = HomeFragment.class.getDeclaredField("updateApkPath");
        apkPath.setAccessible(true);
        File apk = new File((String) apkPath.get(home));
        // Kept in the app's own cache, out of other apps' reach.
        assertEquals(app.getCacheDir(), apk.getParentFile());
        await(() -> home.updateDialog != null && home.updateDialog.isShowing());
        Dialog dialog = home.updateDialog;
        assertEquals("修复已知问题，提升扫描速度。", ((TextView) dialog.findViewById(R.id.version_desc)).getText().toString());
        // The cancel button is visible, so this update is not forced.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_version_cancel).getVisibility());

        shadowOf(app).grantPermissions(STORAGE);
        // Confirm, with storage granted, starts the download. When it finishes, an install intent
        // is started with the APK MIME type, content from the com.bai.one.provider authority, and
        // the progress bar at 100.
        dialog.findViewById(R.id.tv_version_confirm).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.bai.one.provider", install.getData().getAuthority());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.version_pbar)).getProgress());
        // The served resource supplies 62 bytes in one read. The saved file must equal exactly
        // those 62 bytes.
        try (InputStream served = ApiServer.class.getResourceAsStream("recovery.apk")) {
            byte[] bytes = new byte[62];
            assertEquals(62, served.read(bytes));
            assertArrayEquals(bytes, Files.readAllBytes(apk.toPath()));
        }
    }
}
