/*
 * Robolectric tests for the order list behind R.id.tv_order, served by a local ApiServer in pages
 * of ten. One test loads more orders with an upward drag and refreshes back to page 1 with a
 * downward pull. It then copies an order number from a row and opens that row's detail page. The
 * other test checks an empty answer and the reload when the tab is shown again. show() builds the
 * tab and waits for the first order_list answer, and drag() feeds real touch events to the refresh
 * layout.
 */
package com.melsalio.recovery.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.MineTests;
import com.melsalio.recovery.ui.activity.OrderDetailActivity;
import com.melsalio.recovery.util.LoadingDialogHelper;
import com.melsalio.recovery.util.PreferenceManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        PreferenceManager.getInstance().save(new PreferenceManager.Setting(PreferenceManager.Key.UUID, "0f8fad5b-d9cb"));
    }

    @After
    public void tearDown() {
        // The home tab's loading dialog is kept in a static field: close it for the next test.
        LoadingDialogHelper.dismissLoading();
        server.stop();
    }

    /**
     * Set by show(), so a test must call show() before reading it.
     */
    private View tab;

    /**
     * The tab's first order_list request is answered before the list is returned, so its item
     * count is already final.
     */
    private RecyclerView show() throws Exception {
        tab = MineTests.tab(R.id.tv_order).getView();
        MineTests.answered(server, "order_list", 1);
        return tab.findViewById(R.id.recyclerview);
    }

    /** A finger drag over the view's middle, by dy pixels (down when positive), in small moves. */
    private static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Starts half of dy before the centre so the gesture crosses the middle. For dy of -150 it
        // runs from 75 px below the centre to 75 px above it.
        float y = at[1] + view.getHeight() / 2f - dy / 2f;
        long down = SystemClock.uptimeMillis();
        Activity activity = (Activity) view.getContext();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each dy/10 further; for -150 that is a 15 px step.
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The up comes at 176 ms, one 16 ms frame after the last move at 160 ms.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the refresh layout's queued callbacks and animations.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesTheDevicesOrdersAndOpensTheTappedOne() throws Exception {
        // Eleven orders make one full page of ten plus a second page of one.
        for (int i = 0; i < 11; i++) {
            MineTests.createOrder(server, 201);
        }
        RecyclerView list = show();
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // Up to the list's end, where the next page loads.
        for (int i = 0; i < 20 && refresh.getState() == RefreshState.None; i++) {
            // Up to 20 upward drags, stopping once the layout leaves None and has begun loading.
            drag(refresh, -150);
        }
        // The second order_list request brings the eleventh order.
        MineTests.answered(server, "order_list", 2);
        assertEquals(11, list.getAdapter().getItemCount());

        // Waits for the load to finish, since the pull-down loop below only drags while the state
        // is None.
        MineTests.await(() -> refresh.getState() == RefreshState.None);
        // Back to the top, where a pull down refreshes.
        for (int i = 0; i < 20 && refresh.getState() == RefreshState.None; i++) {
            drag(refresh, 300);
        }
        MineTests.answered(server, "order_list", 3);
        // A refresh replaces the list with page 1 only, so the count falls back from 11 to 10.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, server.last("order_list").json.get("page_num").getAsInt());

        // With zero specs, the list is measured UNSPECIFIED and then laid out, so its rows exist
        // as children and getChildAt(0) is bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        TextView status = list.getChildAt(0).findViewById(R.id.tv_pay_status);
        assertEquals("未支付", status.getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_copy_order_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) tab.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first row holds the order at index 10 on the server, the last of the eleven made.
        assertEquals(server.orders().get(10).get("order_no").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).performClick();
        // The start is read without a wait, unlike MineFragmentTest's click().
        Intent next = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("order", -1));
    }

    @Test
    public void showsAnEmptyListWhenTheDeviceHasNoOrdersAndANewOrderWhenShownAgain() throws Exception {
        RecyclerView list = show();
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty answer must still end the refresh state.
        assertFalse(((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).isRefreshing());

        Activity main = (Activity) tab.getContext();
        // Leaving for tv_main and coming back to tv_order makes the tab ask order_list again, as
        // the test's second request, and that request sees the new order.
        main.findViewById(R.id.tv_main).performClick();
        MineTests.createOrder(server, 201);
        main.findViewById(R.id.tv_order).performClick();
        MineTests.answered(server, "order_list", 2);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
