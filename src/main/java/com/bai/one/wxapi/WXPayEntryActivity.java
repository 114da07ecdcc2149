/*
 * Both entry paths, a fresh launch and a new intent to the running instance, go through
 * api.handleIntent, which calls onResp with the SDK's response. onResp publishes the outcome on
 * the default EventBus and closes the screen, so the page that started the payment must be
 * registered to see the result.
 */
package com.bai.one.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melsalio.recovery.Event.WXEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat app opens this screen with the result of a pay request; it hands the result on to
 * the pay page as a WXEvent and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any errCode other than 0, a cancel included, is reported as a failure; the code's text
        // is kept for the receiver.
        EventBus.getDefault().post(new WXEvent(String.valueOf(resp.errCode), resp.errCode == 0));
        finish();
    }
}
