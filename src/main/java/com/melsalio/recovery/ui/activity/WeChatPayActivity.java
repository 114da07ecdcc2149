/*
 * Pay page with three buttons: copy the pay link, launch the app with package name com.tencent.mm,
 * and call payHelper.release(). initView dismisses the loading dialog made in initData, so
 * initData must run first. Each resume after the first shows a confirm dialog, whose confirm
 * button also calls payHelper.release().
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bai.one.R;
import com.blankj.utilcode.util.ToastUtils;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.helper.OrderStatusPoller;
import com.melsalio.recovery.view.ConfirmDialog;
import com.melsalio.recovery.view.LoadingDialog;

public class WeChatPayActivity extends BaseActivity implements ConfirmDialog.ConfirmDialogListener {
    private Button openWeChatButton;
    private Button copyButton;
    private Button checkOrderButton;
    private LoadingDialog loadingDialog;
    private OrderStatusPoller payHelper;
    private String payUrl;
    private ConfirmDialog confirmDialog;
    /**
     * Starts true so the resume that opens the page is skipped; it stays false afterwards.
     */
    private Boolean skipNextResume = true;

    private void copyLink(View v) {
        // A null or empty link shows a toast instead of copying.
        if (!TextUtils.isEmpty(payUrl)) {
            payHelper.copyToClipboard(payUrl);
            ToastUtils.showShort("复制成功");
        } else {
            ToastUtils.showShort("链接是空的，请重新进入当前页面");
        }
    }

    private void openWeChat(View v) {
        try {
            // The launch intent is null when that package is not installed or has no launcher; any
            // exception from starting it is caught and printed.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPayOrder(View v) {
        // Does the same as confirming the dialog, without asking.
        payHelper.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_pay;
    }

    @Override
    public void initData() {
        // reset is called on the new poller before the page uses it.
        payHelper = new OrderStatusPoller(this);
        payHelper.reset();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showMessage("请求中...");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        openWeChatButton = (Button) findViewById(R.id.btn_open_wechat);
        checkOrderButton = (Button) findViewById(R.id.btn_check_order);
        copyButton = (Button) findViewById(R.id.btn_copy);
        copyButton.setOnClickListener(v -> copyLink(v));
        openWeChatButton.setOnClickListener(v -> openWeChat(v));
        checkOrderButton.setOnClickListener(v -> checkPayOrder(v));
        // The pay link comes with the intent, as on the other pay pages; the page is then ready.
        payUrl = getIntent().getStringExtra("url");
        // Closes the dialog shown in initData.
        loadingDialog.dismiss();
    }


    @Override
    public void onCancel(View v) {
        confirmDialog.dismiss();
    }

    @Override
    public void onConfirm(View v) {
        // The dialog is closed before release runs.
        confirmDialog.dismiss();
        payHelper.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes from opening the page; later ones follow a return from WeChat
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Built once, on the first resume that is not skipped, and reused after that.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTexts("确定已完成支付？", "是否检测支付结果？");
            confirmDialog.setListener(this);
        }
        // Shown on every later resume, so each return to the page asks again.
        confirmDialog.show();
    }
}
