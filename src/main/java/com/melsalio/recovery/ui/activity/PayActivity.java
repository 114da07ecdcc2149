/*
 * Runs a checkout screen: it shows device memory and storage figures and a running countdown,
 * loads up to three priced specs and the enabled payment channels from the server, and starts a
 * payment when a channel button is tapped. createOrder stores orderNo, orderId and payType, then
 * hands pay_pre to one of several channel flows: the Alipay SDK on a worker thread, a WeChat
 * PayReq, a gateway form post followed by a web view, or a separate activity. Every flow ends in
 * checkOrderStatus, which polls the server and, on status 2, finishes and posts PayEvent. The
 * shared creatingOrder flag blocks duplicate orders until a flow ends. onStart must run before any
 * click or onDestroy, because it creates the behaviour-tracking lists they append to.
 */
package com.melsalio.recovery.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bai.one.R;
import com.baidu.mobads.action.BaiduAction;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.Event.PayEvent;
import com.melsalio.recovery.Event.SelectTab;
import com.melsalio.recovery.Event.WXEvent;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.AdaPayBean;
import com.melsalio.recovery.bean.GoGoPayBean;
import com.melsalio.recovery.bean.MoneyCatPayBean;
import com.melsalio.recovery.bean.OrderBean;
import com.melsalio.recovery.bean.PayResult;
import com.melsalio.recovery.bean.ProductDetail;
import com.melsalio.recovery.bean.RainBowPayBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.bean.WXPayBean;
import com.melsalio.recovery.bean.WXPayHuPiBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.leavetip.LeaveTipLoader;
import com.melsalio.recovery.util.CloudMonitor;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.LoadingDialogHelper;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.SystemInfoUtils;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.view.CircularProgressView;
import com.melsalio.recovery.view.ConfirmDialog;
import com.melsalio.recovery.view.RestoreWarningDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mivitix.tools.util.SpanUtils;
import com.zzhoujay.richtext.RichText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;


import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RestoreWarningDialog.CloseListener so the leave dialog built in onBackPressed can
 * call back into onCloseCancelClick and onCloseConfirmClick.
 */
public class PayActivity extends BaseActivity implements RestoreWarningDialog.CloseListener {

    /**
     * ButterKnife injects these fields from activity_pay. initViews dereferences several of them,
     * so binding has to be complete before initViews runs.
     */
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.progress)
    CircularProgressView progress;
    @BindView(R.id.tvTotalMemory)
    TextView tvTotalMemory;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.tvType)
    TextView tvType;
    /**
     * Works as the agreement checkbox: both pay buttons refuse to create an order while it is
     * unchecked.
     */
    @BindView(R.id.tgl_privacy)
    ToggleButton checkTb;
    @BindView(R.id.llWeiXin)
    LinearLayout llWeiXin;
    @BindView(R.id.ivForever)
    ImageView ivForever;
    @BindView(R.id.ivMouth)
    ImageView ivMouth;
    @BindView(R.id.ivMouth3)
    ImageView ivMouth3;
    @BindView(R.id.llMouth)
    LinearLayout llMouth;
    @BindView(R.id.llMouth3)
    LinearLayout llMouth3;
    @BindView(R.id.tvPriceForever)
    TextView tvPriceForever;
    /**
     * Shows the second spec's spec_price as a struck-through list price; initViews sets the strike
     * flag on this view and its two siblings.
     */
    @BindView(R.id.tvPriceMonth)
    TextView tvPriceMonthe;
    @BindView(R.id.tvPriceMonth3)
    TextView tvPriceMonthe3;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_spec1)
    TextView tvSpec1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_spec2)
    TextView tvSpec2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.tv_spec3)
    TextView tvSpec3;
    /**
     * Shows the second spec's spec_price_buy, the price actually charged.
     */
    @BindView(R.id.tv_price_real_month)
    TextView tvPriceRealMonth;
    @BindView(R.id.tv_price_real_month3)
    TextView tvPriceRealMonth3;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    /**
     * The first price slot. It is selected by default in initViews, and loadProductDetail stores
     * that slot's spec_id in its tag.
     */
    @BindView(R.id.rlForeverFee)
    RelativeLayout rlForeverFee;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.contentTip)
    TextView contentTip;

    /**
     * Read from the "productId" extra in initViews, defaulting to 0, and sent by
     * loadProductDetail; initPresenter also passes it to LeaveTipLoader.
     */
    int productId;
    /**
     * Alipay order string copied from result.pay_pre by createOrder for channel 1; payRunnable
     * reads it on the worker thread.
     */
    String payPre;
    /**
     * Set from order_info by createOrder; checkOrderStatus sends it, and openWebViewUrl and
     * payWithMoneyCat pass it to their activities.
     */
    private String orderNo;
    /**
     * Sent by reportPayCode and passed to OrderDetailActivity; it stays 0 until the first
     * create_order response is parsed.
     */
    private int orderId;
    /**
     * createOrder overwrites this with the channel actually used, and checkOrderStatus sends that
     * value back, so the status check always names the same channel as the order.
     */
    private int payType = 1; //1为支付宝 2为微信原生支付
    /**
     * loadPaySettings replaces this with the last pay_type from 2 to 6 it finds, and the WeChat
     * button passes it to createOrder.
     */
    private int wxPayType = 3; //微信按钮对应的支付方式
    /**
     * From the "id_del" extra; it is only handed to RestoreWarningDialog.
     */
    private int deleteId = 0;
    private String userAgreement;
    private RestoreWarningDialog exitDialog;
    private LeaveTipLoader productPresenter;
    /**
     * Reported through reportPayCode when the create_order response cannot be read or parsed.
     */
    private String defaultErrorCode = "100000";
    /**
     * -1 means no price has loaded; both pay buttons check for it and show a toast instead of
     * ordering.
     */
    private int specId = -1;

    /**
     * The countdown starts at 0:59:59 and tickCountdown lowers it once per timer message.
     */
    private long hours = 0;
    private long minutes = 59;
    private long seconds = 59;
    /**
     * Volatile because the startTimer thread loops on it while onDestroy clears it on the main
     * thread; handleMessage also checks it, so a message already queued after destroy does not
     * touch the views.
     */
    private volatile boolean timerRunning = true;

    /**
     * Set true by a pay button just before createOrder and cleared on every path that ends an
     * attempt: request errors, failed or pending statuses, parse failures, launched pay activities
     * and dialog cancel. While it is true, further taps are ignored. It is volatile because
     * payRunnable clears it from a worker thread.
     */
    private volatile boolean creatingOrder = false;

    /**
     * Built in a field initializer, so it is tied to the main looper. It receives the what == 1
     * messages posted once per second by startTimer's thread, then advances the countdown and
     * renders the three fields.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && timerRunning) {
                tickCountdown();

                if (hours < 10) {
                    tvHour.setText("0" + hours);
                } else {
                    tvHour.setText("0" + hours);
                }
                // Minutes and seconds are padded to two digits: for example, 7 renders as "07" and
                // 42 renders as "42".
                if (minutes < 10) {
                    tvMinute.setText("0" + minutes);
                } else {
                    tvMinute.setText("" + minutes);
                }
                if (seconds < 10) {
                    tvSecond.setText("0" + seconds);
                } else {
                    tvSecond.setText("" + seconds);
                }

            }
        }
    };

    /**
     * Runs on its own thread because PayTask.payV2 blocks until the user leaves the Alipay flow.
     * The result map is posted to payResultHandler with what = 1, so parsing and UI work happen on
     * the main thread.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(payPre, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payResultHandler.sendMessage(msg);
            // Cleared after the message is queued, so a new tap is accepted while the result is
            // still being handled.
            creatingOrder = false;
        }
    };

    /**
     * directPay starts true and both pay buttons set it to false before calling createOrder;
     * createOrder only dispatches to a channel when it is false. fromWeiXin and finishAfterPay
     * come from intent extras in initViews and decide where checkOrderStatus goes after a
     * confirmed payment.
     */
    boolean directPay = true, fromWeiXin, finishAfterPay;
    /**
     * Created and registered in initViews; only channel 2 in createOrder sends requests through
     * it.
     */
    IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Reported before the status branch, so cancels and failures are sent to the
                    // server as well as successes.
                    reportPayCode(resultStatus);
                    CloudMonitor.getInstance().sendPageView("支付界面");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        checkOrderStatus();
                    } else {
                        ToastUtils.showShort("支付失败!");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Default Alipay channel. loadPaySettings replaces it with 1 or 7 from the server, and the
     * Alipay button passes it to createOrder.
     */
    int aliPayType = 1;

    /**
     * 启动支付宝
     */
    private void startAlipayScheme(AdaPayBean adaPayBean) {
        // Builds an alipays scheme URI that carries expend.pay_info as the qrcode parameter and
        // opens it with ACTION_VIEW. Nothing comes back to this activity, so the payment is
        // checked through the dialog that onRestart shows when the user returns.
        String aliUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + adaPayBean.getExpend().getPay_info();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(aliUrl);
        intent.setData(content_url);
        startActivity(intent);
    }


    /**
     * Asks the server for the state of orderNo. order_status 2 completes the purchase, 3 shows a
     * failure, and any other value opens the retry dialog. Loading is shown here and dismissed in
     * both callbacks, and every non-success branch clears creatingOrder.
     */
    private void checkOrderStatus() {

        LoadingDialogHelper.showLoading(this, getString(R.string.check_order_status_loading));

        // device_id is the stored UUID joined directly to DeviceUtils.getDeviceId with no
        // separator; every request here uses the same composition.
        String body = "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this)

                + "\",\"order_no\":\"" + orderNo + "\",\"pay_type\":" + payType + "}";
        Log.d("body", body);
        // Unix seconds, by integer division: for example, 12345678 ms becomes 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        // The signing string joins clientid, request_data, source, timestamp and version with '&'
        // in that order, with request_data as the raw JSON text. Its MD5 goes into the "sign"
        // header. The JSON inside it must stay character-for-character equal to body, so the
        // signed text matches what is sent.
        String signTemp = "clientid=12345&request_data="
                + "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this)

                + "\",\"order_no\":\"" + orderNo + "\",\"pay_type\":" + payType + "}"
                + "&source=1&timestamp=" + timestamp + "&version=v156789";
        Log.d("signTemp", signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", sign);
        CharEncoder base64Encoder = new Base64Encoder();
        String post_body = "{\"request_data\":\"" + base64Encoder.encode(body.getBytes()) + "\"}";
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // The form field carries body Base64-encoded from getBytes(), which uses the platform
        // default charset, rather than the JSON text itself.
        formBodyBuilder.add("request_data", base64Encoder.encode(body.getBytes()));
        FormBody formBody = formBodyBuilder.build();
        RequestBody body1 = RequestBody.create(FORM_MEDIA_TYPE, post_body);

        // Tagged "check" so that onDestroy can cancel a status request that is still pending.
        OkGo.post("https://api.recovery-app.example/v1_0/check_order")
                .headers(requestParams)
                .upRequestBody(formBody)
                .tag("check")
                .execute(new AbsCallback<String>() {
                    // Returns null without touching the body; onSuccess reads
                    // getRawResponse().body() itself.
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onError(Response<String> httpResponse) {
                        super.onError(httpResponse);
                        LoadingDialogHelper.dismissLoading();
                        creatingOrder = false;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        LoadingDialogHelper.dismissLoading();
                        try {
                            // Expects result.info.order_status and result.info.order_money. A
                            // missing key throws JSONException, which the catch below handles.
                            JSONObject jsonObject = new JSONObject(new String(httpResponse.getRawResponse().body().bytes()));
                            int orderStatus = jsonObject.getJSONObject("result").getJSONObject("info").getInt("order_status");
                            double money = jsonObject.getJSONObject("result").getJSONObject("info").getDouble("order_money");
                            if (orderStatus == 2) {
                                JSONObject object = new JSONObject();
                                // order_money is multiplied by 100 before logging, so 12.5 is
                                // reported as purchase_money 1250.0.
                                object.put("purchase_money", money * 100);
                                BaiduAction.logAction("PURCHASE", object);
                                ToastUtils.showShort("支付成功");
                                // Reports 9000 again after the server confirms payment, so
                                // channels that never produce an SDK status still record a
                                // success.
                                reportPayCode("9000");
                                // With the "isFinish" extra the screen only closes and posts
                                // PayEvent; no follow-up screen opens.
                                if (finishAfterPay) {
                                    finish();
                                    EventBus.getDefault().post(new PayEvent());
                                    return;
                                }
                                Intent intent;
                                // When DeviceUtils.isXiaomi() is true and the screen was opened
                                // with "isWeiXin", WeixinNotesActivity opens without an order
                                // extra; otherwise OrderDetailActivity receives orderId under
                                // "order".
                                if (DeviceUtils.isXiaomi() && fromWeiXin) {
                                    intent = new Intent(PayActivity.this, WeixinNotesActivity.class);
                                } else {
                                    intent = new Intent(PayActivity.this, OrderDetailActivity.class);
                                    intent.putExtra("order", orderId);
                                }
                                startActivity(intent);
                                finish();
                                EventBus.getDefault().post(new PayEvent());
                            } else if (orderStatus == 3) {
                                ToastUtils.showShort("支付失败");
                                creatingOrder = false;
                            } else {
                                // Pending status: the flag is cleared before the dialog appears,
                                // so the user may either confirm another check or tap a pay button
                                // again.
                                creatingOrder = false;
                                showCheckPayDialog();
                            }
                        } catch (IOException | JSONException e) {
                            // A read or parse failure only clears the flag; the user sees no
                            // message.
                            e.printStackTrace();
                            creatingOrder = false;
                        }
                    }
                });
    }

    /**
     * Decrements seconds and borrows from minutes, then hours: 1:00:00 becomes 0:59:59 and 0:10:00
     * becomes 0:09:59. At 0:00:00 it returns early, so later ticks keep showing zeros.
     */
    private void tickCountdown() {
        // The countdown stops at 00:00:00.
        if (hours == 0 && minutes == 0 && seconds == 0) return;

        seconds--;

        if (seconds < 0) {

            minutes--;

            seconds = 59;

            if (minutes < 0) {

                minutes = 59;

                hours--;

            }

        }

    }

    public static final MediaType FORM_MEDIA_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Creates a server order for specId on the given channel and stores order_no and order_id. It
     * then reads result.pay_pre in the form each channel needs: an object for 2, 3, 5, 6 and 7, an
     * object whose "data" is a JSON string for 4, and a plain string for 1. Any other payType
     * creates the order but starts no payment.
     */
    private void createOrder(int payType) {
        // Stored before the request, so the later checkOrderStatus sends the same channel.
        this.payType = payType;
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("device_id", PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this));
        // specId is never -1 here because both callers return early in that case.
        bodyMap.put("product_spec_id", specId);
        bodyMap.put("pay_type", payType);
        bodyMap.put("device", "mobile");
        JSONObject body = new JSONObject(bodyMap);
        Log.d("body", body.toString());
        long timestamp = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + body.toString() + "&source=1&timestamp=" + timestamp + "&version=v156789";
        Log.d("signTemp", signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", sign);
        CharEncoder base64Encoder = new Base64Encoder();
        String post_body = "{\"request_data\":\"" + base64Encoder.encode(body.toString().getBytes()) + "\"}";
        // Shown once signing is done, and dismissed first in both callbacks before any channel
        // flow starts.
        LoadingDialogHelper.showLoading(this, "");
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("request_data", base64Encoder.encode(body.toString().getBytes()));
        FormBody formBody = formBodyBuilder.build();
        RequestBody body1 = RequestBody.create(FORM_MEDIA_TYPE, post_body);
        OkGo.post("https://api.recovery-app.example/v1_0/create_order")
                .headers(requestParams)
                .upRequestBody(formBody)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onError(Response<String> httpResponse) {
                        super.onError(httpResponse);
                        LoadingDialogHelper.dismissLoading();
                        creatingOrder = false;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        LoadingDialogHelper.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(new String(httpResponse.getRawResponse().body().bytes()));
                            OrderBean orderBean = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("order_info").toString(), OrderBean.class);
                            orderNo = orderBean.getOrder_no();
                            orderId = orderBean.getOrder_id();
                            // Both pay buttons clear directPay before calling, so dispatch always
                            // happens on the paths shown; with directPay true the order would be
                            // created but left unpaid.
                            if (!directPay) {
                                // Native WeChat: a PayReq is filled from pay_pre and sent through
                                // wxApi. The outcome comes back as a WXEvent in onMessageEvent,
                                // and creatingOrder stays set until the status check or the check
                                // dialog resolves it.
                                if (payType == 2) {
                                    WXPayBean wxPayBean = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("pay_pre").toString(), WXPayBean.class);
                                    PayReq req = new PayReq();
                                    req.appId = wxPayBean.getAppid();
                                    req.partnerId = wxPayBean.getMch_id();
                                    req.prepayId = wxPayBean.getPrepay_id();
                                    // A fixed package value, not taken from the server response.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = wxPayBean.getNonce_str();
                                    req.timeStamp = wxPayBean.getTimestamp();
                                    req.sign = wxPayBean.getSign();
                                    wxApi.sendReq(req);
                                    // Posts the "isWeiXin" string only when opened with that
                                    // extra, then the OrderBean, for other EventBus subscribers.
                                    if (fromWeiXin)
                                        EventBus.getDefault().post("isWeiXin");
                                    EventBus.getDefault().post(orderBean);
                                } else if (payType == 3) {
                                    // Channel 3: the pay_pre fields go to payWithHuPi, which posts
                                    // them to the gateway and opens the returned url in a web
                                    // view; its finally block clears the flag.
                                    WXPayHuPiBean data = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("pay_pre").toString(), WXPayHuPiBean.class);

                                    payWithHuPi(data);

                                } else if (payType == 4) {
                                    // Channel 4: pay_pre.data is itself a JSON string, so it is
                                    // parsed a second time into GoGoPayBean.
                                    GoGoPayBean moneyPayBean = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("pay_pre").getString("data"), GoGoPayBean.class);
                                    payWithGoGo(moneyPayBean);
                                    // Cleared right away because completion arrives later through
                                    // onActivityResult with request code 20.
                                    creatingOrder = false;
                                } else if (payType == 5) {
                                    MoneyCatPayBean moneyCatPayBean = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("pay_pre").toString(), MoneyCatPayBean.class);
                                    payWithMoneyCat(moneyCatPayBean, orderNo);
                                    creatingOrder = false;
                                } else if (payType == 6) {
                                    // Channel 6: works like channel 3, but the gateway answer
                                    // opens MoneyRBPayActivity with request code 10.
                                    RainBowPayBean rainBowPayBean = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("pay_pre").toString(), RainBowPayBean.class);

                                    payWithRainBow(rainBowPayBean);
                                } else if (payType == 7) {
                                    AdaPayBean adaPayBean = new Gson().fromJson(jsonObject.getJSONObject("result").getJSONObject("pay_pre").toString(), AdaPayBean.class);

                                    // Channel 7: opens the Alipay scheme URI; this branch does not
                                    // clear creatingOrder.
                                    startAlipayScheme(adaPayBean);
                                } else if (payType == 1) {
                                    // Channel 1: pay_pre is a plain order string, and the blocking
                                    // SDK call moves onto a new thread.
                                    payPre = jsonObject.getJSONObject("result").getString("pay_pre");
                                    new Thread(payRunnable).start();
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            reportPayCode(defaultErrorCode);
                            creatingOrder = false;
                        }
                    }
                });
    }

    /**
     * 加载最新支付配置
     */
    private void loadPaySettings() {
        // Asks the server which channels are enabled and reveals the buttons for them. The
        // "huifu_pay" value is sent exactly as written. Nothing here hides a button, so a button
        // stays at its layout visibility unless some entry reveals it.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("device_id", PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this));
        bodyMap.put("huifu_pay", "1");
        JSONObject body = new JSONObject(bodyMap);
        Log.d("body", body.toString());
        long timestamp = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + body.toString() + "&source=1&timestamp=" + timestamp + "&version=v156789";
        Log.d("signTemp", signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", sign);
        CharEncoder base64Encoder = new Base64Encoder();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("request_data", base64Encoder.encode(body.toString().getBytes()));
        FormBody formBody = formBodyBuilder.build();
        OkGo.post("https://api.recovery-app.example/v1_0/pay_settings")
                .headers(requestParams)
                .upRequestBody(formBody)
                .tag("pay")
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(httpResponse.getRawResponse().body().bytes()));
                            // result is read with getString and parsed again; that accepts either
                            // a real JSON array or a string that contains one.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
                            for (int k = 0; k < jsonArray.length(); k++) {
                                // Entries are scanned in order and later matches overwrite earlier
                                // ones: pay_types [3, 5] leave wxPayType at 5, and [1, 7] leave
                                // aliPayType at 7.
                                if ((jsonArray.getJSONObject(k).getInt("pay_type") == 2) || (jsonArray.getJSONObject(k).getInt("pay_type") == 3)
                                ||(jsonArray.getJSONObject(k).getInt("pay_type") == 4)
                                ||(jsonArray.getJSONObject(k).getInt("pay_type") == 5)
                                ||(jsonArray.getJSONObject(k).getInt("pay_type") == 6)) {
                                    llWeiXin.setVisibility(View.VISIBLE);
                                    wxPayType = jsonArray.getJSONObject(k).getInt("pay_type");
                                }

                                if ((jsonArray.getJSONObject(k).getInt("pay_type") == 1) || (jsonArray.getJSONObject(k).getInt("pay_type") == 7)) {
                                    llAliPay.setVisibility(View.VISIBLE);
                                    aliPayType = jsonArray.getJSONObject(k).getInt("pay_type");
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void payWithHuPi(WXPayHuPiBean data) {
        // Forwards the twelve pay_pre fields to the gateway unchanged, including the
        // server-computed hash; no signature is made on the device. The "url" in the response
        // opens in WebViewActivity with tag 6. The finally block clears creatingOrder whether or
        // not parsing succeeds.
        OkGo.post("https://api.xunhupay.com/payment/do.html").params("appid", data.getAppid()).params("version", data.getVersion()).params("trade_order_id", data.getTrade_order_id()).params("total_fee", data.getTotal_fee()).params("title", data.getTitle()).params("time", data.getTime()).params("notify_url", data.getNotify_url()).params("nonce_str", data.getNonce_str()).params("hash", data.getHash()).params("wap_url", data.getWap_url()).params("wap_name", data.getWap_name()).params("type", data.getType()).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }

            @Override
            public void onSuccess(Response<String> httpResponse) {
                Log.e("PayActivity", "request hupi data");
                try {
                    JSONObject jsonObject = new JSONObject(new String(httpResponse.getRawResponse().body().bytes()));
                    Log.e("PayActivity", jsonObject.toString() + "");
                    String redirectUrl = jsonObject.getString("url");
                    openWebViewUrl(6, redirectUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    creatingOrder = false;
                }
            }
        });
    }

    private void payWithGoGo(GoGoPayBean moneyPayBean) {

        // Hands the bean and payType to GoGoPayActivity; RESULT_OK under request code 20 then
        // triggers the status check in onActivityResult.
        Intent intent = new Intent(this, GoGoPayActivity.class);
        intent.putExtra("gogo", moneyPayBean);
        intent.putExtra("payType", payType);
        startActivityForResult(intent, 20);

    }

    private void openRainBowPay(int tag, String orderNo, String url, RainBowPayBean rainBowPayBean) {
        // The "orderNo" extra is taken from rainBowPayBean.getOut_trade_no(). Request code 10
        // routes RESULT_OK into the status check.
        Intent intent = new Intent(this, MoneyRBPayActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("url", url);
        intent.putExtra("orderNo", rainBowPayBean.getOut_trade_no());
        intent.putExtra("wxPayBean", rainBowPayBean);
        startActivityForResult(intent, 10);


    }

    private void payWithMoneyCat(MoneyCatPayBean moneyPayBean, String orderNo) {


        // Passes the bean, payType and the order number from createOrder; it shares request code
        // 20 with the GoGo flow.
        Intent intent = new Intent(this, MoneyCatPayActivity.class);
        intent.putExtra("cat", moneyPayBean);
        intent.putExtra("payType", payType);
        intent.putExtra("orderNo", orderNo);
        startActivityForResult(intent, 20);

    }


    private void openWebView(int tag) {
        // Opens WebViewActivity with only a tag and expects no result; the agreement link uses tag
        // 3 and the privacy link tag 4.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    private void openWebViewUrl(int tag, String url) {
        // Also passes the current orderNo field. Request code 10 makes a RESULT_OK return run
        // checkOrderStatus.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("url", url);
        intent.putExtra("orderNo", orderNo);
        startActivityForResult(intent, 10);
    }

    private void payWithRainBow(RainBowPayBean data) {
        // Posts the eleven pay_pre fields, including the server-made sign, unchanged to the
        // gateway. It then reads "payurl" and "trade_no" from the answer and opens
        // MoneyRBPayActivity with tag 6. The finally block clears creatingOrder on every outcome
        // of onSuccess.
        OkGo.post("https://pay.rainbow-pay.example/mapi.php").params("pid", data.getPid()).params("type", data.getType()).params("out_trade_no", data.getOut_trade_no()).params("notify_url", data.getNotify_url()).params("name", data.getName()).params("money", data.getMoney()).params("clientip", data.getClientip()).params("param", data.getParam()).params("sign", data.getSign()).params("device", data.getDevice()).params("sign_type", data.getSign_type()).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }

            @Override
            public void onSuccess(Response<String> httpResponse) {
                Log.e("PayActivity", "彩虹易支付");
                try {
                    JSONObject jsonObject = new JSONObject(new String(httpResponse.getRawResponse().body().bytes()));
                    Log.e("PayActivity", jsonObject.toString() + "");
                    String redirectUrl = jsonObject.getString("payurl");
                    String trade_no = jsonObject.getString("trade_no");
                    openRainBowPay(6, trade_no, redirectUrl, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    creatingOrder = false;
                }
            }
        });
    }

    private void loadProductDetail() {
        // Fetches the product for productId, renders its rich-text tip and content, and fills up
        // to three price slots from spec_list in order: rlForeverFee, llMouth, llMouth3. Each slot
        // stores its spec_id as a view tag, which clickEvent later reads into specId.
        String body = "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this)

                + "\",\"product_id\":" + productId + "}";
        Log.d("body", body);
        long timestamp = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + body + "&source=1&timestamp=" + timestamp + "&version=v156789";
        Log.d("signTemp", signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", sign);
        CharEncoder base64Encoder = new Base64Encoder();
        String post_body = "{\"request_data\":\"" + base64Encoder.encode(body.getBytes()) + "\"}";
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("request_data", base64Encoder.encode(body.getBytes()));
        FormBody formBody = formBodyBuilder.build();
        RequestBody body1 = RequestBody.create(FORM_MEDIA_TYPE, post_body);
        OkGo.post("https://api.recovery-app.example/v1_0/product_detail")
                .headers(requestParams)
                .upRequestBody(formBody)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(httpResponse.getRawResponse().body().bytes()));
                            ProductDetail productDetail = new Gson().fromJson(jsonObject.getJSONObject("result").toString(), ProductDetail.class);
                            RichText.from(productDetail.getInfo().getContent_tip()).into(contentTip);
                            RichText.from(productDetail.getInfo().getContent()).into(tvProcess);
                            if (productDetail != null) {
                                List<ProductDetail.SpecListBean> datas = productDetail.getSpec_list();
                                // A null or empty spec_list leaves the slot hidden and specId at
                                // -1, so the pay buttons answer with the no-price toast.
                                if (datas != null && datas.size() > 0) {
                                    rlForeverFee.setVisibility(View.VISIBLE);
                                    ProductDetail.SpecListBean bean = datas.get(0);

                                    // spec_price fills the struck-through list price and
                                    // spec_price_buy the price charged; for example, 98 and 68
                                    // show as "￥98" crossed out and "￥68".
                                    tvPriceForever.setText("￥" + bean.getSpec_price());
                                    tvPrice.setText("￥" + bean.getSpec_price_buy());
                                    rlForeverFee.setTag(bean.getSpec_id());
                                    tvTitle1.setText(bean.getSpec_name());
                                    tvTip1.setText(bean.getUrgent_desc());
                                    tvSpec1.setText(bean.getSpec_price_desc());

                                    // Extra slots appear only when the list is long enough: two
                                    // specs reveal llMouth, three reveal llMouth3 as well, and any
                                    // beyond the third are ignored.
                                    if (datas.size() > 1) {
                                        llMouth.setVisibility(View.VISIBLE);
                                        ProductDetail.SpecListBean mouth = datas.get(1);
                                        llMouth.setTag(mouth.getSpec_id());
                                        tvPriceRealMonth.setText("￥" + mouth.getSpec_price_buy());
                                        tvPriceMonthe.setText("￥" + mouth.getSpec_price());
                                        tvTitle2.setText(mouth.getSpec_name());
                                        tvTip2.setText(mouth.getUrgent_desc());
                                        tvSpec2.setText(mouth.getSpec_price_desc());
                                    }

                                    if (datas.size() > 2) {
                                        llMouth3.setVisibility(View.VISIBLE);
                                        ProductDetail.SpecListBean three = datas.get(2);
                                        llMouth3.setTag(three.getSpec_id());
                                        tvPriceRealMonth3.setText("￥" + three.getSpec_price_buy());
                                        tvPriceMonthe3.setText("￥" + three.getSpec_price());

                                        tvTitle3.setText(three.getSpec_name());
                                        tvTip3.setText(three.getUrgent_desc());
                                        tvSpec3.setText(three.getSpec_price_desc());

                                    }
                                    // Defaults specId to the first spec, matching the first slot
                                    // that initViews pre-selects.
                                    specId = bean.getSpec_id();
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showCheckPayDialog() {
        // Cannot be dismissed by an outside tap, so the user must choose: confirm runs another
        // checkOrderStatus, and cancel clears creatingOrder. The isFinishing check keeps the
        // dialog from being shown on a closing activity.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTexts("支付状态检测", "未检测到支付结果，是否继续检测？");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(View dialogView) {
                dialog.dismiss();
                checkOrderStatus();
            }

            @Override
            public void onCancel(View dialogView) {
                creatingOrder = false;
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void startTimer() {
        // A plain thread that sleeps one second and then posts what = 1 to timerHandler; it exits
        // once timerRunning is false, so a message sent during the last sleep is dropped by the
        // flag check in handleMessage. Exceptions, including interrupts, are printed and the loop
        // continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (timerRunning) {
                    try {
                        Thread.sleep(1000); // 1000ms = 1s
                        Message message = Message.obtain();
                        message.what = 1;
                        timerHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void reportPayCode(String payCode) {
        // Fire-and-forget report of a payment result code; the response is ignored. pay_act_code
        // is inserted without quotes, so the code must be numeric text: "9000" becomes
        // "pay_act_code":9000. orderId, in contrast, is quoted as a string.
        String body = "{\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(this) + "\",\"order_id\":\"" + orderId + "\",\"pay_act_code\":" + payCode + "}";
        Log.d("body", body);
        String signTemp = "clientid=12345&request_data=" + body + "&source=1&timestamp=" + System.currentTimeMillis() / 1000 + "&version=v156789";
        Log.d("signTemp", signTemp);
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", sign);
        CharEncoder base64Encoder = new Base64Encoder();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("request_data", base64Encoder.encode(body.getBytes()));
        FormBody formBody = formBodyBuilder.build();
        OkGo.post("https://api.recovery-app.example/v1_0/order_pay_act_code")
                .headers(requestParams)
                .upRequestBody(formBody)
                .execute(new AbsCallback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) {
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<String> httpResponse) {

                    }
                });
    }

    /**
     * These fields are created in onStart. clickEvent, the agreement link and onDestroy append to
     * them, so they are null until onStart has run.
     */
    private List<UserMovesNewBean.UserMovesBeans> behaviors;//用户行为路径
    private UserMovesNewBean.UserMovesBeans currentBehavior;//当前路径
    private UserMovesNewBean userMoves;
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;//当前点击事件
    private List<String> pathList;

    @OnClick({2131296611, 2131296610, 2131296749, 2131296606, 2131296616, 2131296872, 2131296953, 2131296568})
    protected void clickEvent(View view) {
        // Every branch reads view.getId() against R.id constants; the two spec slots llMouth and
        // llMouth3 change the selection without recording a click event.
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        switch (view.getId()) {
            case R.id.iv_back:
                clickEvent.setClickName("点击返回");
                // Adding at index size() appends, so click events keep the order they happened in.
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                onBackPressed();
                break;
            case R.id.tv_order:
                clickEvent.setClickName("点击订单按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                EventBus.getDefault().post(new SelectTab(2));
                // Before finishing, posts SelectTab(2) on EventBus and sets the result code -10
                // for the caller.
                setResult(-10);
                finish();
                break;
            case R.id.llAliPay:
                clickEvent.setClickName("点击支付宝按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                // Checks run in order: a price must be loaded, the agreement must be accepted, and
                // no order may be in flight. Only then are directPay and creatingOrder set and the
                // order created.
                if (specId == -1) {
                    ToastUtils.showShort("该产品没有价格");
                    return;
                }
                if(checkTb.isChecked()) {
                    directPay = false;
                    Log.e("body", "isCreatingOrder:" + creatingOrder);
                    if (!creatingOrder) {
                        creatingOrder = true;
                        createOrder(aliPayType);
                    }
                }else {
                    ToastUtils.showShort("请勾选用户协议和隐私政策");
                }
                break;
            case R.id.llWeiXin:
                clickEvent.setClickName("点击微信按钮");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                if (specId == -1) {
                    ToastUtils.showShort("该产品没有价格");
                    return;
                }
                if(checkTb.isChecked()) {
                    directPay = false;
                    Log.e("body", "isCreatingOrder:" + creatingOrder);
                    if (!creatingOrder) {
                        creatingOrder = true;
                        createOrder(wxPayType);
                    }
                }else {
                    ToastUtils.showShort("请勾选用户协议和隐私政策");
                }
                break;
            case R.id.rlForeverFee:
                clickEvent.setClickName("点击充值选项");
                clickEvents.add(clickEvents.size(), clickEvent);
                currentBehavior.setList(clickEvents);
                // Selecting a slot clears the other two slots and their icons, so exactly one
                // stays highlighted; specId is taken from the tapped slot's tag.
                rlForeverFee.setSelected(true);
                llMouth.setSelected(false);
                llMouth3.setSelected(false);

                ivForever.setSelected(true);
                ivMouth.setSelected(false);
                ivMouth3.setSelected(false);
                specId = (int) rlForeverFee.getTag();
                break;
            case R.id.llMouth:
                rlForeverFee.setSelected(false);
                llMouth.setSelected(true);
                llMouth3.setSelected(false);

                ivForever.setSelected(false);
                ivMouth.setSelected(true);
                ivMouth3.setSelected(false);
                specId = (int) llMouth.getTag();
                break;
            case R.id.llMouth3:
                rlForeverFee.setSelected(false);
                llMouth.setSelected(false);
                llMouth3.setSelected(true);

                ivForever.setSelected(false);
                ivMouth.setSelected(false);
                ivMouth3.setSelected(true);
                specId = (int) llMouth3.getTag();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The loader fetches the leave tip for productId; onBackPressed later reads it through
        // getLeaveTip.
        productPresenter = new LeaveTipLoader(this);
        productPresenter.requestLeaveTip(productId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here so onMessageEvent receives WXEvent; the shown code has no matching
        // unregister.
        EventBus.getDefault().register(this);

        fromWeiXin = getIntent().getBooleanExtra("isWeiXin", false);
        finishAfterPay = getIntent().getBooleanExtra("isFinish", false);

        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        rlForeverFee.setSelected(true);
        ivForever.setSelected(true);

        userAgreement = getString(R.string.user_agree);
        // Makes the agreement and privacy phrases inside the agree text clickable. The callback
        // receives the clicked phrase: the user-agreement text opens web tag 3, and anything else
        // opens tag 4.
        SpannableString textLink = SpanUtils.makeClickable(this,
                getString(R.string.agree),
                R.color.color_395EFF, new SpanUtils.OnSpanClickListener() {
                    @Override
                    public void onClick(String result) {
                        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
                        clickEvent.setClickName("点击用户协议按钮");
                        clickEvents.add(clickEvents.size(), clickEvent);
                        currentBehavior.setList(clickEvents);
                        openWebView(userAgreement.equals(result) ? 3 : 4);
                        tvAgree.setHighlightColor(getResources().getColor(R.color.transparent));//设置点击后的颜色为透明
                    }
                }, userAgreement, getString(R.string.private_policy));
        tvAgree.setText(textLink);
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        getIntent().getStringArrayListExtra("picList");
        // Index 0 of the returned sizes is shown as total capacity, and the whole array goes to
        // usedRatio for the used fraction.
        long[] storageSizes = SystemInfoUtils.getStorageSizes(Environment.getDataDirectory());
        tvType.setText(Build.BRAND + Build.MODEL);
        tvTotalMemory.setText("运行内存" + SystemInfoUtils.totalMemoryText(this));
        tvStore.setText("存储容量" + SystemInfoUtils.formatBytes(storageSizes[0]));

        float percent = SystemInfoUtils.usedRatio(storageSizes);
        // A US locale fixes '.' as the decimal separator so Double.valueOf below can parse the
        // text. A ratio of 0.4567 becomes "45.67%", then 45.67, and the progress is set to 45.
        String toPercent = new DecimalFormat("0.00%", DecimalFormatSymbols.getInstance(Locale.US)).format(percent);
        String md5 = Md5Util.md5("12345");
        Log.d("sssssss", md5);

        tvPercent.setText(String.format(getResources().getString(R.string.store), toPercent));
        progress.setProgress(Double.valueOf(toPercent.replace("%", "")).intValue());

        // The countdown thread starts only after the views it updates are set up.
        startTimer();

        tvPriceForever.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceMonthe.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceMonthe3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Read just before loadProductDetail, which puts it in the request body.
        productId = getIntent().getIntExtra("productId", 0);
        deleteId = getIntent().getIntExtra("id_del", 0);

        // The two requests are asynchronous and independent, so their callbacks may arrive in
        // either order.
        loadProductDetail();
        loadPaySettings();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            LoadingDialogHelper.showLoading(this, getResources().getString(R.string.check_order_status_loading));
            checkOrderStatus();
        }
        if (requestCode == 20 && resultCode == RESULT_OK) {
            LoadingDialogHelper.showLoading(this, getResources().getString(R.string.check_order_status_loading));
            checkOrderStatus();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onBackPressed() {
        // With an empty leave tip the back press goes straight to the default behaviour; otherwise
        // the dialog shows the tip and this activity handles its buttons, where confirm finishes.
        exitDialog = new RestoreWarningDialog(PayActivity.this, deleteId);
        String leaveTip = productPresenter.getLeaveTip();
        if (TextUtils.isEmpty(leaveTip)) {
            super.onBackPressed();
        } else {
            exitDialog.setMessage(leaveTip);
            exitDialog.setListener(PayActivity.this);
            if (exitDialog != null) {
                exitDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop and cancels any pending status check. It then closes the page
        // record: it appends a leave click and this page to the copied path, stamps the leave
        // time, calls expire, appends the behaviour and hands the updated moves to the
        // application.
        super.onDestroy();
        timerRunning = false;
        OkGo.getInstance().cancelTag("check");
        LogUtils.e("支付界面----onDestroy");
        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        clickEvent.setClickName("离开支付界面");
        clickEvents.add(clickEvents.size(), clickEvent);
        currentBehavior.setList(clickEvents);

        pathList.add(pathList.size(), "支付界面");
        currentBehavior.setPath(pathList);

        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        currentBehavior.expire();

        behaviors.add(behaviors.size(), currentBehavior);
        userMoves.setBehaviors(behaviors);
        RecoveryApplication.instance.replaceMoves(userMoves);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCloseCancelClick(View view) {
        exitDialog.dismiss();
    }

    @Override
    public void onCloseConfirmClick(View view) {
        exitDialog.dismiss();
        finish();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WXEvent event) {
        reportPayCode(event.getCode());
        if (event.isSuccess()) {
            checkOrderStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("支付界面----onPause");
    }

    @Override
    protected void onRestart() {
        // Fires every time the activity returns from being stopped, for example after an external
        // payment app closes, and asks the user whether to check the payment.
        super.onRestart();
        LogUtils.e("支付界面----onRestart");
        showCheckPayDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("支付界面----onResume");
    }

    @Override
    protected void onStart() {
        // Starts a fresh behaviour record each time the page becomes visible. It takes the last
        // UserMovesNewBean from the application, copies its behaviour list, and seeds this page's
        // path from the path of that list's last behaviour. Because this runs again after
        // onRestart, earlier click events are dropped whenever the page comes back.
        super.onStart();
        LogUtils.e("支付界面----onStart");
        List<UserMovesNewBean> userMovesNewBeans = RecoveryApplication.instance.userMovesNew;
        userMoves = userMovesNewBeans.get(userMovesNewBeans.size() > 0 ? (RecoveryApplication.instance.userMovesNew.size() - 1) : RecoveryApplication.instance.userMovesNew.size());
        behaviors = new ArrayList<>();
        behaviors.addAll(userMoves.getBehaviors());
        currentBehavior = new UserMovesNewBean.UserMovesBeans();
        clickEvents = new ArrayList<>();
        pathList = new ArrayList<>();
        pathList.addAll(userMoves.getBehaviors().get(userMoves.getBehaviors().size() - 1).getPath());
        currentBehavior.setCurrent_page("支付界面");
        currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

    @Override
    protected void onStop() {
        // Only logs; any pending requests and the timer keep running until onDestroy.
        super.onStop();
        LogUtils.e("支付界面----onStop");
    }
}
