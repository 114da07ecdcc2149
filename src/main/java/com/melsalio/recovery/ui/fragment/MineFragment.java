/*
 * Backs a fragment that shows the device ID and app version and reacts to taps on seven rows by
 * opening a web page, a feedback screen or an order-list request. Each visit is one UserMovesBeans
 * record held in currentMove with its click and path lists. onStart or onHiddenChanged(false)
 * opens the record. clickEvent or onHiddenChanged(true) closes it by appending it to a copy of the
 * behaviours of the last UserMovesNewBean in RecoveryApplication.instance.userMovesNew and passing
 * that bean to replaceMoves. The llComplaint row first posts a signed order-list request and opens
 * the feedback screen only if the reply lists orders.
 */
package com.melsalio.recovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseFragment;
import com.melsalio.recovery.bean.OrderListBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.bean.UserMovesNewBean.UserMovesBeans;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.ui.activity.UserCollectActivity;
import com.melsalio.recovery.ui.activity.WebViewActivity;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.TimeUtils;
import com.google.gson.Gson;
import com.mivitix.tools.util.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import okhttp3.FormBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tvDeviceId)
    TextView tvDeviceId;
    @BindView(R.id.tv_version)
    TextView mVersionTv;
    /**
     * Page number and page size written into the order-list body. They are private and nothing
     * shown changes them, so every request asks for page 1 with 10 items.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Number of orders in the last parsed reply. It is reset before each llComplaint request, and
     * here it is read only to choose between the feedback screen and a toast.
     */
    int orderCount = 0;

    /**
     * The JSON body is built by string concatenation from the stored UUID and the package name,
     * joined by an underscore. For example, UUID abc and package p give
     * {"device_id":"abc_p","page_num":1,"per_page":10}.
     */
    private void requestOrderList(){
        String body = "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + "_"
                + RecoveryApplication.instance.getPackageName() + "\",\"page_num\":" + pageNum + ",\"per_page\":" + pageSize + "}";
        Log.d("body",body);
        // Unix time in whole seconds as a decimal string; for example, 1234567 ms becomes "1234".
        // Here it is used only inside the signed string.
        String timeStamp = System.currentTimeMillis() / 1000 + "";
        // The signed string lists clientid, request_data, source, timestamp and version as
        // key=value pairs in alphabetical key order. request_data is the plain JSON body, not the
        // encoded form that is actually sent, so changing either the order or any value changes
        // the MD5 sign.
        String signTemp = "clientid=" + "12345" + "&request_data=" + body +
                "&source=" + "1" + "&timestamp=" + timeStamp + "&version=v156789";
        Log.d("signTemp",signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign",sign);

        // Shared headers come from ReportInfo, and the computed sign is added to them.
        HttpHeaders params = ReportInfo.buildCommonParams();
        params.put("sign", sign);

        // The body travels as a single form field, request_data, holding the Base64Encoder output
        // of the body's bytes in the platform default charset.
        CharEncoder bEncoder = new Base64Encoder();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("request_data", bEncoder.encode(body.getBytes()));
        FormBody formBody = builder.build();

        Request callRequest = OkGo.post("https://api.service.example/v1_0/order_list");
        callRequest.headers(params);
        callRequest.upRequestBody(formBody);
        callRequest.execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) {
                // No conversion is done here, so onSuccess reads the reply from getRawResponse
                // instead of from the converted value.
                return null;
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The reply is parsed twice: the "result" object is cut out and then mapped to
                    // OrderListBean. A missing "result" raises JSONException, which says the data
                    // is wrong. Only IOException and JSONException are caught.
                    String temp = new String(response.getRawResponse().body().bytes());
                    JSONObject result = new JSONObject(temp);
                    JSONObject resultJson = result.getJSONObject("result");
                    temp = resultJson.toString();
                    OrderListBean dataBean = new Gson().fromJson(temp, OrderListBean.class);
                    // A non-empty data_list opens the feedback screen with tag 0. An empty one
                    // shows a toast saying that, with no order yet, feedback cannot be given.
                    orderCount = dataBean.getData_list().size();
                    if (orderCount > 0) {
                        openUserCollect(0);
                    } else {
                        ToastUtil.showShort("未产生订单无法反馈");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // Any read or JSON failure ends in a generic data-error toast, and the
                    // feedback screen is not opened.
                    ToastUtil.showShort("数据异常");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Starts WebViewActivity with a tag extra. clickEvent passes 0 for llAbout, 1 for llProblem, 2
     * for llservice, 3 for llAgreement and 4 for llPracy.
     */
    private void openWebView(int tag) {
        intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    /**
     * Starts UserCollectActivity with a tag extra: 0 after a reply that lists orders (reached from
     * llComplaint), and 1 straight from llSuggest.
     */
    private void openUserCollect(int tag) {
        intent = new Intent(getActivity(), UserCollectActivity.class);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    @Override
    public void onPause(){
        super.onPause();
        com.blankj.utilcode.util.LogUtils.e("我的----onPause");
    }

    @Override
    public void onResume(){
        super.onResume();
        com.blankj.utilcode.util.LogUtils.e("我的----onResume");
    }

    @Override
    public void onStart(){
        super.onStart();
        com.blankj.utilcode.util.LogUtils.e("我的界面----onStart");
        // Starts a fresh behaviour record: new click and path lists, the page name and the enter
        // time. clickEvent and onHiddenChanged append to these fields, so they stay null until this method or
        // the false branch of onHiddenChanged has run.
        currentMove = new UserMovesNewBean.UserMovesBeans();
        clickEvents = new ArrayList<>();
        pathList = new ArrayList<>();
        currentMove.setCurrent_page("我的界面");
        currentMove.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

    @Override
    public void onStop(){
        super.onStop();
        com.blankj.utilcode.util.LogUtils.e("我的----onStop");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

    }

    /**
     * Shows the stored UUID as the device ID. The version text is filled only when
     * RecoveryApplication.instance is set; otherwise mVersionTv keeps whatever the layout gave it.
     */
    @Override
    public void initData(Bundle bundle) {
        tvDeviceId.setText("设备ID:" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, ""));
        RecoveryApplication application = RecoveryApplication.instance;
        if(application != null) {
            mVersionTv.setText(com.mivitix.tools.util.AppVersionUtils.getVersionName(application));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.blankj.utilcode.util.LogUtils.e("我的----onDestroy");
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        com.blankj.utilcode.util.LogUtils.e("我的----onDestroyView");
    }

    /**
     * Shared by openWebView and openUserCollect, and each of them replaces it before starting an
     * activity.
     */
    Intent intent;
    /**
     * The last UserMovesNewBean read from the application list, refreshed each time a record is
     * closed.
     */
    private UserMovesNewBean userMovesBean;
    /**
     * A fresh copy of that bean's behaviours with currentMove appended. The bean gets the new list
     * through setBehaviors, so its old list is not changed in place.
     */
    private List<UserMovesBeans> behaviors;
    /**
     * Click events, path entries and the open record of the current visit. They are created by
     * onStart or onHiddenChanged(false) and are only appended to in between.
     */
    private List<UserMovesBeans.ClickEvent> clickEvents;
    private List<String> pathList;
    private UserMovesBeans currentMove;
    /**
     * Every row except llSuggest runs the same steps. It takes the last UserMovesNewBean (index
     * size-1, e.g. 2 for a list of 3, or index 0 when the list is empty) and copies its
     * behaviours. It then adds a named click event and the path 首页, 我的界面 and a row entry, stamps
     * the leave time, calls expire, appends currentMove and hands the bean to replaceMoves before
     * navigating. The lists are not reset here, so two clicks in one visit leave two click events
     * and six path entries in the same record.
     */
    @OnClick({
            R.id.llComplaint, R.id.llAgreement, R.id.llPracy,
            R.id.llSuggest, R.id.llAbout, R.id.llProblem,
            R.id.llservice})
    protected void clickEvent(View view) {
        UserMovesBeans.ClickEvent clickEvent = new UserMovesBeans.ClickEvent();
        switch (view.getId()) {
            // Records the click and then requests the order list; navigation happens later in
            // onSuccess, not in this method.
            case R.id.llComplaint:
                userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                behaviors = new ArrayList<>();
                behaviors.addAll(userMovesBean.getBehaviors());
                clickEvent.setClickName("点击用户建议按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentMove.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "我的界面");
                pathList.add(pathList.size(), "进入用户建议按钮");
                currentMove.setPath(pathList);
                currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentMove.expire();
                behaviors.add(behaviors.size(), currentMove);
                userMovesBean.setBehaviors(behaviors);
                RecoveryApplication.instance.replaceMoves(userMovesBean);
                // Cleared before the request, and onSuccess sets it again from the reply.
                orderCount = 0;
                requestOrderList();
                break;
            // From here on the recording cases differ only in the click name, the last path entry
            // and the web tag passed on.
            case R.id.llAgreement:
                userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                behaviors = new ArrayList<>();
                behaviors.addAll(userMovesBean.getBehaviors());
                clickEvent.setClickName("点击用户协议按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentMove.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "我的界面");
                pathList.add(pathList.size(), "进入用户协议按钮");
                currentMove.setPath(pathList);
                currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentMove.expire();
                behaviors.add(behaviors.size(), currentMove);
                userMovesBean.setBehaviors(behaviors);
                RecoveryApplication.instance.replaceMoves(userMovesBean);
                openWebView(3);
                break;
            case R.id.llPracy:
                userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                behaviors = new ArrayList<>();
                behaviors.addAll(userMovesBean.getBehaviors());
                clickEvent.setClickName("点击隐私条款按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentMove.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "我的界面");
                pathList.add(pathList.size(), "进入隐私条款按钮");
                currentMove.setPath(pathList);
                currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentMove.expire();
                behaviors.add(behaviors.size(), currentMove);
                userMovesBean.setBehaviors(behaviors);
                RecoveryApplication.instance.replaceMoves(userMovesBean);
                openWebView(4);
                break;
            // Opens the feedback screen directly with tag 1, without adding a click event or
            // closing the record.
            case R.id.llSuggest:
                openUserCollect(1);
                break;
            case R.id.llAbout:
                userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                behaviors = new ArrayList<>();
                behaviors.addAll(userMovesBean.getBehaviors());
                clickEvent.setClickName("点击关于我们按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentMove.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "我的界面");
                pathList.add(pathList.size(), "进入关于我们按钮");
                currentMove.setPath(pathList);
                currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentMove.expire();
                behaviors.add(behaviors.size(), currentMove);
                userMovesBean.setBehaviors(behaviors);
                RecoveryApplication.instance.replaceMoves(userMovesBean);
                openWebView(0);
                break;
            case R.id.llProblem:
                userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                behaviors = new ArrayList<>();
                behaviors.addAll(userMovesBean.getBehaviors());
                clickEvent.setClickName("点击常见问题按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentMove.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "我的界面");
                pathList.add(pathList.size(), "进入常见问题按钮");
                currentMove.setPath(pathList);
                currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentMove.expire();
                behaviors.add(behaviors.size(), currentMove);
                userMovesBean.setBehaviors(behaviors);
                RecoveryApplication.instance.replaceMoves(userMovesBean);
                openWebView(1);
                break;
            case R.id.llservice:
                userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
                behaviors = new ArrayList<>();
                behaviors.addAll(userMovesBean.getBehaviors());
                clickEvent.setClickName("点击联系客服按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentMove.setList(clickEvents);
                pathList.add(pathList.size(), "首页");
                pathList.add(pathList.size(), "我的界面");
                pathList.add(pathList.size(), "进入联系客服按钮");
                currentMove.setPath(pathList);
                currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                currentMove.expire();
                behaviors.add(behaviors.size(), currentMove);
                userMovesBean.setBehaviors(behaviors);
                RecoveryApplication.instance.replaceMoves(userMovesBean);
                openWebView(2);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A true argument closes the current record with a leave event and a two-step path, then
        // stores it. A false argument starts a new record, as onStart does.
        super.onHiddenChanged(hidden);
        com.blankj.utilcode.util.LogUtils.e("我的界面----onHiddenChanged" + hidden);
        if(hidden) {
            // Uses the same last-bean lookup as clickEvent, but the path gets only two entries
            // here, with no row entry.
            userMovesBean = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
            behaviors = new ArrayList<>();
            behaviors.addAll(userMovesBean.getBehaviors());
            UserMovesBeans.ClickEvent clickEvent = new UserMovesBeans.ClickEvent();
            clickEvent.setClickName("离开我的界面");
            clickEvents.add(clickEvents.size(), clickEvent);
            currentMove.setList(clickEvents);
            pathList.add(pathList.size(), "首页");
            pathList.add(pathList.size(), "我的界面");
            currentMove.setPath(pathList);
            currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
            currentMove.expire();
            behaviors.add(behaviors.size(), currentMove);
            userMovesBean.setBehaviors(behaviors);
            RecoveryApplication.instance.replaceMoves(userMovesBean);
        }else{
            // Replaces the open record whether or not the previous one was closed by a click or by
            // hiding.
            currentMove = new UserMovesBeans();
            clickEvents = new ArrayList<>();
            pathList = new ArrayList<>();
            currentMove.setCurrent_page("我的界面");
            currentMove.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        }
    }
}
