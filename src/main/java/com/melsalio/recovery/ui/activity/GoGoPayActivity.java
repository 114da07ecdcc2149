/*
 * Shows a payment QR code for an order handed over in the launching intent, counts down how long
 * the code stays valid, and polls the order's status while the screen is open. initView reads the
 * GoGoPayBean, draws the QR bitmap, starts countdownTask on a pool thread and starts
 * OrderStatusPoller. Each second the countdown thread sends a message to the main-looper handler,
 * which formats the time and rebuilds the tip text. When the countdown ends, the handler marks the
 * code expired, which blocks saving the image. onDestroy sets destroyed so the loop stops, and it
 * stops the poller.
 */
package com.melsalio.recovery.ui.activity;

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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bai.one.R;
import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.GoGoPayBean;
import com.melsalio.recovery.helper.OrderStatusPoller;
import com.melsalio.recovery.util.QrCodeHelper;
import com.melsalio.recovery.util.SpannableTextBuilder;
import com.melsalio.recovery.view.WechatScanTipDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoGoPayActivity extends BaseActivity implements View.OnClickListener{
    private TextView priceView,copyView,orderView,qrTipView,invalidateView;
    private ImageView qrImageView;
    private Button downloadButton;
    private Toolbar toolbar;
    private TextView titleView;
    private GoGoPayBean payBean;
    /**
     * Seconds left on the code. It is set once in initView from the bean's timeout in minutes, and
     * only the countdown thread decrements it.
     */
    private int remainingSeconds = 0;
    /**
     * The handler sets timedOut when the countdown ends. onDestroy sets destroyed, and the
     * countdown loop reads it to stop early.
     */
    private boolean timedOut = false,destroyed = false;
    /**
     * Read from the "payType" extra, defaulting to 4 when the extra is absent, and passed to the
     * poller together with the pay id.
     */
    private int payType = 4;
    private SpannableTextBuilder qrTipBuilder;
    /**
     * Kept so that the same drawable that is shown can later be saved. It stays null when no bean
     * arrived.
     */
    private BitmapDrawable qrDrawable;
    private OrderStatusPoller payPresenter;
    // what == 1: countdown tick (arg1 minutes, arg2 seconds); what == 2: QR code expired
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the main thread, so the views can be touched here even though the messages
            // come from the countdown thread.
            switch (msg.what) {
                case 1:
                    // Pads each part to two digits: 5 minutes 7 seconds becomes "05" and "07",
                    // while values of 10 or more pass through unchanged.
                    String min = "" + msg.arg1;
                    if (min.length() == 1){
                        min = "0" + min;
                    }
                    String sec = "" + msg.arg2;
                    if (sec.length() == 1){
                        sec = "0" + sec;
                    }
                    showPayCode(min, sec);
                    break;
                // Arrives once, after the countdown loop ends or breaks. From then on the download
                // button does nothing.
                case 2:
                    invalidateView.setVisibility(View.VISIBLE);
                    timedOut = true;
                    break;
            }
        }
    };
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Without a bean there is no timeout to count, so neither a tick nor the expiry
            // message is sent.
            if (payBean == null) {
                Log.e("gogo", "goGoPayBean = null");
                return;
            }
            // Decrements before reporting, so a 15-minute timeout (900 seconds) first shows 14:59
            // and the last tick shows 00:00. A timeout of 0 skips the loop and expires at once.
            while (remainingSeconds > 0) {
                remainingSeconds--;
                // Checked after each decrement, so the loop ends about a second after onDestroy at
                // most. The expiry message below is still sent.
                if (destroyed) {
                    break;
                }
                Log.i("GoGoPayActivity", "timeOutInSecond:" + remainingSeconds);
                int minutes = remainingSeconds / 60;
                int seconds = remainingSeconds % 60;
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = minutes;
                message.arg2 = seconds;
                handler.sendMessage(message);
                try {
                    // One-second pause between ticks. An interrupt is only logged, and the loop
                    // goes on.
                    Thread.sleep(DateUtils.SECOND_IN_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            handler.sendEmptyMessage(2);
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_go_go_pay;
    }

    @Override
    public void initPresenter() {
        payPresenter = new OrderStatusPoller(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        priceView = (TextView) findViewById(R.id.tv_price);
        copyView = (TextView) findViewById(R.id.tv_copy);
        orderView = (TextView) findViewById(R.id.tv_order);
        qrTipView = (TextView) findViewById(R.id.tv_qrcode_tip);
        qrImageView = (ImageView) findViewById(R.id.iv_qrcode);
        invalidateView = (TextView) findViewById(R.id.tv_invalidate);
        downloadButton = (Button) findViewById(R.id.btn_download_img);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(R.string.wechat_pay);
        copyView.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Log.e("GoGoPayActivity","brand:"+Build.BRAND+"  model:"+Build.MODEL+""+Build.MANUFACTURER);
        // Both extras come from the starting intent. When "gogo" is missing the method returns
        // here, so no QR code, countdown or polling is started.
        payBean = (GoGoPayBean) getIntent().getSerializableExtra("gogo");
        payType = getIntent().getIntExtra("payType",4);
        if (payBean == null) return;
        qrDrawable = createQrDrawable(payBean.getPayUrl());
        qrImageView.setImageDrawable(qrDrawable);
        priceView.setText(payBean.getReallyPrice() + "");
        orderView.setText(String.format(getString(R.string.pay_order_id), payBean.getOrderId()));
        // Must be set before the countdown starts, because the task reads it on its first pass.
        remainingSeconds = payBean.getTimeOut() * 60;
        qrTipBuilder = new SpannableTextBuilder();
        ExecutorService countdownPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        countdownPool.execute(countdownTask);
        // The pool's threads end once the countdown returns.
        countdownPool.shutdown();
        // Polling uses the pay id from the bean together with the pay type read above.
        payPresenter.startPolling(payBean.getPayId(),payType);
    }
    /**
     * Wraps the QR bitmap built from the pay URL in a drawable bound to this activity's resources.
     */
    public BitmapDrawable createQrDrawable(String url){
        Bitmap qrCode = QrCodeHelper.createQrCode(url);
        return new BitmapDrawable(getResources(),qrCode);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_copy) {
            // The copy action needs a price. Without one it shows a toast and returns.
            if (payBean == null || payBean.getReallyPrice() == null) {
                ToastUtils.showShort("");
                return;
            }
            payPresenter.copyToClipboard(payBean.getReallyPrice());
            ToastUtils.showShort("");
        } else if (view.getId() == R.id.btn_download_img) {
            // Saving is refused before a QR code exists and once the countdown has marked the code
            // expired.
            if (qrDrawable == null) {
                return;
            }
            if (timedOut) {
                return;
            }
            // The follow-up dialog appears only when the poller reports that the save succeeded.
            if (payPresenter.saveImage(qrDrawable)) {
                showSaveDialog();
            }
        }
    }
    private void showSaveDialog() {
        WechatScanTipDialog dialog = new WechatScanTipDialog(this);
        // Confirming dismisses the dialog first, then hands off to launchWeChat.
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                launchWeChat();
            }
        });
        dialog.show();

    }
    private void launchWeChat() {
        // The package's launch intent is used only if some activity resolves it. Otherwise only an
        // error is logged.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null && getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK with CLEAR_TOP starts the other app in its own task and clears activities
            // above its target there.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // Resolution was checked above, but the start can still fail, so the exception is
                // caught and logged.
                startActivity(intent);
            } catch (ActivityNotFoundException ane) {
                ane.printStackTrace();
            }
        } else {
            Log.e("GoGoPayActivity","resolveActivity  null");
        }
    }
    private void showPayCode(String min,String second){
        // Called once per tick. The builder is cleared and refilled so that text does not pile up
        // across ticks.
        qrTipView.setText("");
        qrTipBuilder.clear();
        // Builds five segments in order: the tip at size 16 in white, minutes at 20 in red, a
        // white 16-size segment, seconds at 20 in red and a final white 16-size segment.
        qrTipBuilder.addText(getString(R.string.qrcode_tip),16, Color.WHITE);
        qrTipBuilder.addText(min,20,Color.RED);
        qrTipBuilder.addText("",16,Color.WHITE);
        qrTipBuilder.addText(second,20,Color.RED);
        qrTipBuilder.addText("",16,Color.WHITE);
        qrTipBuilder.applyTo(qrTipView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown loop reads this flag and stops. The poller is stopped as well, so status
        // checks end with the screen.
        destroyed = true;
        payPresenter.stop();
    }
}
