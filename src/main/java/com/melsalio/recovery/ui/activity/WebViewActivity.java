package com.melsalio.recovery.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bai.one.R;
import com.google.gson.Gson;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.ActBean;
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


import org.json.JSONObject;

/**
 * Web pages under a toolbar with back. Tags 0-5 show the get_webset text of actTypes[tag] (the list
 * SplashActivity uses); tag 6 opens the "url" extra, the H5 pay page, and hands RESULT_OK with
 * "orderNo" back to its caller, which then checks the order.
 */
public class WebViewActivity extends BaseActivity {
    String[] actTypes = {"about_us", "problem_list", "contact_kefu", "user_agree", "private_content", "feedback_pay",
            "wechat_pay_hupijiao", "wechat_pay_gogo"};
    String[] titles = {"关于我们", "常见问题", "联系客服", "用户协议", "隐私条款", "使用教程", "微信支付"};
    Toolbar toolbar;
    TextView tvTitle;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar_web);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.agentweb_webview_id);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        int tag = getIntent().getIntExtra("tag", 0);
        tvTitle.setText(titles[tag]);
        if (tag == 6) {
            setResult(RESULT_OK, new Intent().putExtra("orderNo", getIntent().getStringExtra("orderNo")));
            webView.getSettings().setJavaScriptEnabled(true);
            // The pay page goes on to the wallet app (weixin://, alipays://): the system opens those.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("http")) {
                        return false;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            webView.loadUrl(getIntent().getStringExtra("url"));
        } else {
            loadWebConfig(tag);
        }
    }

    private void loadWebConfig(int i) {
        String requestData = "{" +
                "\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceIdSuffix(this) + "\"," +
                "\"act_type\":\"" + actTypes[i] + "\"" +
                "}";
        long timestamp = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + requestData + "&source=1&timestamp=" + timestamp + "&version=v156789";
        Log.d("signTemp", signTemp);
        HttpHeaders params = ReportInfo.buildCommonParams();
        params.put("sign", Md5Util.md5(signTemp));
        CharEncoder encoder = new Base64Encoder();
        FormBody body = new FormBody.Builder().add("request_data", encoder.encode(requestData.getBytes())).build();
        OkGo.<String>post("https://api.service.example/v1_0/get_webset").headers(params).upRequestBody(body).execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    ActBean actBean = new Gson().fromJson(result.getString("result"), ActBean.class);
                    webView.loadDataWithBaseURL(null, actBean.getInfo().getContent(), "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
