/*
 * Shows the user's orders as a paged list loaded from a remote order-list request, and records
 * this screen's visit in the application's behavior log. initData wires the list, the adapter and
 * the refresh and load-more listeners, then loads page 1. Every load goes through loadOrders,
 * whose response callback either replaces or extends orderList depending on pageNum.
 * pageMovesBean, clickEvents and pathList hold the open visit record. onStart or showing the
 * fragment starts one, and an order click or hiding closes it: the record is appended to the
 * behaviors of the last entry in RecoveryApplication.instance.userMovesNew, and that entry is
 * handed to replaceMoves.
 */
package com.melsalio.recovery.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.adapter.OrderAdapter;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseFragment;
import com.melsalio.recovery.bean.OrderListBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.ui.activity.OrderDetailActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseFragment {
    //无
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    //刷新控件
    SmartRefreshLayout refreshLayout;
    //订单列表
    RecyclerView recyclerView;

    //数据适配器
    OrderAdapter orderAdapter;
    //订单数据
    List<OrderListBean.DataListBean> orderList = new ArrayList<>();
    //当前页
    private int pageNum = 1;
    //每页刷新数量
    private int perPage = 10;

    /**
     * Set from the application at the start of every loadOrders call, and kept from the last call
     * if the application instance is null; it becomes the suffix of device_id in the request body.
     */
    private String packageName = "";

    private UserMovesNewBean currentMovesBean;//当前行为层
    private List<UserMovesNewBean.UserMovesBeans> behaviorList;//行为层的所有页面行为数据
    private UserMovesNewBean.UserMovesBeans pageMovesBean;//当前页面的行为数据
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;//当前页面的点击事件
    private List<String> pathList;//当前页面的路径跳转

    static {
        MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    }

    /**
     * Starts a fresh visit record stamped with the entry time; the click and path lists are new,
     * so events from an earlier visit are not carried over.
     */
    @Override
    public void onStart() {
        super.onStart();
        com.blankj.utilcode.util.LogUtils.e("订单界面----onStart");
        pageMovesBean = new UserMovesNewBean.UserMovesBeans();
        clickEvents = new ArrayList<>();
        pathList = new ArrayList<>();
        pageMovesBean.setCurrent_page("订单界面");
        pageMovesBean.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        //设置 Header 为 经典 样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(RecoveryApplication.instance));
        //设置 Footer 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(RecoveryApplication.instance));

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built over orderList; the response callback changes orderList and then
        // calls orderAdapter.refresh() to redraw.
        orderAdapter = new OrderAdapter(getActivity(), orderList);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setListener(new OrderAdapter.OnOrderActionListener() {
            @Override
            public void onOrderAction(int position, int orderId) {
                // Closes the open visit before the detail screen opens: one click, three path
                // steps and the leave time go into pageMovesBean, and it then joins the behavior
                // log.
                UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();

                // Takes the last userMovesNew entry as the record to extend.
                currentMovesBean = RecoveryApplication.instance.userMovesNew.get(
                        RecoveryApplication.instance.userMovesNew.size() > 0 ?
                                RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                // The behaviors are copied into a new list, the visit is appended to the copy, and
                // the copy is set back on the entry before replaceMoves stores it.
                behaviorList = new ArrayList<>();
                behaviorList.addAll(currentMovesBean.getBehaviors());

                clickEvent.setClickName("点击订单内容");
                // clickEvents and pathList are reset only by onStart or by showing the fragment,
                // so each later click in the same visit appends to what earlier clicks added.
                clickEvents.add(clickEvents.size(), clickEvent);
                pageMovesBean.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "离开订单界面");
                pathList.add(pathList.size(), "进入订单内容");
                pageMovesBean.setPath(pathList);
                pageMovesBean.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                pageMovesBean.expire();

                behaviorList.add(behaviorList.size(), pageMovesBean);
                currentMovesBean.setBehaviors(behaviorList);
                RecoveryApplication.instance.replaceMoves(currentMovesBean);

                // The detail screen receives only the order's id under "order", not the order
                // object.
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("order", orderId);
                startActivity(intent);
            }
        });

        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            // 刷新
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                //下拉刷新逻辑
                pageNum = 1;
                // With pageNum reset first, the response replaces the list rather than extending
                // it.
                loadOrders();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page advances before the request, so the first load-more asks for page 2;
                // the response then appends, because pageNum is no longer 1.
                pageNum = pageNum + 1;
                loadOrders();
            }
        });

        // The first load runs as soon as the views are set up, without waiting for a pull.
        loadOrders();
    }

    /**
     * Builds the JSON body for the current pageNum and perPage, signs it, and posts it; the result
     * is handled only in the callback.
     */
    private void loadOrders() {

        Application app = RecoveryApplication.instance;
        if (app != null) {
            packageName = app.getPackageName();
        }

        // For page 2 this reads {"device_id":"<uuid>_<package>","page_num":2,"per_page":10}.
        String json = "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "")
                + "_" + packageName + "\",\"page_num\":" + pageNum + ",\"per_page\":" + perPage + "}";
        Log.d("body", json);

        // The signature uses whole seconds: 1234567 ms becomes 1234.
        long timestamp = System.currentTimeMillis();
        timestamp = timestamp / 1000L;
        //签名拼接规则加密
        String signTemp = "clientid=12345&request_data=" + json + "&source=1&timestamp=" + timestamp
                + "&version=v156789";
        Log.d("signTemp", signTemp);

        // The sign covers the plain JSON inside signTemp while the body carries the encoded form,
        // so both must come from the same json string.
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        // The sign travels in the headers, alongside the common parameters from
        // ReportInfo.buildCommonParams, not in the form.
        HttpHeaders map = ReportInfo.buildCommonParams();
        map.put("sign", sign);
        CharEncoder charEncoder = new Base64Encoder();

        // The only form field is request_data: the json bytes, in the platform's default charset,
        // passed through Base64Encoder.
        FormBody formBody = new FormBody.Builder()
                .add("request_data", charEncoder.encode(json.getBytes()))
                .build();

        OkGo.<String>post("https://api.service.example/v1_0/order_list")
                .headers(map)
                .upRequestBody(formBody)
                .execute(new AbsCallback<String>() {
                    // Returning null leaves the response body unread here, so onSuccess reads it
                    // from the raw response; the converted value it receives is null.
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {

                        // A body that fails to read or parse is only printed, and orderList and
                        // the adapter stay as they were.
                        try {
                            //取到响应的对象和结果
                            String result = new JSONObject(new String(httpResponse.getRawResponse().body().bytes())).getJSONObject("result").toString();
                            OrderListBean orderListBean = new Gson().fromJson(result, OrderListBean.class);
                            if (pageNum == 1) {//如果是刷新操作，首先将数据清空
                                orderList.clear();
                            }
                            orderList.addAll(orderListBean.getData_list());
                            orderAdapter.refresh();
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Runs after success or failure; both indicators are finished because the
                    // callback does not track whether a pull or a load-more started the request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels every call on OkGo's shared OkHttp client, not only the one this fragment
        // started.
        OkGo.cancelAll(OkGo.getInstance().getOkHttpClient());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.blankj.utilcode.util.LogUtils.e("订单界面----onHiddenChanged" + hidden);
        // On hide, the visit is closed the same way as on an order click, with a "离开订单界面" click
        // and a path ending in "订单界面". On show, a new record starts, as in onStart, and the first
        // page loads afresh.
        if (hidden) {
            // Same last-entry lookup and copy, append and replace steps as for an order click.
            currentMovesBean = RecoveryApplication.instance.userMovesNew.get(
                    RecoveryApplication.instance.userMovesNew.size() > 0 ?
                            RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
            behaviorList = new ArrayList<>();
            behaviorList.addAll(currentMovesBean.getBehaviors());

            UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
            clickEvent.setClickName("离开订单界面");
            clickEvents.add(clickEvents.size(), clickEvent);
            pageMovesBean.setList(clickEvents);
            pathList.add(pathList.size(), "首页");
            pathList.add(pathList.size(), "订单界面");
            pageMovesBean.setPath(pathList);
            pageMovesBean.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
            pageMovesBean.expire();

            behaviorList.add(behaviorList.size(), pageMovesBean);
            currentMovesBean.setBehaviors(behaviorList);
            RecoveryApplication.instance.replaceMoves(currentMovesBean);
        } else {
            pageMovesBean = new UserMovesNewBean.UserMovesBeans();
            clickEvents = new ArrayList<>();
            pathList = new ArrayList<>();
            pageMovesBean.setCurrent_page("订单界面");
            pageMovesBean.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
            // Showing the fragment again always reloads from page 1, replacing any pages loaded
            // before.
            pageNum = 1;
            loadOrders();
        }

    }
}
