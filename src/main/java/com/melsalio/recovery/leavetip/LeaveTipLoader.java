package com.melsalio.recovery.leavetip;

import android.content.Context;
import android.util.Log;

import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;

import e.h.a.j.d_2;
import e.h.a.k.b.c_2;

import i.f0;
import i.t;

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

        e.h.a.j.a_2 params = ReportInfo.buildCommonParams();

        params.l("sign", sign);

        CharEncoder charEncoder = new Base64Encoder();

        String post_data = "{\"request_data\":" + "\"" + charEncoder.encode(request_data.getBytes()) + "\"}";

        t.a_2 builder = new t.a_2();
        builder.a("request_data", charEncoder.encode(request_data.getBytes()));

        t body = builder.b();

        c_2 request = e.h.a.a_2.m("https://api.service.example/v1_0/product_leave_tip");
        request.p(params);
        request.x(body);
        request.p(params);
        request.x(body);
        request.d(new e.h.a.d.a_2<String>() {
            @Override
            public void c(d_2<String> response) {

                try {
                    // On a parse or read failure, leaveTip keeps its previous value.
                    JSONObject result = new JSONObject(new String(response.d().m().n())).getJSONObject("result");

                    leaveTip = result.getString("leave_tip");

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String f(f0 okHttpResponse) {
                return null;
            }
        });
    }
}
