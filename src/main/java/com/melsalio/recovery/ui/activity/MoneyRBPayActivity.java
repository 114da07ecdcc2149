/*
 * Shows a payment QR code for a URL passed in the Intent, with the amount from a RainBowPayBean
 * and an order number. It runs a fixed 180-second validity countdown while polling the order
 * status. initViews reads the extras, renders the code, and starts the countdown thread and the
 * OrderStatusPoller. The thread hands each tick to a main-thread Handler, which on expiry marks
 * the payment finished so the save button closes the screen. A successful save leads to a dialog
 * that can start another app by package name, and onDestroy ends the loop and the polling. Leaving
 * through the toolbar sets RESULT_OK before finishing.
 */
package com.melsalio.recovery.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bai.one.R;
import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.RainBowPayBean;
import com.melsalio.recovery.helper.OrderStatusPoller;
import com.melsalio.recovery.util.QrCodeHelper;
import com.melsalio.recovery.util.SpannableTextBuilder;
import com.melsalio.recovery.view.WechatScanTipDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoneyRBPayActivity extends BaseActivity implements View.OnClickListener {
    private RainBowPayBean payBean;
    private TextView tvPrice, tvCopy, tvOrder, tvQrcodeTip, tvInvalidate;
    private ImageView ivQrcode;
    private Button btnDownloadImg;
    private BitmapDrawable qrDrawable;
    private Toolbar toolbar;
    private TextView tvTitle;
    private SpannableTextBuilder qrTipBuilder;
    private OrderStatusPoller payHelper;

    /**
     * Seconds left before the code expires; set to 180 in initViews and decremented once a second
     * by the countdown thread.
     */
    private int timeoutSeconds = 0;
    /**
     * True after expiry, which turns the download button into a close action.
     */
    private boolean payFinished = false;
    /**
     * Written in onDestroy and read by the countdown loop on each pass, so the loop stops within
     * about a second.
     */
    private boolean destroyed = false;
    /**
     * The Intent's "url" extra; whether it is present, not the bean, decides whether the screen
     * gets filled in.
     */
    private String payUrl;
    private String orderNo;

    private void openWechat() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // Requires a launch intent for the package and an activity that resolves it; otherwise it
        // only logs.
        if (intent != null && getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("MoneyCatPayActivity", "resolveActivity  null");
        }
    }

    private void showSaveDialog() {
        WechatScanTipDialog dialog = new WechatScanTipDialog(MoneyRBPayActivity.this);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openWechat();
            }
        });
        dialog.show();
    }

    /**
     * Main-looper Handler through which the countdown thread touches views. Message 1 is a tick
     * with minutes in arg1 and seconds in arg2; message 2 is expiry.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String minutes = "" + msg.arg1;
                    // Zero-pads to two characters: 9 becomes "09" while 15 stays "15".
                    minutes = minutes.length() == 1 ? "0" + minutes : minutes;
                    String second = "" + msg.arg2;
                    second = second.length() == 1 ? "0" + second : second;
                    showCountdown(minutes, second);
                    break;
                case 2:
                    tvInvalidate.setVisibility(View.VISIBLE);
                    payFinished = true;
                    btnDownloadImg.setText(R.string.arrow_left);
                    break;
            }
        }
    };

    private void showCountdown(String minutes, String second) {
        tvQrcodeTip.setText("");
        // Clearing first makes each tick rebuild the whole tip rather than append to the last one.
        qrTipBuilder.clear();
        qrTipBuilder.addText(getString(R.string.qrcode_tip), 16, Color.WHITE);
        qrTipBuilder.addText(minutes, 20, Color.RED);
        qrTipBuilder.addText("分", 16, Color.WHITE);
        qrTipBuilder.addText(second, 20, Color.RED);
        qrTipBuilder.addText("秒，失效勿付", 16, Color.WHITE);
        qrTipBuilder.applyTo(tvQrcodeTip);
    }

    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (payBean == null) {
                Log.e("MoneyCatPayActivity", "moneyCatPayBean = null");
                return;
            }
            // The first pass decrements to 179 before reporting, so the tip starts at 02:59 and
            // reaches 00:00 after about 180 seconds.
            while (timeoutSeconds > 0 && !destroyed) {
                timeoutSeconds--;
                Log.i("MoneyCatPayActivity", "timeOutInSecond:" + timeoutSeconds);
                int min = timeoutSeconds / 60;
                int second = timeoutSeconds % 60;
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = min;
                message.arg2 = second;
                handler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Sent whether the loop ended by reaching zero or by the destroyed flag.
            handler.sendEmptyMessage(2);
        }
    };

    @Override
    public void initData() {
        // Must run before initViews, which calls startPolling on this helper.
        payHelper = new OrderStatusPoller(this);
    }

    public BitmapDrawable createQrDrawable(String url) {
        Bitmap bitmap = QrCodeHelper.createQrCode(url);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_go_pay;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        tvQrcodeTip = (TextView) findViewById(R.id.tv_qrcode_tip);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tvInvalidate = (TextView) findViewById(R.id.tv_invalidate);
        btnDownloadImg = (Button) findViewById(R.id.btn_download_img);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.wechat_pay);
        tvCopy.setOnClickListener(this);
        btnDownloadImg.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives RESULT_OK only through the toolbar's back arrow; other ways
                // of finishing set no result here.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        Log.e("MoneyCatPayActivity", "brand:" + Build.BRAND + "  model:" + Build.MODEL + "  man:" + Build.MANUFACTURER);
        getIntent().getIntExtra("tag", 0);
        payUrl = getIntent().getStringExtra("url");
        orderNo = getIntent().getStringExtra("orderNo");
        // All extras are read before the null check, so orderNo and payBean are set even when the
        // screen stays empty.
        payBean = (RainBowPayBean) getIntent().getSerializableExtra("wxPayBean");
        if (payUrl == null) {
            return;
        }
        try {
            // On an UnsupportedEncodingException the image view simply stays empty; no fallback
            // image is loaded here.
            qrDrawable = createQrDrawable(URLDecoder.decode(payUrl, "utf-8"));
            ivQrcode.setImageDrawable(qrDrawable);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tvPrice.setText("￥" + payBean.getMoney());
        // The order id shown comes from the Intent's orderNo extra, not from the bean.
        tvOrder.setText(String.format(getString(R.string.pay_order_id), orderNo));
        timeoutSeconds = 180;
        // Must exist before the countdown starts, because the Handler's first tick calls
        // showCountdown with it.
        qrTipBuilder = new SpannableTextBuilder();
        // Only the countdown is submitted; shutdown refuses further tasks but lets it finish.
        ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        threadPool.execute(countdownTask);
        // The pool's threads end once the countdown returns.
        threadPool.shutdown();

        // fixed pay type of this payment channel
        payHelper.startPolling(orderNo, 6);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            // Copies the bean's money text; a missing bean or amount shows an error toast instead.
            if (payBean != null && payBean.getMoney() != null) {
                payHelper.copyToClipboard(payBean.getMoney());
                ToastUtils.showShort("复制成功");

            } else {
                ToastUtils.showShort("数据异常，请重新进入");
            }
        } else if (v.getId() == R.id.btn_download_img) {
            // Once expired, the button closes the screen. Until then it saves the displayed QR
            // drawable and shows the tip dialog only when saving succeeds.
            if (payFinished) {
                finish();
            } else {
                boolean done = payHelper.saveImage((BitmapDrawable) ivQrcode.getDrawable());
                if (done) {
                    showSaveDialog();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown at its next check and stops the status polling.
        destroyed = true;
        payHelper.stop();
    }

}
