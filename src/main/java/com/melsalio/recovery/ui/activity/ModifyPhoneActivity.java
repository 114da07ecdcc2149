/*
 * Collects the text of etPhone and etQQ and, when the submit button is tapped, posts it with a
 * device identifier to a remote endpoint as a Base64-encoded form field, with an MD5 sign added to
 * the request headers. The click handler runs the request only if checkInput passes. submitUpdate
 * builds the JSON, the sign and the body. The asynchronous callback closes the screen only when
 * the response's message field equals "success". Leaving through the Up button first asks for
 * confirmation. The companion binding class injects the views and the click listener before any
 * handler runs.
 */
package com.melsalio.recovery.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPhoneActivity extends BaseActivity {
    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etQQ)
    EditText etQQ;

    /**
     * Fails with a toast when either field is empty, so both must hold text. The check uses
     * untrimmed text, so a field of only spaces passes here but is sent as an empty string after
     * the trims in submitUpdate.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etQQ.getText().toString())) {
            ToastUtils.showShort("请输入手机号或QQ号");
            return false;
        }
        return true;
    }

    private void submitUpdate() {
        String uuid = PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "");
        // The JSON is built by hand, and JSONObject.quote adds the quotes and escapes quotes,
        // backslashes and control characters, so any input stays valid JSON. device_id joins the
        // stored UUID and the device id with no separator: "ab" and "cd" give "abcd". A missing
        // UUID falls back to "" and leaves just the device id.
        String requestStr = "{\"device_id\":" + JSONObject.quote(uuid + DeviceUtils.getDeviceId(this)) + "," +
                "\"user_phone\":" + JSONObject.quote(etPhone.getText().toString().trim()) + "," +
                "\"user_qq\":" + JSONObject.quote(etQQ.getText().toString().trim()) + "}";
        Log.d("body", requestStr);
        String source = "1";
        String key = "12345";
        // Whole seconds since the epoch; the division drops the milliseconds.
        long timestamp = System.currentTimeMillis() / 1000;
        String version = "v156789";
        // The sign input lists clientid, request_data, source, timestamp and version in
        // alphabetical order of their names, with the plain JSON as request_data. Changing the
        // order, any value or even the JSON spacing changes the MD5.
        String signTemp = "clientid=" + key + "&request_data=" + requestStr + "&source=" + source + "&timestamp=" + timestamp + "&version=" + version;
        Log.d("signTemp", signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        // The common header set from ReportInfo gains the sign as one more header.
        HttpHeaders params = ReportInfo.buildCommonParams();
        params.put("sign", sign);
        CharEncoder encoder = new Base64Encoder();
        String encodedBody = encoder.encode(requestStr.getBytes());
        String formBody = "{\"request_data\":\"" + encodedBody + "\"}";
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The JSON bytes go out Base64-encoded as the single form field request_data, so the body
        // differs from the signed text, which used the plain JSON. getBytes uses the platform
        // default charset, which is UTF-8 on Android.
        formBuilder.add("request_data", encoder.encode(requestStr.getBytes()));
        FormBody body = formBuilder.build();
        RequestBody.create(formMediaType, formBody);
        String url = "https://api.example/v1_0/update_user_info";

        // The request runs asynchronously, so the callbacks below fire after submitUpdate has
        // already returned.
        OkGo.<String>post(url).headers(params).upRequestBody(body)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        try {
                            // getString throws JSONException when "message" is absent. Any value
                            // other than "success" leaves the form open and shows no toast; a body
                            // that cannot be read or parsed says the submission failed.
                            String s = new String(httpResponse.getRawResponse().body().bytes());
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.getString("message");
                            if (msg.equals("success")) {
                                ToastUtils.showShort("提交成功,1-2个工作日内客服将联系您");
                                ModifyPhoneActivity.this.finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("提交失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("提交失败");
                        }
                    }
                });
    }

    /**
     * ButterKnife routes taps on btn_modify here through the binding class; the switch handles
     * only that id.
     */
    @OnClick({R.id.btn_modify})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:
                if (checkInput()) {
                    submitUpdate();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar. The title is hidden and the Up arrow shown; its taps arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // pick a button. The positive one finishes the activity, and the negative one only
                // closes the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("退出");
                dialog.setMessage("是否确定退出，退出后客服将无法联系到您！");
                dialog.setCancelable(false);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
                break;
        }
        // Every item, home included, is then passed to the superclass, whose result this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

}
