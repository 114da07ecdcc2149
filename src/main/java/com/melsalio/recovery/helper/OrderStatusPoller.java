/*
 * Polls a payment server for an order's status and acts on the answer inside an Activity.
 * startPolling schedules a Timer that, after 3 seconds and then every 4 seconds, builds a signed
 * request carrying the device id, order number and pay type, and posts it with OkGo. A status of 2
 * or 3 in the reply stops the timer and shows a toast; status 2 also finishes the Activity with
 * RESULT_OK. The stopped flag links the response callback to the timer thread. The clipboard and
 * image-saving helpers use the same Context, which must be an Activity because the success path
 * casts it.
 */
package com.melsalio.recovery.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.BitmapSaver;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.BodyRequest;
import okhttp3.FormBody;


import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderStatusPoller {
    private Timer timer;
    private TimerTask timerTask;
    private Context context;
    /**
     * Declared volatile because the Timer thread reads it while stopPolling, called from the
     * response callback, writes it.
     */
    private volatile boolean stopped = false;
    private String orderNo;
    private int payType;

    public OrderStatusPoller(Context context) {
        this.context = context;
    }

    public void startPolling(final String orderNo, final int payType) {
        // Kept in fields so that release can repeat the same check outside the timer.
        this.orderNo = orderNo;
        this.payType = payType;
        // stopPolling cancels only the Timer and task held in these fields.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // 执行查询订单状态的操作
                if (!stopped) {
                    // 执行查询订单状态的方法
                    checkOrderStatus(orderNo, payType);
                }
            }
        };
        // 3秒后开始轮询，间隔4秒
        timer.schedule(timerTask, 3 * 1000, 4 * 1000);

    }

    public void stop() {
        stopPolling();
    }

    /**
     * Checks the order once now, as each tick of the polling does.
     */
    public void release() {
        // Bypasses the stopped flag. It needs startPolling to have run first, otherwise orderNo is
        // null and payType is 0 in the request.
        checkOrderStatus(orderNo, payType);
    }

    /**
     * Lets the checks run again after a paid or failed answer stopped them.
     */
    public void reset() {
        stopped = false;
    }

    private void checkOrderStatus(String orderNo, int payType) {
        // The device id is the stored UUID preference, or an empty string when it is unset,
        // followed by the device code.
        String deviceId = PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID,"") + DeviceUtils.getDeviceCode(context) ;
        // Built by string concatenation, with pay_type written as a bare JSON number and the other
        // two values as strings.
        String body = "{\"device_id\":\"" +  deviceId + "\",\"order_no\":\"" + orderNo + "\",\"pay_type\":" + payType + "}";

        Log.d("body", body);

        String version = "v156789";

        long timestamp = System.currentTimeMillis() / 1000;

        // The sign header is the MD5 of this exact string. It repeats the body's JSON with its
        // fields in alphabetical key order, so any change to body must be made here too.
        String signTemp = "clientid=12345&request_data={\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID,"") + DeviceUtils.getDeviceCode(context) + "\",\"order_no\":\"" + orderNo + "\",\"pay_type\":" + payType + "}&source=1&timestamp=" + timestamp + "&version=" + version;

        Log.d("signTemp", signTemp);

        String sign = Md5Util.md5(signTemp);

        Log.d("sign", sign);


        // The signature travels as a header next to the common parameters from ReportInfo, while
        // the body holds only the encoded request data.
        HttpHeaders params = ReportInfo.buildCommonParams();
        params.put("sign", sign);

        CharEncoder charEncoder = new Base64Encoder();

        String json = "{\"request_data\":\"" + charEncoder.encode(body.getBytes()) + "\"}";
        FormBody.Builder builder = new FormBody.Builder();

        // The JSON body is sent as a single form field named request_data, encoded through the
        // Base64Encoder subclass of CharEncoder.
        builder.add("request_data", charEncoder.encode(body.getBytes()));
        FormBody requestBody = builder.build();

        BodyRequest request = (BodyRequest) OkGo.post("https://api.payment.example/v1_0/check_order").headers(params);
        // 添加请求体
        BodyRequest bodyRequest = request.upRequestBody(requestBody);

        ((PostRequest) bodyRequest).tag("check").execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) {
                // The response body is left unread here, so onSuccess can still read it from the
                // raw okhttp response.
                return null;
            }

            @Override
            public void onError(Response<String> exception) {
                super.onError(exception);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // order_status 为 2 表示支付成功，为 3 表示支付失败
                try {
                    // Expects a reply shaped like {result:{info:{order_status:n}}}. A missing key
                    // or an unreadable body throws, the exception is only printed, and polling
                    // goes on at the next tick.
                    JSONObject jsonObject = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    JSONObject result = jsonObject.getJSONObject("result");
                    // 解析result部分，获取info和order_status
                    JSONObject info = result.getJSONObject("info");
                    int order_status = info.getInt("order_status");

                    // Any status other than 2 or 3 leaves the timer running for the next check.
                    if(order_status == 2){
                        stopPolling();
                        ToastUtils.showShort("支付成功");

                        // The showDialog extra reaches the caller through setResult before the
                        // Activity finishes.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("showDialog", true);
                        ((Activity) context).setResult(Activity.RESULT_OK, resultIntent);
                        ((Activity) context).finish();
                    } else if(order_status == 3){
                        stopPolling();
                        ToastUtils.showShort("支付失败");
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void stopPolling() {
        // Requires startPolling to have run, since timer and timerTask are only set there. The
        // flag also makes any tick that starts afterwards skip the check.
        timer.cancel();
        timerTask.cancel();
        stopped = true;
    }

    public void copyToClipboard(String str) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed; only str becomes the clip text.
        ClipData clip = ClipData.newPlainText("RecoverData", str);
        clipboard.setPrimaryClip(clip);
    }

    public boolean saveImage(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        // The file name is the current time in milliseconds plus .jpg, so two saves within the
        // same millisecond get the same name.
        boolean success = BitmapSaver.saveBitmap(context, bitmap, System.currentTimeMillis() + ".jpg");
        if(success){
            ToastUtils.showShort("保存成功");
        }else {
            ToastUtils.showShort("保存失败");
        }
        return success;
    }

    // 空实现
    public void onCreate() {
    }

    // 空实现
    public void onDestroy() {
    }

}
