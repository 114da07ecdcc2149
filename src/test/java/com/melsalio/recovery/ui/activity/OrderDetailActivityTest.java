/*
 * Opens OrderDetailActivity for an order id and checks what it shows against the local ApiServer,
 * with MineTests.startMoves called before each test. The open helper builds the page and waits,
 * through MineTests.answered, until the server has answered one order_detail request, so every
 * check reads a filled-in page. One test creates an order and checks its labels, copying the order
 * number to the clipboard, the tutorial button and the back button. The other opens an id the
 * server never created and expects a data-error toast with the tip hidden.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        MineTests.startMoves();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The id travels as an int extra named "order"; the page is returned only after its detail
     * request has been answered once.
     */
    private OrderDetailActivity open(int orderId) throws InterruptedException {
        Intent intent = new Intent().setClassName("com.bai.one", OrderDetailActivity.class.getName()).putExtra("order", orderId);
        OrderDetailActivity page = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        MineTests.answered(server, "order_detail", 1);
        return page;
    }

    private String text(OrderDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderCopiesItsNumberAndOpensTheTutorial() throws Exception {
        // createOrder puts one order on the server, opened here as id 1; its order_no is read back
        // from server.orders so the expected text matches whatever number the server generated.
        MineTests.createOrder(server, 201);
        OrderDetailActivity page = open(1);
        String orderNo = server.orders().get(0).get("order_no").getAsString();
        assertEquals("照片恢复", text(page, R.id.tv_product_name));
        assertEquals("照片恢复-永久会员", text(page, R.id.tv_product_type));
        assertEquals(orderNo, text(page, R.id.tv_orderId_value));
        assertEquals("立即恢复", text(page, R.id.tv_button));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_tip).getVisibility());

        // The copy button must put exactly the server's order number on the system clipboard and
        // toast.
        page.findViewById(R.id.tv_copy_order).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Idling between taps runs the pending main-thread work, since ButterKnife accepts only
        // one click until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.tv_button).performClick();
        Intent tutorial = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(5, tutorial.getIntExtra("tag", -1));
        shadowOf(Looper.getMainLooper()).idle();

        // The left layout of the action bar acts as back and must finish the page.
        page.findViewById(R.id.action_bar_left_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsADataError() throws Exception {
        // No order 42 exists on the server, so its detail answer is one the page reports as a data
        // error.
        OrderDetailActivity page = open(42);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        // With no data the tip stays GONE, unlike the VISIBLE tip for a real order.
        assertEquals(View.GONE, page.findViewById(R.id.tv_tip).getVisibility());
    }
}
