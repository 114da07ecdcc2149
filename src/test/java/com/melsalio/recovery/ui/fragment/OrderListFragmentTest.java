package com.melsalio.recovery.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.MineTests;
import com.melsalio.recovery.ui.activity.OrderDetailActivity;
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
        MineTests.startMoves();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity host;

    private RecyclerView show() throws Exception {
        host = MineTests.host(new OrderListFragment());
        MineTests.answered(server, "order_list", 1);
        return host.findViewById(R.id.recyclerview);
    }

    @Test
    public void pagesTheDevicesOrdersAndOpensTheTappedOne() throws Exception {
        for (int i = 0; i < 11; i++) {
            MineTests.createOrder(server, 201);
        }
        RecyclerView list = show();
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = host.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        MineTests.answered(server, "order_list", 2);
        assertEquals(11, list.getAdapter().getItemCount());

        MineTests.await(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        MineTests.answered(server, "order_list", 3);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, server.last("order_list").json.get("page_num").getAsInt());

        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        TextView status = list.getChildAt(0).findViewById(R.id.tv_pay_status);
        assertEquals("未支付", status.getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_copy_order_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.orders().get(10).get("order_no").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("order", -1));
    }

    @Test
    public void showsAnEmptyListWhenTheDeviceHasNoOrders() throws Exception {
        RecyclerView list = show();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).isRefreshing());
    }
}
