/*
 * Exercises PayActivity and the pay pages it starts, against the local ApiServer: product display
 * and option selection, the agreement gate, the leave dialog, every channel picked by the server's
 * pay_type setting, QR pages that poll check_order until the order is marked paid, and the orders
 * button that posts a SelectTab event. Each page is opened through open, which waits for three
 * startup requests and an idle OkHttp dispatcher. Taps go through click so the next one is
 * accepted. pay ticks the agreement, taps a channel and waits for a started intent or a new toast.
 * Orders pile up on the server within a test, so server.orders().get(i) is the i-th payment
 * attempt.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bai.one.R;
import com.bai.one.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.melsalio.recovery.Event.SelectTab;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.view.ConfirmDialog;
import com.melsalio.recovery.view.RestoreWarningDialog;
import com.melsalio.recovery.view.WechatScanTipDialog;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private ApiServer server;
    /**
     * Set only by onSelectTab, which runs only while a test has this instance registered on
     * EventBus.
     */
    private SelectTab selectedTab;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // The launch screen leaves one behaviour with its path; the pay page extends it.
        UserMovesNewBean.UserMovesBeans launch = new UserMovesNewBean.UserMovesBeans();
        launch.setPath(new ArrayList<>());
        UserMovesNewBean moves = new UserMovesNewBean();
        moves.setBehaviors(new ArrayList<>(Collections.singletonList(launch)));
        RecoveryApplication.instance.addMovesNew(moves);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Subscribe
    public void onSelectTab(SelectTab tab) {
        selectedTab = tab;
    }

    /**
     * Up to 1500 rounds of a 10 ms sleep, roughly 15 seconds, idling the main looper each round so
     * callbacks posted from network threads run; the final assertTrue fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** ButterKnife takes one click until the main looper runs again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, otherwise the text of the toast's message
        // view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Empties server.paySettings in place and adds a single setting, so the next page opened sees
     * exactly one pay_type; an already open page is not affected.
     */
    private void payWith(int payType) {
        while (server.paySettings.size() > 0) {
            server.paySettings.remove(0);
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("pay_type", payType);
        server.paySettings.add(setting);
    }

    /** The pay page for the product, once its detail, pay settings and leave tip have been answered. */
    private PayActivity open(Intent intent) throws InterruptedException {
        // Counting from the current total lets open be called several times in one test: with 3
        // requests already logged it waits for at least 6, and also for OkGo's dispatcher to have
        // nothing running or queued.
        int before = server.requests().size();
        PayActivity page = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> server.requests().size() >= before + 3 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // One more idle delivers response callbacks whose calls have finished but which the main
        // looper has not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static Intent product(int productId) {
        return new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("productId", productId);
    }

    /** Ticks the agreement and taps the pay button; the intent the channel starts. */
    private Intent pay(PayActivity page, int button) throws InterruptedException {
        // A toast shown before this call must not end the wait, so only toasts beyond this count
        // count.
        int toasts = ShadowToast.shownToastCount();
        click(page.findViewById(R.id.tgl_privacy));
        click(page.findViewById(button));
        // peekNextStartedActivity leaves the intent queued; the return is null when the channel
        // answered only with a toast.
        await(() -> shadowOf(page).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pageShowsTheProductsOptionsAndGatesPaying() throws Exception {
        PayActivity page = open(product(2));

        assertEquals("￥68.00", ((TextView) page.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("年度会员", ((TextView) page.findViewById(R.id.tv_title2)).getText().toString());
        assertEquals("￥28.00", ((TextView) page.findViewById(R.id.tv_price_real_month3)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llAliPay).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llWeiXin).getVisibility());
        // The permanent option starts selected; tapping llMouth3 must move the selection to it and
        // its icon.
        assertTrue(page.findViewById(R.id.rlForeverFee).isSelected());
        click(page.findViewById(R.id.llMouth3));
        assertTrue(page.findViewById(R.id.llMouth3).isSelected() && page.findViewById(R.id.ivMouth3).isSelected());
        assertFalse(page.findViewById(R.id.rlForeverFee).isSelected());

        // Without the tgl_privacy tick a channel tap only toasts, and no create_order request
        // reaches the server.
        click(page.findViewById(R.id.llWeiXin));
        assertEquals("请勾选用户协议和隐私政策", toast());
        assertNull(server.last("create_order"));

        Spanned agree = (Spanned) ((TextView) page.findViewById(R.id.tv_agree)).getText();
        ClickableSpan[] links = agree.getSpans(0, agree.length(), ClickableSpan.class);
        // The second clickable span in tv_agree must open WebViewActivity with tag 4.
        links[1].onClick(page.findViewById(R.id.tv_agree));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(4, web.getIntExtra("tag", 0));

        // Back asks through RestoreWarningDialog, and its cancel keeps the page open.
        click(page.findViewById(R.id.iv_back));
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay instanceof RestoreWarningDialog);
        click(stay.findViewById(R.id.cancel));
        assertFalse(page.isFinishing());

        // A second page in the same test, for product 99, which the page reports as having no
        // price once paying is tried.
        PayActivity noPrice = open(product(99));
        click(noPrice.findViewById(R.id.tgl_privacy));
        click(noPrice.findViewById(R.id.llAliPay));
        assertEquals("该产品没有价格", toast());
    }

    @Test
    public void alipayAndWechatAnswerUnpaid() throws Exception {
        PayActivity page = open(product(2));
        // With the default settings the llAliPay channel starts nothing: pay returns null after
        // the failure toast, and the server then receives pay_act_code 6001.
        assertNull(pay(page, R.id.llAliPay));
        assertEquals("支付失败!", toast());
        await(() -> server.last("order_pay_act_code") != null);
        assertEquals("6001", server.last("order_pay_act_code").json.get("pay_act_code").getAsString());

        // With pay_type 2, llWeiXin starts WXPayEntryActivity, which finishes straight after
        // setup.
        payWith(2);
        page = open(product(2));
        Intent wechat = pay(page, R.id.llWeiXin);
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get().isFinishing());
        // Index 1 because the llAliPay attempt above made order 0; the page must report "-2" for
        // this order and send no check_order.
        await(() -> server.orders().get(1).getAsJsonArray("pay_codes").size() > 0);
        assertEquals("-2", server.orders().get(1).getAsJsonArray("pay_codes").get(0).getAsString());
        assertNull(server.last("check_order"));
    }

    @Test
    public void eachOtherChannelOpensItsPayPage() throws Exception {
        // Parallel arrays: pay_type 3 to 6 map to the activity at the same index, while 7 starts a
        // URI and has no activity; every pass makes one order, so server.orders().get(i) is this
        // pass's.
        int[] types = {3, 4, 5, 6, 7};
        String[] pages = {WebViewActivity.class.getName(), GoGoPayActivity.class.getName(),
                MoneyCatPayActivity.class.getName(), MoneyRBPayActivity.class.getName(), null};
        for (int i = 0; i < types.length; i++) {
            payWith(types[i]);
            PayActivity page = open(product(3));
            // pay_type 7 is tried through llAliPay, every other type through llWeiXin.
            Intent started = pay(page, types[i] == 7 ? R.id.llAliPay : R.id.llWeiXin);
            String orderNo = server.orders().get(i).get("order_no").getAsString();
            if (types[i] == 7) {
                assertTrue(started.getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode="));
                continue;
            }
            assertEquals(pages[i], started.getComponent().getClassName());
            // Type 3 opens WebViewActivity with tag 6, the order number and a cashier URL
            // containing it.
            if (types[i] == 3) {
                assertEquals(6, started.getIntExtra("tag", 0));
                assertEquals(orderNo, started.getStringExtra("orderNo"));
                assertTrue(started.getStringExtra("url").contains("cashier.html?order_no=" + orderNo));
            } else {
                // The QR pages draw the pay link and start polling the order.
                ActivityController<?> qr = Robolectric.buildActivity(Class.forName(pages[i]).asSubclass(Activity.class), started).setup();
                assertNotNull(((ImageView) qr.get().findViewById(R.id.iv_qrcode)).getDrawable());
                assertTrue(((TextView) qr.get().findViewById(R.id.tv_order)).getText().toString().endsWith(orderNo));
                qr.destroy();
            }
        }
    }

    @Test
    public void qrPagePollsUntilTheOrderIsPaidThenTheOrderOpens() throws Exception {
        // pay_type 5 leads to MoneyCatPayActivity, which is then run from the intent PayActivity
        // started.
        payWith(5);
        PayActivity page = open(product(2));
        Intent intent = pay(page, R.id.llWeiXin);
        MoneyCatPayActivity qr = Robolectric.buildActivity(MoneyCatPayActivity.class, intent).setup().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals("￥68.00", ((TextView) qr.findViewById(R.id.tv_price)).getText().toString());
        click(qr.findViewById(R.id.tv_copy));
        assertEquals("复制成功", toast());
        click(qr.findViewById(R.id.btn_download_img));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatScanTipDialog);

        // At least one check_order poll has come back while the order is unpaid, and the page must
        // still be open.
        await(() -> server.last("check_order") != null);
        assertFalse(qr.isFinishing());
        String orderNo = server.orders().get(0).get("order_no").getAsString();
        // Once the server marks the order paid, a later poll must finish the QR page with
        // RESULT_OK.
        server.markPaid(orderNo);
        await(qr::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());

        // The QR page's result is handed to PayActivity by hand through receiveResult; it then
        // toasts, finishes and opens OrderDetailActivity for order id 1.
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        await(page::isFinishing);
        assertEquals("支付成功", toast());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("order", 0));
    }

    @Test
    public void checkAsksAgainWhileUnpaidAndOpensTheWechatNotesOnXiaomiWhenPaid() throws Exception {
        // The manufacturer set here through ShadowBuild and the isWeiXin extra decide where
        // PayActivity goes once payment is confirmed; pay_type 4 starts GoGoPayActivity.
        ShadowBuild.setManufacturer("Xiaomi");
        payWith(4);
        PayActivity page = open(product(1).putExtra("isWeiXin", true));
        Intent gogo = pay(page, R.id.llWeiXin);

        // A RESULT_OK with no data while the order is still unpaid makes the page ask again in a
        // ConfirmDialog.
        shadowOf(page).receiveResult(gogo, Activity.RESULT_OK, null);
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("未检测到支付结果，是否继续检测？", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());

        // The order is marked paid before confirming, so the repeated check succeeds and
        // WeixinNotesActivity is started.
        server.markPaid(server.orders().get(0).get("order_no").getAsString());
        click(dialog.findViewById(R.id.tv_confirm));
        await(page::isFinishing);
        assertEquals(WeixinNotesActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPayPageIsReadyAndCopiesTheLinkItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatPayActivity.class)
                .putExtra("url", "weixin://wxpay/bizpayurl?pr=abc");
        WeChatPayActivity page = Robolectric.buildActivity(WeChatPayActivity.class, intent).setup().get();
        // The page's latest dialog exists but is not showing once setup is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        page.findViewById(R.id.btn_copy).performClick();
        // Idling shows the toast before toast() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("weixin://wxpay/bizpayurl?pr=abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void ordersButtonSelectsTheOrdersTabAndCloses() throws Exception {
        // Registered before the page opens and unregistered right after the tap, so only this
        // tap's event is caught and the test object does not stay on the default bus.
        EventBus.getDefault().register(this);
        PayActivity page = open(product(2));
        click(page.findViewById(R.id.tv_order));
        EventBus.getDefault().unregister(this);
        assertEquals(2, selectedTab.getIndex());
        // The orders button finishes the page with result code -10 after posting SelectTab(2).
        assertEquals(-10, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
