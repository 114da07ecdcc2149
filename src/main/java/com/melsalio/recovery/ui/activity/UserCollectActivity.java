/*
 * Shows a feedback form, posts what the user typed, and adds this page's visit to the app-wide
 * behaviour log. onStart takes the last entry of RecoveryApplication.instance.userMovesNew, copies
 * its behaviour list and the last behaviour's path, and opens a new behaviour with this page's
 * name and enter time. clickEvent appends clicks to that behaviour and, when content is present,
 * calls submitFeedback. submitFeedback builds a JSON body, signs it with MD5 and posts it
 * Base64-encoded. onDestroy closes the behaviour and hands the entry back through replaceMoves, so
 * onStart must run before clickEvent or onDestroy, which use the lists it creates.
 */
package com.melsalio.recovery.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.util.ValidationUtils;
import com.mivitix.tools.util.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;
import okhttp3.FormBody;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserCollectActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.collect_edittext)
    EditText collect_edittext;
    @BindView(R.id.collect_et_phone)
    EditText collect_et_phone;
    @BindView(R.id.collect_et_weixin)
    EditText collect_et_weixin;
    @BindView(R.id.collect_bt_submit)
    Button collect_bt_submit;

    /**
     * Indexed by the "tag" extra: 0 from the complaint entry, 1 from the suggestion entry.
     */
    String[] titles = new String[]{"意见反馈", "用户建议"};
    /**
     * Read from the "tag" extra and used as an index into titles, so it must be 0 or 1.
     */
    int tagType;
    /**
     * Set by submitFeedback to the trimmed-of-nothing field text, or to "" when the field is
     * blank.
     */
    String mobile, wechat;

    //行为记录
    private UserMovesNewBean userMoves;
    /**
     * A new list holding the last entry's behaviours; this page's behaviour is added to it only in
     * onDestroy, then written back with setBehaviors.
     */
    private List<UserMovesNewBean.UserMovesBeans> behaviorList;
    private UserMovesNewBean.UserMovesBeans currentBehavior;
    /**
     * The same list is passed to currentBehavior.setList after every add, so the behaviour holds
     * the latest clicks whether or not setList keeps its own copy.
     */
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;
    private List<String> pathList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_collect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A missing extra gives 0, the first title.
        tagType = getIntent().getIntExtra("tag", 0);
        tvTitle.setText(titles[tagType]);

        // The light status bar flag needs API 23, so the white status bar is only set from Android
        // M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记录行为：离开反馈页面
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        clickEvent.setClickName("离开意见反馈界面");
        // Adding at size() appends, so the leave event comes after every click recorded on this
        // page.
        clickEvents.add(clickEvents.size(), clickEvent);
        currentBehavior.setList(clickEvents);

        //记录路径
        pathList.add(pathList.size(), "我的界面");
        currentBehavior.setPath(pathList);
        //记录离开时间 (格式化)
        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        currentBehavior.expire();
        //加入行为记录
        behaviorList.add(behaviorList.size(), currentBehavior);
        userMoves.setBehaviors(behaviorList);
        //记录整体行为
        RecoveryApplication.instance.replaceMoves(userMoves);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //取最后一条行为记录
        userMoves = RecoveryApplication.instance.userMovesNew.get(RecoveryApplication.instance.userMovesNew.size() > 0 ? RecoveryApplication.instance.userMovesNew.size() - 1 : RecoveryApplication.instance.userMovesNew.size());
        //复制其中的行为列表
        behaviorList = new ArrayList<>();
        // Copying into a new list leaves the application's entry unchanged until onDestroy calls
        // setBehaviors and replaceMoves.
        behaviorList.addAll(userMoves.getBehaviors());
        //当前页面的行为
        currentBehavior = new UserMovesNewBean.UserMovesBeans();
        //点击事件集合
        clickEvents = new ArrayList<>();
        //路径集合（沿用上一条行为的路径）
        pathList = new ArrayList<>();
        // The path starts as the path of the last behaviour in the entry, so that entry needs at
        // least one behaviour.
        pathList.addAll(userMoves.getBehaviors().get(userMoves.getBehaviors().size() - 1).getPath());
        //加入当前页面名称
        currentBehavior.setCurrent_page("意见反馈界面");
        //记录进入时间（格式化）
        currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Cleared on every call so values from an earlier submit never reach this request.
        mobile = "";
        wechat = "";
        String content = collect_edittext.getText().toString();
        if (!collect_et_phone.getText().toString().isEmpty()) {
            mobile = collect_et_phone.getText().toString();
            // An empty phone field is allowed; a non-empty one that fails the check stops the
            // submit with a toast and sends nothing.
            if (!ValidationUtils.isMobileNumber(mobile)) {
                ToastUtil.showShort("请输入正确的手机号");
                return;
            }
        } else {
            mobile = "";
        }
        if (!collect_et_weixin.getText().toString().isEmpty()) {
            wechat = collect_et_weixin.getText().toString();
        } else {
            wechat = "";
        }
        Map<String, Object> map = new HashMap<>();
        // Joins the stored UUID (empty if none stored) and the device id into one string.
        map.put("device_id", PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this));
        // Always 1, whichever tagType opened the page.
        map.put("type", 1);
        map.put("content", content);
        map.put("wechat", wechat);
        map.put("mobile", mobile);

        JSONObject jsonObject = new JSONObject(map);
        String request_data = jsonObject.toString();
        Log.e("1111111", jsonObject.toString());
        long currentTimeLong = System.currentTimeMillis();
        // The signature uses whole seconds, for example 12345678 ms gives 12345.
        long currentTime = currentTimeLong / 1000;
        String versionName = "v156789";
        String clientId = "12345";
        String source = "1";
        // Keys appear in alphabetical order (clientid, request_data, source, timestamp, version),
        // and request_data here is the plain JSON text, not the Base64 form that is sent.
        String unsignedStr = "clientid=" + clientId + "&request_data=" + request_data + "&source=" + source + "&timestamp=" + currentTime + "&version=" + versionName;
        Log.d("signTemp", unsignedStr);
        // The MD5 of that string goes out as the "sign" header beside the common headers from
        // ReportInfo.
        String sign = Md5Util.md5(unsignedStr);
        Log.d("sign", sign);
        HttpHeaders params = ReportInfo.buildCommonParams();
        params.put("sign", sign);
        CharEncoder encoder = new Base64Encoder();
        FormBody.Builder builder = new FormBody.Builder();
        // The body carries only request_data, Base64-encoded from the JSON's bytes in Android's
        // default charset, UTF-8.
        builder.add("request_data", encoder.encode(request_data.getBytes()));
        FormBody formBody = builder.build();
        Request request = OkGo.post("https://api.example/v1_0/user_message");
        request.headers(params);
        // The cast holds because OkGo.post creates a PostRequest.
        BodyRequest bodyRequest = (PostRequest) request;
        bodyRequest.upRequestBody(formBody);
        bodyRequest.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The status and message are read by parsing the raw response body as JSON.
                    JSONObject jsonObject = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    Log.d("测试接口>>>", jsonObject.optString("message"));
                    int code = jsonObject.optInt("status");
                    // Only status 2 counts as success and closes the page. Any other status shows
                    // the server's message. A parse failure says the submission failed.
                    if (code == 2) {
                        //反馈提交成功
                        ToastUtil.showShort("提交成功");
                        // Finishing runs onDestroy, which records the leave event and the return
                        // path.
                        UserCollectActivity.this.finish();
                    } else {
                        ToastUtil.showShort(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort("提交失败");
                }
            }

            @Override
            public String convertResponse(okhttp3.Response rawResponse) {
                return null;
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.collect_bt_submit})
    protected void clickEvent(View v) {
        // A new ClickEvent for each click, so repeated taps are each recorded.
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        switch (v.getId()) {
            case R.id.collect_bt_submit:
                //记录行为：点击提交按钮
                clickEvent.setClickName("点击提交按钮");
                // The click is recorded before the empty-content check, so rejected taps are
                // logged as well.
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                // Only the content is required; phone and WeChat stay optional.
                if (collect_edittext.getText().toString().isEmpty()) {
                    ToastUtil.showShort("内容不能为空");
                    return;
                }
                submitFeedback();
                break;
        }
    }
}
