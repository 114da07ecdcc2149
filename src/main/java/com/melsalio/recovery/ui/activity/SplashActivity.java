/*
 * Runs the launch screen: it records a behaviour entry for this visit, gets the user's consent,
 * asks for the phone-state permission and then opens MainActivity. initData picks a splash
 * background by package id and calls checkAgreement. If consent was stored earlier it goes
 * straight to the permission request. Otherwise loadWebConfig fetches the privacy text from the
 * server, and message 1 on the main-looper handler shows it in the privacy dialog. Declining leads
 * through message 2 to a second agreement dialog, which closes the app if declined again. Both
 * permission outcomes append to the same behaviour record, hand it to RecoveryApplication and then
 * start MainActivity.
 */
package com.melsalio.recovery.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bai.one.R;
import com.baidu.mobads.action.BaiduAction;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.ActBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.view.ConfirmTwoDialog;
import com.melsalio.recovery.view.PrivacyDialog;
import com.google.gson.Gson;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import okhttp3.FormBody;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity  {
    /**
     * Holds the config parsed by the latest successful loadWebConfig call. It stays null until one
     * succeeds, which is why the privacy dialog is only reached through message 1.
     */
    ActBean actBean;
    /**
     * Index table for loadWebConfig. For example, index 4 requests "private_content" and index 3
     * requests "user_agree".
     */
    String[] actTypes = {"about_us", "problem_list", "contact_kefu", "user_agree", "private_content","feedback_pay",
            "wechat_pay_hupijiao","wechat_pay_gogo"};
    private SharedPreferences prefs;
    private ConfirmTwoDialog agreementDialog;
    private PrivacyDialog privacyDialog;
    /**
     * Bound to the main looper, so the dialogs are always built on the UI thread whatever thread
     * posts the message. Message 1 follows a successful config load, and message 2 follows a
     * declined privacy dialog.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    pgb.setVisibility(View.GONE);
                    showPrivacyDialog();
                    break;
                case 2:
                    showAgreementDialog();
                    break;

            }

        }
    };

    /**
     * Requests the content for actTypes[i] for this device; i must be 0 to 7. On success it fills
     * actBean and sends message 1. A failed request or parse hides the progress bar and says so.
     */
    private void loadWebConfig(final int i) {
        pgb.setVisibility(View.VISIBLE);
        // The device id is the stored UUID plus the device suffix, the same id that initData puts
        // on the behaviour record.
        String requestData = "{" +
                "\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceIdSuffix(this) + "\"," +
                "\"act_type\":\"" + actTypes[i] + "\"" +
                "}";
        //时间戳
        long timestamp = System.currentTimeMillis() / 1000;
        //代排序参数
        String signTemp = "clientid=" + 12345 + "&" + "request_data=" + requestData + "&" + "source=" + 1 + "&" + "timestamp=" + timestamp + "&version=v156789";
        // The sign string lists its keys in alphabetical order: clientid, request_data, source,
        // timestamp, version. The timestamp is in seconds, so 1234567 ms becomes 1234. The MD5 of
        // this string goes out as the "sign" header beside the common headers.
        Log.e("1111111", signTemp.toString());
        Log.d("signTemp", signTemp);
        //排序后的签名
        String sign = Md5Util.md5(signTemp);
        Log.d("sign", sign);
        HttpHeaders params = ReportInfo.buildCommonParams();
        params.put("sign", sign);
        CharEncoder encoder = new Base64Encoder();
        String postData = "{\"request_data\":" + "\"" + encoder.encode(requestData.getBytes()) + "\"" + "}";
        // The form field carries the Base64 of the same JSON that was signed, so the signature
        // covers the plain JSON, not the encoded form.
        FormBody.Builder body = new FormBody.Builder();
        body.add("request_data", encoder.encode(requestData.getBytes()));
        FormBody request = body.build();
        // convertResponse returns null, so onSuccess parses the raw OkHttp body itself instead of
        // using a converted value.
        OkGo.<String>post("https://api.service.example/v1_0/get_webset").headers(params).upRequestBody(request).execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result;
                // Any exception while reading or parsing is passed to onError. A malformed reply
                // therefore gives the same toast and hidden progress bar as a network failure.
                try {
                    result = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    Gson gson = new Gson();
                    actBean = gson.fromJson(result.getString("result"), ActBean.class);
                    Log.d("测试接口", actBean.getInfo().getContent());
                    // Sending a message instead of calling showPrivacyDialog directly moves the
                    // dialog work onto the main looper.
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                pgb.setVisibility(View.GONE);
                Toast.makeText(SplashActivity.this, "数据异常，请重新进入", Toast.LENGTH_SHORT).show();
            }


            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }

    /**
     * The "show" flag is true only after the user confirms one of the two dialogs. For example, a
     * first launch has no flag, defaults to false and loads "private_content".
     */
    private void checkAgreement() {
        if (prefs.getBoolean("show", false)) {
            requestPhonePermission();
        } else {
            loadWebConfig(4);
        }
    }
    /**
     * The dialog is created once and reused, and the listener is reset on every call. Cancel
     * stores false and closes the activity. Confirm stores true and goes on to the permission
     * request.
     */
    private void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new ConfirmTwoDialog(this);
        }
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.setTexts("温馨提示",
                "您需同意相关协议方可使用本软件");
        agreementDialog.setListener(new ConfirmTwoDialog.ConfirmTwoDialogListener() {
            @Override
            public void onCancel(View view) {
                agreementDialog.dismiss();
                prefs.edit().putBoolean("show", false).apply();
                finish();
            }

            @Override
            public void onConfirm(View view) {
                agreementDialog.dismiss();
                prefs.edit().putBoolean("show", true).apply();
                requestPhonePermission();
            }
        });
        // Guards against showing a window on a finishing activity, and against stacking a second
        // show while the dialog is already visible.
        if (!isFinishing() && !agreementDialog.isShowing()) {
            agreementDialog.show();
        }
    }

    /**
     * Can run more than once while the dialog is open. Each successful load sends message 1 again,
     * which replaces the text with the new actBean content, and the isShowing check keeps it from
     * being shown twice.
     */
    private void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
        }
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setTitle("用户协议与隐私政策");
        privacyDialog.showText(actBean.getInfo().getContent());
        privacyDialog.setListener(new PrivacyDialog.PrivacyListener() {
            @Override
            public void onUserAgreementClick(View view) {
                Intent intent = new Intent(SplashActivity.this, UserPrivacyActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("url", "file:///android_asset/users.html");
                startActivity(intent);
            }

            @Override
            public void onPrivacyClick(View view) {
                Intent intent = new Intent(SplashActivity.this, UserPrivacyActivity.class);
                intent.putExtra("tag", 0);
                intent.putExtra("url", "file:///android_asset/privacy.html");
                startActivity(intent);
            }

            @Override
            public void onNextClick(View view) {
                // This starts the asynchronous "user_agree" load and at once switches to the
                // secondary layout. When the reply arrives, showPrivacyDialog runs again and swaps
                // in that text.
                loadWebConfig(3);
                privacyDialog.showSecondaryLayout();
            }

            @Override
            public void onCancel(View view) {
                privacyDialog.dismiss();
                // Declining the privacy dialog does not close the app. It goes through the handler
                // to the agreement dialog, which gives one last chance to accept.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onConfirm(View view) {
                privacyDialog.dismiss();
                prefs.edit().putBoolean("show", true).apply();
                requestPhonePermission();
            }
        });
        if (!isFinishing() && !privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    /**
     * Both callbacks finish the behaviour record in the same way and then open MainActivity. The
     * only differences are the application's loaded flag and the toast.
     */
    private void requestPhonePermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        for (String permission:permissions) {
                            Log.d("permission", permission + all);
                            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                                // Only a granted READ_PHONE_STATE is forwarded to BaiduAction, as
                                // a result for request code 1024 with PERMISSION_GRANTED. The loop
                                // stops at the first match.
                                BaiduAction.onRequestPermissionsResult(1024,
                                        new String[]{Manifest.permission.READ_PHONE_STATE},
                                        new int[]{PackageManager.PERMISSION_GRANTED});
                                BaiduAction.setPrivacyStatus(1);
                                break;
                            }
                        }
                        // Adding at index size() appends, so the path reads launch page then home
                        // page after any earlier entries. The record is stamped with the leave
                        // time and expired before it is added.
                        pagePaths.add(pagePaths.size(), "启动页");
                        pagePaths.add(pagePaths.size(), "首页");
                        currentBehavior.setPath(pagePaths);
                        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                        currentBehavior.expire();
                        behaviors.add(behaviors.size(), currentBehavior);
                        userMoves.setBehaviors(behaviors);
                        // The finished record is handed to the application before this activity
                        // finishes, so it outlives the splash screen.
                        RecoveryApplication.instance.addMovesNew(userMoves);
                        RecoveryApplication.instance.loaded = true;
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // loaded is false on denial and true only on grant. Both paths still start
                        // MainActivity.
                        RecoveryApplication.instance.loaded = false;
                        pagePaths.add(pagePaths.size(), "启动页");
                        pagePaths.add(pagePaths.size(), "首页");
                        currentBehavior.setPath(pagePaths);
                        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
                        currentBehavior.expire();
                        behaviors.add(behaviors.size(), currentBehavior);
                        userMoves.setBehaviors(behaviors);
                        RecoveryApplication.instance.addMovesNew(userMoves);
                        // never selects the permanent-denial message. MainActivity starts either
                        // way.
                        if (never) {
                            Toast.makeText(SplashActivity.this, "被永久拒绝授权，请手动授予手机状态读取权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SplashActivity.this, "权限申请失败", Toast.LENGTH_SHORT).show();
                        }
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }

    /**
     * These three view fields are assigned by SplashActivity_ViewBinding from the activity_splash
     * layout. pgb is shown and hidden by the config load.
     */
    @BindView(R.id.tv_version)
    TextView textVersion;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.pgb)
    ProgressBar pgb;

    /**
     * One UserMovesNewBean per launch, holding a list of page visits. currentBehavior is the
     * splash-page visit that the permission callbacks close and add to behaviors.
     */
    private UserMovesNewBean userMoves;
    private UserMovesNewBean.UserMovesBeans currentBehavior;
    private List<UserMovesNewBean.UserMovesBeans> behaviors;
    private List<String> pagePaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {
    }

    /**
     * The behaviour record must exist before checkAgreement, because a stored consent goes
     * straight to the permission request, whose callbacks fill that record.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化行为数据
        userMoves = new UserMovesNewBean();
        currentBehavior = new UserMovesNewBean.UserMovesBeans();
        behaviors = new ArrayList<UserMovesNewBean.UserMovesBeans>();
        List<String>start= new ArrayList<>();
        pagePaths = new ArrayList<String>();

        userMoves.setDevice_id(PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceIdSuffix(this));
        userMoves.setPkg_name(DeviceUtils.getPackageName(this));
        currentBehavior.setCurrent_page("启动页");
        currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        //获取包名
        String applicationId= getApplication().getPackageName();

// 根据包名设置背景图片
            switch (applicationId) {
                // The background is chosen by application id. For example, "com.sx.six" uses
                // splash_appicon_with_name4, the five ids grouped below share name3, and any id
                // not listed uses the default drawable.
                case "com.melsalio.recovery":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name1);
                    break;
                case "com.shuju.gl":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name2);
                    break;
                case "sx.shuju.ahsoux":
                case "sg.yy.one":
                case "com.sx.eight":
                case "com.shuju.hf":
                case "com.yue.le":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name3);
                    break;
                case "com.sx.six":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name4);
                    break;
                case "bdweb.sulv.six":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name6);
                    break;
                case "sgsx.shuju.ahsoux":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name7);
                    break;
                case "uc.api.one":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name8);
                    break;
                case "uc.web.one":
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name9);
                    break;
                default:
                    // 默认的背景图片
                    iv_bg.setBackgroundResource(R.drawable.splash_appicon_with_name);
                    break;
            }
        Log.e("包名>>>>",""+applicationId);
        // Activity-scoped preferences hold the "show" consent flag. They must be assigned before
        // checkAgreement reads them on the next line.
        prefs = getPreferences(MODE_PRIVATE);
        checkAgreement();
        // The version label is set after checkAgreement has started the flow.
        textVersion.setText("V" + com.mivitix.tools.util.AppVersionUtils.getVersionName(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
