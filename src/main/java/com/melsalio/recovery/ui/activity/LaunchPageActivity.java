/*
 * Runs the splash screen. It picks a background by application package name, starts a user-moves
 * record, and lets the user into MainActivity only once an agreement flag is stored in this
 * activity's preferences. If "show" is already true, checkAgreement goes straight to enterMain.
 * Otherwise the privacy dialog appears, and declining it posts a message that opens a second
 * confirm dialog. Accepting either dialog stores true and calls enterMain, while declining the
 * second stores false and finishes. enterMain initialises the analytics and crash SDKs, completes
 * the moves record with the leave time, hands it to RecoveryApplication and starts MainActivity.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bai.one.R;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.view.ConfirmTwoDialog;
import com.melsalio.recovery.view.PrivacyDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class LaunchPageActivity extends BaseActivity {
    /**
     * Assigned by LaunchPageActivity_ViewBinding from the layout ids named in the annotations.
     */
    @BindView(R.id.tv_version)TextView textVersion;
    @BindView(R.id.iv_bg)ImageView iv_bg;
    @BindView(R.id.pgb)ProgressBar pgb;
    /**
     * pathList and behaviorList are created in initView and appended to in enterMain, which then
     * attaches them to currentMove and userMovesBean.
     */
    private List<String> pathList;
    private List<UserMovesNewBean.UserMovesBeans> behaviorList;
    private UserMovesNewBean userMovesBean;
    private UserMovesNewBean.UserMovesBeans currentMove;
    /**
     * Assigned near the end of initView, just before checkAgreement reads it.
     */
    private SharedPreferences prefs;
    private PrivacyDialog policyDialog;
    private ConfirmTwoDialog agreementDialog;
    /**
     * Built in enterMain, and only for the five package names that set up AppLog.
     */
    InitConfig appLogConfig;
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 2 is sent by the privacy dialog's cancel handler, so the second dialog opens
            // after the current click has been handled.
            switch (msg.what){
                case 1:
                    pgb.setVisibility(View.GONE);
                    showPolicyDialog();
                    break;
                case 2:
                    showAgreementDialog();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    private void showAgreementDialog(){
        // Created once and reused. The texts and listener are set again on each call.
        if (agreementDialog == null) {
            agreementDialog = new ConfirmTwoDialog(this);
        }
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.setTexts("",
                "\u60a8\u9700\u540c\u610f\u76f8\u5173\u534f\u8bae\u65b9\u53ef\u4f7f\u7528\u672c\u8f6f\u4ef6");
        agreementDialog.setListener(new ConfirmTwoDialog.ConfirmTwoDialogListener() {
            @Override
            public void onCancel(View v) {
                agreementDialog.dismiss();
                // Declining stores false so that the next launch asks again, then closes the
                // splash.
                prefs.edit().putBoolean("show", false).apply();
                finish();
            }
            @Override
            public void onConfirm(View v) {
                agreementDialog.dismiss();
                // Accepting stores true, so later launches skip both dialogs in checkAgreement.
                prefs.edit().putBoolean("show", true).apply();
                enterMain();
            }
        });
        // Keeps the dialog from being shown on a finishing activity or shown a second time.
        if (!this.isFinishing() && !agreementDialog.isShowing()){
            agreementDialog.show();
        }
    }
    private void showPolicyDialog(){
        if (policyDialog == null) {
            policyDialog = new PrivacyDialog(this);
        }
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.setTitle("\u7528\u6237\u9690\u79c1\u534f\u8bae");
        // The body text comes from R.string.str_userti, read through the base context's resources.
        policyDialog.showText(getBaseContext().getResources().getString(R.string.str_userti));
        policyDialog.setListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void onUserAgreementClick(View v) {
                // Both link handlers open UserPrivacyActivity with a tag (1 here, 0 below) and a
                // bundled asset page. The dialog stays open behind it.
                Intent intent = new Intent(LaunchPageActivity.this, UserPrivacyActivity.class);
                intent.putExtra("tag",1);
                intent.putExtra("url", "file:///android_asset/users.html");
                startActivity(intent);
            }
            @Override
            public void onPrivacyClick(View v) {
                Intent intent = new Intent(LaunchPageActivity.this, UserPrivacyActivity.class);
                intent.putExtra("tag",0);
                intent.putExtra("url", "file:///android_asset/privacy.html");
                startActivity(intent);
            }

            @Override
            public void onCancel(View v) {
                policyDialog.dismiss();
                // Nothing is stored here. The choice is deferred to the agreement dialog, which
                // opens through the handler.
                handler.sendEmptyMessage(2);
            }
            @Override
            public void onConfirm(View v) {
                policyDialog.dismiss();
                // Same result as confirming the agreement dialog: the flag is saved as true before
                // leaving.
                prefs.edit().putBoolean("show", true).apply();
                enterMain();
            }

            @Override
            public void onNextClick(View v) {
                // Stays on the same dialog and switches it to its other layout.
                policyDialog.showSecondaryLayout();
            }
        });
        if (!this.isFinishing() && !policyDialog.isShowing()){
            policyDialog.show();
        }
    }
    private void enterMain(){
        // Only the five package names below set up AppLog, and other packages go straight to the
        // crash and statistics SDKs. Each case runs the same steps with its own constructor
        // arguments, and dou.yin.one and dou.yin.two share the same ones.
        switch (getApplication().getPackageName()){
            case "dou.yin.wu":
                appLogConfig = new InitConfig("", "");
                appLogConfig.setUriConfig(0);
                // The logger forwards AppLog's messages and throwables to Log.d.
                appLogConfig.setLogger((message, throwable) -> Log.d("", message, throwable));
                appLogConfig.W(true);
                appLogConfig.U(true);
                appLogConfig.V(true);
                AppLog.init(this, appLogConfig);
                break;
            case "dou.yin.one":
                appLogConfig = new InitConfig("", "douyinone");
                appLogConfig.setUriConfig(0);
                appLogConfig.setLogger((message, throwable) -> Log.d("", message, throwable));
                appLogConfig.W(true);
                appLogConfig.U(true);
                appLogConfig.V(true);
                AppLog.init(this, appLogConfig);
                break;
            case "dou.yin.two":
                appLogConfig = new InitConfig("", "douyinone");
                appLogConfig.setUriConfig(0);
                appLogConfig.setLogger((message, throwable) -> Log.d("", message, throwable));
                appLogConfig.W(true);
                appLogConfig.U(true);
                appLogConfig.V(true);
                AppLog.init(this, appLogConfig);
                break;
            case "dou.yin.three":
                appLogConfig = new InitConfig("", "douyinthree");
                appLogConfig.setUriConfig(0);
                appLogConfig.setLogger((message, throwable) -> Log.d("", message, throwable));
                appLogConfig.W(true);
                appLogConfig.U(true);
                appLogConfig.V(true);
                AppLog.init(this, appLogConfig);
                break;
            case "dou.yin.five":
                appLogConfig = new InitConfig("", "douyinfive");
                appLogConfig.setUriConfig(0);
                appLogConfig.setLogger((message, throwable) -> Log.d("", message, throwable));
                appLogConfig.W(true);
                appLogConfig.U(true);
                appLogConfig.V(true);
                AppLog.init(this, appLogConfig);
                break;
            default:
                break;
        }
        // These run for every package, and only after the user has accepted, since enterMain is
        // reached only from a stored or freshly saved true flag.
        CrashReport.initCrashReport(getApplicationContext(), "", false);//bugly
        com.tendcloud.tenddata.TalkingDataSDK.init(getBaseContext(), "", "", "");//数据统计
        // add at size() appends, so two entries go on the end of the path list before it is
        // attached to the move.
        pathList.add(pathList.size(), "");
        pathList.add(pathList.size(), "");
        currentMove.setPath(pathList);
        // Together with the enter time set in initView, this leave time brackets the time spent on
        // the splash screen.
        currentMove.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        currentMove.expire();
        behaviorList.add(behaviorList.size(),currentMove);
        userMovesBean.setBehaviors(behaviorList);
        // The finished record is handed to the application object before MainActivity starts.
        RecoveryApplication.instance.addMovesNew(userMovesBean);
        RecoveryApplication.instance.loaded = false;
        startActivity(new Intent(this,MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    private void checkAgreement(){
        if (prefs.getBoolean("show", false)){
            enterMain();
        } else {
            showPolicyDialog();
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Fresh record objects are built on each initView call. Nothing from a previous run is
        // reused.
        userMovesBean = new UserMovesNewBean();
        currentMove = new UserMovesNewBean.UserMovesBeans();
        behaviorList = new ArrayList<>();
        pathList = new ArrayList<>();
        // A random UUID is stored on the first run where none is saved, and reused afterwards.
        if (PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "").isEmpty()) {
            PreferenceManager.getInstance().save(new PreferenceManager.Setting(PreferenceManager.Key.UUID, java.util.UUID.randomUUID().toString()));
        }
        // The device id is the stored UUID followed directly by DeviceUtils.getDeviceId, with no
        // separator.
        userMovesBean.setDevice_id(PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID,"")+ DeviceUtils.getDeviceId(this));
        userMovesBean.setPkg_name(DeviceUtils.getPackageName(this));
        currentMove.setCurrent_page("");
        currentMove.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        //全局设置背景图片
        switch (getApplication().getPackageName()){
            // The background is chosen by package name, and several names share one drawable. For
            // example, com.bai.one and kuai.shou.one both use splash_appicon_with_name15.
            case "com.bai.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name15);
                break;
            case "hw.data.one":
            case "vv.data.one":
            case "com.melsalio.recovery":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name1);
                break;
            // default sits in the middle of the switch, but Java still tries every case label
            // first. Only package names that match none of them get splash_appicon_with_name.
            default:
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name);
                break;
            case "app.data.a":
            case "com.shuju.hf":
            case "bd.cly.one":
            case "com.yue.le":
            case "bd.xly.two":
            case "sx.shuju.ahsoux":
            case "com.sx.eight":
            case "sg.yy.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name3);
                break;
            case "app.data.b":
            case "qi.da.two":
            case "com.sx.six":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name4);
                break;
            case "app.data.c":
            case "com.shuju.gl":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name2);
                break;
            case "dou.yin.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name11);
                break;
            case "dou.yin.san":
            case "bdweb.sulv.six":
            case "dou.yin.two":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name6);
                break;
            case "bd.jd.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name5);
                break;
            case "bd.mq.two":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name11);
                break;
            case "sgsx.shuju.ahsoux":
            case "oppo.data.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name7);
                break;
            case "uc.api.one":
            case "bd.hk.one":
            case "can.die.two":
            case "bd.xin.two":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name8);
                break;
            case "uc.web.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name9);
                break;
            case "bd.chun.three":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name10);
                break;
            case "dou.yin.three":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name13);
                break;
            case "dou.yin.five":
            case "dou.yin.wu":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name12);
                break;
            case "bd.mq.ba":
            case "bd.xue.two":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name14);
                break;
            case "bd.mq.six":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name6);
                break;
            case "kuai.shou.one":
                iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name15);
                break;
        }
        Log.e("",""+getApplication().getPackageName());
        // getPreferences opens a file private to this activity, so the "show" flag is kept apart
        // from other activities' preferences. It must be assigned before checkAgreement runs
        // below.
        prefs = getPreferences(Context.MODE_PRIVATE);
        // This may call enterMain, which finishes the activity, before the version text below is
        // set.
        checkAgreement();
        // Shows the version name returned by AppVersionUtils.
        textVersion.setText(""+ com.mivitix.tools.util.AppVersionUtils.getVersionName(this));
    }
}
