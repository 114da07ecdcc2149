/*
 * Shows one order's details. initView reads the order id from the launching intent and posts a
 * signed, Base64-encoded form request. On success the callback fills the product, type, time and
 * order-number views and picks the main button's label from the order name. Separately, onStart
 * takes the application's latest UserMovesNewBean and opens a new page behavior; the three click
 * handlers append named click events to it, and onDestroy closes it with a leave event, a path
 * entry and a leave time before handing the record back to the application. The fields onStart
 * sets are read by click and onDestroy, so those must run after it.
 */
package com.melsalio.recovery.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.OrderDetailBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.TimeUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;
import okhttp3.FormBody;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.action_bar_left_layout)
    LinearLayout llLeft;
    @BindView(R.id.tv_orderId_value)
    TextView tvOrderIdValue;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Order id from the "order" intent extra, or -1 when the extra is absent; it is written into
     * the request body as a bare JSON number.
     */
    private int orderId;

    //埋点相关
    private UserMovesNewBean userMoves;
    /**
     * A new list holding the latest record's behaviors. The finished behavior is appended to this
     * list in onDestroy and then set back on the record, so the record's own list is replaced
     * rather than added to.
     */
    private List<UserMovesNewBean.UserMovesBeans> moveBehaviors;
    /**
     * Behavior for the current visit: created in onStart and completed in onDestroy.
     */
    private UserMovesNewBean.UserMovesBeans currentBehavior;
    /**
     * Click events for currentBehavior in the order they happen; every handler sets this list on
     * currentBehavior again after appending.
     */
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;
    /**
     * Path taken from the last existing behavior, extended with this page's name in onDestroy.
     */
    private List<String> pathList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {

    }


    /**
     * 查询订单详情
     */
    private void requestOrderDetail() {
        // The device id is the stored UUID (empty string when none is saved) followed by the
        // device suffix.
        String uuId = PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "");
        String deviceId = uuId + DeviceUtils.getDeviceSuffix(this);
        //订单号
        String bodyStr = "{\"device_id\":\"" + deviceId + "\",\"order_id\":" + orderId + "}";
        Log.d("body", bodyStr);
        // The signed string embeds the raw JSON body, not its Base64 form, plus a timestamp in
        // whole seconds from integer division; for example, 5999 ms gives 5.
        String signTemp = "clientid=12345&request_data=" + bodyStr + "&source=1&timestamp=" + System.currentTimeMillis() / 1000 + "&version=v156789";
        Log.d("signTemp", signTemp);
        // The MD5 of signTemp is sent as the "sign" header alongside the common headers built by
        // ReportInfo.
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders request_data = ReportInfo.buildCommonParams();
        request_data.put("sign", sign);
        CharEncoder encoder = new Base64Encoder();

        FormBody.Builder builder = new FormBody.Builder();
        // The form has a single field, request_data, holding the Base64 of the body's bytes in the
        // platform default charset.
        builder.add("request_data", encoder.encode(bodyStr.getBytes()));
        FormBody body = builder.build();
        Request post = OkGo.post("https://api.orders.example/v1_0/order_detail");
        post.headers(request_data);
        // OkGo.post returns a PostRequest, so this cast lets the FormBody be attached directly as
        // the request body.
        BodyRequest payload = (PostRequest) post;
        payload.upRequestBody(body);
        payload.execute(new AbsCallback<String>() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.s(OrderDetailActivity.this, "网络异常");
            }

            // Returns null instead of converting, so the body is read from the raw response in
            // onSuccess.
            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The raw body is read here; a failure while reading it goes to the
                    // IOException branch and shows the data-error toast.
                    JSONObject jsonObject = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    // Only the exact message "success" fills the views; any other value shows
                    // "数据异常" and leaves them unchanged.
                    if (jsonObject.getString("message").equals("success")) {
                        Gson gson = new Gson();
                        String result = jsonObject.getString("result");
                        // result is read as a string and then parsed a second time by Gson into
                        // OrderDetailBean.
                        OrderDetailBean orderDetailBean = gson.fromJson(result, OrderDetailBean.class);
                        OrderDetailBean.InfoBean info = orderDetailBean.getInfo();
                        tvProductName.setText(info.getProduct_name());
                        tvProductType.setText(info.getOrder_name());
                        tvCreateTime.setText(info.getCreate_time());
                        tvOrderIdValue.setText(info.getOrder_no());
                        // Order names containing "删除" get the label "查看教程", and all other orders
                        // get "立即恢复"; either way the button goes to the same tv_button case in
                        // click.
                        if (info.getOrder_name().contains("删除")) {
                            tvButton.setText("查看教程");
                        } else {
                            tvButton.setText("立即恢复");
                        }
                        // The tip is shown only after a successful load.
                        tvTip.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.s(OrderDetailActivity.this, "数据异常");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.s(OrderDetailActivity.this, "数据异常");
                }
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        // orderId must be set before requestOrderDetail reads it on the next calls.
        orderId = getIntent().getIntExtra("order", -1);
        initActionBar(actionBar, false);
        requestOrderDetail();

    }

    /**
     * All three bound views route here. Each case records a named ClickEvent on currentBehavior
     * before acting, which relies on onStart having created clickEvents and currentBehavior.
     */
    @OnClick({R.id.action_bar_left_layout, R.id.tv_button, R.id.tv_copy_order})
    public void click(View v) {
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        switch (v.getId()) {
            case R.id.action_bar_left_layout:
                clickEvent.setClickName("点击返回按钮");
                // Adding at index size() appends to the end of the list.
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                finish();
                break;
            case R.id.tv_button:
                clickEvent.setClickName("立即恢复按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                // Starts WebViewActivity with tag 5, whichever label the button currently shows.
                Intent intent = new Intent(OrderDetailActivity.this, WebViewActivity.class);
                intent.putExtra("tag", 5);
                startActivity(intent);
                break;
            case R.id.tv_copy_order:
                clickEvent.setClickName("复制订单号按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text the order-number view holds; it shows the server's order_no only
                // after a successful load.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", tvOrderIdValue.getText().toString()));
                ToastUtils.s(this, "复制成功");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The application's shared list of UserMovesNewBean records; the last one is the record
        // this page extends.
        List<UserMovesNewBean> userMovesNew = RecoveryApplication.instance.userMovesNew;
        // Picks the last index; for example, size 3 gives index 2.
        int lastIndex = userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size();
        userMoves = userMovesNew.get(lastIndex);
        moveBehaviors = new ArrayList<>();
        moveBehaviors.addAll(userMoves.getBehaviors());

        // onStart runs each time the page becomes visible again, for example on return from
        // WebViewActivity. That recreates currentBehavior, clickEvents and pathList, so clicks
        // recorded before then are not kept.
        currentBehavior = new UserMovesNewBean.UserMovesBeans();
        clickEvents = new ArrayList<>();
        pathList = new ArrayList<>();
        // The path starts as a new list holding the latest behavior's path.
        pathList.addAll(userMoves.getBehaviors().get(userMoves.getBehaviors().size() - 1).getPath());
        currentBehavior.setCurrent_page("进入订单详情界面");
        currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        clickEvent.setClickName("离开订单详情界面");
        // The leave event is appended after any click events from this visit.
        clickEvents.add(clickEvents.size(), clickEvent);
        currentBehavior.setList(clickEvents);

        // This page's name goes at the end of the inherited path.
        pathList.add(pathList.size(), "订单详情界面");
        currentBehavior.setPath(pathList);
        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        // expire() is called on the completed behavior before it is appended to the behaviors
        // list.
        currentBehavior.expire();
        moveBehaviors.add(moveBehaviors.size(), currentBehavior);
        userMoves.setBehaviors(moveBehaviors);
        // Passes the record, whose behaviors are now the extended list, to the application's
        // replaceMoves.
        RecoveryApplication.instance.replaceMoves(userMoves);

    }
}
