package com.melsalio.recovery.leavetip;

import android.content.Context;
import android.util.Log;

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
import com.lzy.okgo.request.base.Request;
import okhttp3.FormBody;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveTipLoader {

    private String leaveTip = "";
    private Context context;

    public LeaveTipLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns "" until the response callback has stored a tip.
     */
    public String getLeaveTip() {
        return leaveTip;
    }

    public void requestLeaveTip(int pid) {

        // device_id is the stored UUID (or "") joined directly to the device id. product_id goes
        // in unquoted as a JSON number.
        String request_data = "{\"device_id\":"
                + "\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceId(context) + "\""
                + ",\"product_id\":" + pid + "}";

        Log.d("body", request_data);

        String clientID = "12345";

        String source = "1";

        String version = "v156789";

        // Seconds, not milliseconds; 1700000000123 ms becomes 1700000000.
        long nowTime = System.currentTimeMillis() / 1000;

        // The signed string uses the plain JSON request_data, not the Base64 form that is sent.
        String entryDecodeString = "clientid=" + clientID + "&request_data=" + request_data + "&source=" + source + "&timestamp=" + nowTime + "&version=" + version;

        Log.d("signTemp", entryDecodeString);

        String sign = Md5Util.md5(entryDecodeString);

        Log.d("sign", sign);

        HttpHeaders params = ReportInfo.buildCommonParams();

        params.put("sign", sign);

        CharEncoder charEncoder = new Base64Encoder();

        String post_data = "{\"request_data\":" + "\"" + charEncoder.encode(request_data.getBytes()) + "\"}";

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("request_data", charEncoder.encode(request_data.getBytes()));

        FormBody body = builder.build();

        Request request = OkGo.post("https://api.service.example/v1_0/product_leave_tip");
        request.headers(params);
        request.upRequestBody(body);
        request.headers(params);
        request.upRequestBody(body);
        request.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // On a parse or read failure, leaveTip keeps its previous value.
                    JSONObject result = new JSONObject(new String(response.getRawResponse().body().bytes())).getJSONObject("result");

                    leaveTip = result.getString("leave_tip");

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String convertResponse(okhttp3.Response okHttpResponse) {
                return null;
            }
        });
    }
}
