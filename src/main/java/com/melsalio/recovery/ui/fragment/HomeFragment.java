/*
 * Runs the home screen. It shows the device's model, memory, storage size and used share, fills a
 * three-column product grid from the server, checks for a newer app build, and uploads device
 * identifiers once, three seconds after setup. Every request follows the same steps: a JSON body,
 * an MD5 "sign" header over a fixed-order string that holds that JSON and a seconds timestamp, and
 * a Base64 "request_data" form field. The lifecycle order matters. onAttach sets the context and
 * update paths, initData builds the views and schedules the upload, and onResume reloads products
 * and checks the version. onStart resets the visit record that openProductByOrder appends to
 * before it routes a tapped product to the pay, order or file screen.
 */
package com.melsalio.recovery.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bai.one.R;
import com.baidu.mobads.action.BaiduAction;
import com.melsalio.recovery.adapter.ProductAdapter;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.base.BaseFragment;
import com.melsalio.recovery.bean.OrderCheckBean;
import com.melsalio.recovery.bean.ProductBean;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.bean.UpdateVersionBean;
import com.melsalio.recovery.bean.UserBean;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.encoder.Base64Encoder;
import com.melsalio.recovery.encoder.CharEncoder;
import com.melsalio.recovery.storage.UserStore;
import com.melsalio.recovery.ui.activity.FilesActivity;
import com.melsalio.recovery.ui.activity.OrderDetailActivity;
import com.melsalio.recovery.ui.activity.PayActivity;
import com.melsalio.recovery.util.DeviceModelUtil;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.LoadingDialogHelper;
import com.melsalio.recovery.util.Md5Util;
import com.melsalio.recovery.util.PreferenceManager;
import com.melsalio.recovery.util.ReportInfo;
import com.melsalio.recovery.util.SystemInfoUtils;
import com.melsalio.recovery.util.TimeUtils;
import com.melsalio.recovery.view.CircularProgressView;
import com.melsalio.recovery.view.VersionDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.meituan.android.walle.WalleChannelReader;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    public static final MediaType FORM_MEDIA_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    // The update is downloaded into the app's own cache, where no other app can replace it before
    // it is installed. Both are set in onAttach.
    private String apkDir;
    private String updateApkPath;

    /**
     * Created the first time an update is offered and reused after that. UpdateDialogListener
     * dismisses it through this field, and the download thread writes progress into it.
     */
    VersionDialog updateDialog;
    /**
     * Shared by every branch of openProductByOrder and its permission callbacks. Each one
     * overwrites it just before startActivity, so it only ever holds the most recent navigation
     * target.
     */
    Intent intent;

    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.tvTotalMemory)
    TextView tvTotalMemory;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.progress)
    CircularProgressView progress;
    @BindView(R.id.tvType)
    TextView tvType;
    /**
     * Not bound by annotation. initData looks it up from rootView, so it is null until initData
     * has run.
     */
    RecyclerView recyclerView;
    /**
     * Backing list shared with productAdapter. loadProductList clears and refills it, and
     * positions from grid taps are indexes into it.
     */
    List<ProductBean> productList;
    ProductAdapter productAdapter;

    /**
     * Shown in place of the grid when the product list is empty or cannot be loaded. Tapping it
     * calls loadProductList again.
     */
    @BindView(R.id.tv_gone)
    TextView tvGone;
    /**
     * Set in initData. uploadDeviceInfo and loadProductList lowercase it into their bodies, so
     * both need initData to have run first.
     */
    private String deviceModel;
    private Context attachedContext;
    /**
     * Filled once in initData and may be null or empty. Concatenated into the upload body as is,
     * so a null becomes the text null there.
     */
    private String ipv6Address;
    /**
     * Refreshed from the application before each request that uses it. It stays empty when the
     * application instance is null, so device_id then ends in a bare underscore.
     */
    private String packageName = "";
    /**
     * Bound to the main looper, so uploadDeviceInfo runs on the UI thread. Only message 1, which
     * initData posts with a 3000 ms delay, triggers the upload. Every message still reaches
     * super.handleMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                uploadDeviceInfo();

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Read in initData just after the upload is scheduled. The upload runs on the same main thread
     * 3 s later, so it already sees the value set here.
     */
    String channelId = "";
    /**
     * Set by UpdatePermissionListener just before startDownload. The download runnable reads it
     * only when its thread runs.
     */
    String downloadUrl = "";
    private Thread downloadThread;
    /**
     * Percentage from 0 to 100, computed from bytes read against the content length and pushed to
     * updateDialog on every chunk.
     */
    private int downloadProgress;
    /**
     * The download loop checks this before each read and stops early only while it is true.
     */
    private boolean cancelDownload = false;

    private UserMovesNewBean userMoves;
    private List<UserMovesNewBean.UserMovesBeans> behaviorList;
    /**
     * Visit record that onStart recreates. openProductByOrder stamps its click list, path and
     * leave time, then appends it to the stored session.
     */
    private UserMovesNewBean.UserMovesBeans currentBehavior;
    private List<UserMovesNewBean.UserMovesBeans.ClickEvent> clickEvents;
    private List<String> pagePath;

    /**
     * Reuses one dialog across calls. It re-binds the texts, the cancel-button visibility (from
     * the bean's is_force value) and a listener tied to this bean, so confirming downloads the URL
     * of the newest bean offered.
     */
    private void showUpdateDialog(UpdateVersionBean bean) {
        if (updateDialog == null) updateDialog = new VersionDialog(attachedContext);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setTexts("更新提示", bean.getRemark());
        updateDialog.setCancelVisible(bean.getIs_force());
        updateDialog.setListener(new UpdateDialogListener(this, bean));
        // Skips the show when the activity is finishing or the dialog is already up. onResume
        // calls the version check on every resume, so without this the prompt could be shown
        // twice.
        if (!getActivity().isFinishing() && !updateDialog.isShowing())
            updateDialog.show();
    }

    /**
     * Posts device_id and pkg_name to the app_info endpoint and parses result into
     * UpdateVersionBean. It compares pkg_version, read as an integer, with the installed
     * versionCode, and opens the update dialog only when the server's number is higher.
     */
    private void checkAppVersion() {
        Application application = RecoveryApplication.instance;
        if (application != null) {
            packageName = application.getPackageName();
        }

        Map<String, String> map = new HashMap<>();
        // The device id is the stored UUID, an underscore and the package name. For example, UUID
        // abc with package p gives abc_p.
        map.put("device_id", PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + "_" + packageName);
        map.put("pkg_name", packageName + "");
        JSONObject json = new JSONObject(map);
        Log.e("版本更新请求参数:", json.toString());

        // The timestamp is in seconds, not milliseconds.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // The sign is the MD5 of this exact string. It holds the plain JSON, while the form field
        // below carries the Base64 of the same json.toString(), so both must come from identical
        // text.
        String signTemp = "clientid=12345&request_data=" + json.toString() + "&source=1&timestamp=" + currentTimeMillis + "&version=v156789";
        Log.d("signTemp", signTemp);
        String md5 = Md5Util.md5(signTemp);
        Log.d("sign", md5);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", md5);

        CharEncoder Encoder = new Base64Encoder();
        String requestJson = json.toString();
        String patient_info = Encoder.encode(requestJson.getBytes());
        String json2 = "{\"request_data\":\"" + patient_info + "\"}";
        FormBody.Builder builder = new FormBody.Builder();
        // getBytes uses the platform default charset, which is UTF-8 on Android, before Base64
        // encoding.
        builder.add("request_data", Encoder.encode(requestJson.getBytes()));
        FormBody formBody = builder.build();
        Request request = OkGo.post("https://service.example/v1_0/app_info");
        request.headers(requestParams);
        // OkGo.post yields a PostRequest, which is a BodyRequest. The cast exposes upRequestBody,
        // which replaces the default parameters with this form.
        BodyRequest bodyRequest = (PostRequest) request;
        bodyRequest.upRequestBody(formBody);
        // convertResponse returns null without reading the body, so onSuccess reads the raw OkHttp
        // body itself. Any parsing failure is caught and only printed, which means no dialog
        // appears.
        bodyRequest.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    JSONObject result = object.getJSONObject("result");

                    Gson gson = new Gson();
                    UpdateVersionBean bean = gson.fromJson(result.toString(), UpdateVersionBean.class);
                    int versionCode = com.mivitix.tools.util.AppVersionUtils.getVersionCode(RecoveryApplication.instance);

                    // An empty pkg_version counts as 0, so no dialog. With installed code 12, a
                    // server value of "13" shows the dialog and "12" does not. A non-numeric value
                    // throws and lands in the catch below.
                    int version = Integer.parseInt(TextUtils.isEmpty(bean.getPkg_version()) ? "0" : bean.getPkg_version());
                    if (versionCode < version) {
                        showUpdateDialog(bean);
                    }
                    Log.d("版本更新请求结果>>>", bean.getPkg_name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }


    /**
     * Checks whether the user holds an order for the tapped product, then hands the result to
     * openProductByOrder. It needs a user already saved by uploadDeviceInfo's reply. Without one,
     * it only shows a toast and sends nothing.
     */
    private void checkOrder(final int productId, final int position) {
        RecoveryApplication instance = RecoveryApplication.instance;
        UserBean userBean = null;
        if (instance != null) {
            userBean = UserStore.getUser(instance);
        }
        if (userBean == null || userBean.getInfo() == null) {
            instance = RecoveryApplication.instance;
            if (instance != null) {
                ToastUtils.s(instance, "数据异常");
            }
            return;
        }
        // Unlike the other requests, device_id here is the UUID plus DeviceUtils.getDeviceSuffix,
        // not an underscore and the package name. product_id and user_id go in as bare JSON
        // numbers.
        String body = "{" +
                "\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + DeviceUtils.getDeviceSuffix(RecoveryApplication.instance) + "\"," +
                "\"product_id\":" + productId + "," +
                "\"user_id\":" + userBean.getInfo().getUser_id() +
                "}";
        Log.d("body", body);

        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + body + "&source=1&timestamp=" + currentTimeMillis + "&version=v156789";
        Log.d("signTemp", signTemp);
        String md5 = Md5Util.md5(signTemp);
        Log.d("sign", md5);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();

        requestParams.put("sign", md5);
        CharEncoder Encoder = new Base64Encoder();

        String patient_info = Encoder.encode(body.getBytes());
        String json2 = "{\"request_data\":\"" + patient_info + "\"}";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("request_data", Encoder.encode(body.getBytes()));
        FormBody formBody = builder.build();
        Request request = OkGo.post("https://service.example/v1_0/product_vip_order_check");
        request.headers(requestParams);
        BodyRequest bodyRequest = (PostRequest) request;
        bodyRequest.upRequestBody(formBody);
        bodyRequest.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    // Any result of two characters or fewer is treated as a data error. That
                    // covers "{}", "[]" and an empty string. For example, "{}" has length 2 and
                    // takes the toast branch.
                    if (object.getString("result").length() > 2) {
                        Gson gson = new Gson();
                        OrderCheckBean orderCheckBean = gson.fromJson(object.getString("result"), OrderCheckBean.class);
                        boolean hasValidVipOrder = orderCheckBean.getHasValidVipOrder();
                        int order = orderCheckBean.getOrder_id();
                        // openProductByOrder looks up productList at this tap position when the
                        // reply arrives, so it relies on the list not having been reloaded in
                        // between.
                        openProductByOrder(position, orderCheckBean);
                    } else {
                        ToastUtils.s(HomeFragment.this.getActivity(), "数据异常，请联系管理员");
                    }
                } catch (IOException | JSONException e) {
                    // Read and parse failures share the network-error toast with onError. The
                    // toast is skipped when the application instance is null.
                    RecoveryApplication instance = RecoveryApplication.instance;
                    if (instance != null) {
                        ToastUtils.s(instance, "网络异常");
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                RecoveryApplication instance = RecoveryApplication.instance;
                if (instance == null) {
                    return;
                }
                ToastUtils.s(instance, "网络异常");
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
    }

    /**
     * Starts a fresh visit record every time the fragment becomes visible. It holds the page name
     * and enter time, with empty click and path lists, so clicks from one visit are not mixed with
     * the next.
     */
    @Override
    public void onStart() {
        super.onStart();
        com.blankj.utilcode.util.LogUtils.e("首页----onStart");
        currentBehavior = new UserMovesNewBean.UserMovesBeans();
        clickEvents = new ArrayList<>();
        pagePath = new ArrayList<>();

        currentBehavior.setCurrent_page("首页");
        currentBehavior.setEnter_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("首页Home>>>", "onStop");
    }

    // Downloads the update APK and starts the installer once the stream ends
    private Runnable downloadRunnable = new Runnable() {
        // Runs on downloadThread. It streams the response in 1024-byte chunks into updateApkPath,
        // updates the progress after each chunk, and launches the installer when the stream ends.
        @Override
        public void run() {
            try {
                URL url = new URL(HomeFragment.this.downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();

                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                // Makes sure the cache directory exists before the output file is opened. mkdir
                // creates only that last level.
                File file = new File(apkDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(updateApkPath);
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buffer = new byte[1024];
                while (!HomeFragment.this.cancelDownload) {
                    int numRead = is.read(buffer);
                    // read returns -1 at end of stream, and zero is treated the same way here.
                    // Either one installs the written file and leaves the loop.
                    if (numRead <= 0) {
                        HomeFragment.this.installDownloadedApk();
                        break;
                    }
                    count += numRead;
                    // Progress is the bytes so far over the total. For example, 1,024,000 of
                    // 2,048,000 bytes gives 0.5 × 100 = 50.
                    HomeFragment.this.downloadProgress = (int) ((((float) count) / ((float) length)) * 100.0f);
                    Log.e("进度条:", "" + HomeFragment.this.downloadProgress);
                    HomeFragment.this.updateDialog.setProgress(HomeFragment.this.downloadProgress);
                    fos.write(buffer, 0, numRead);
                }
                // Reached both after the end of the stream and after a cancel. Errors go to the
                // catch and are only printed.
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each call starts a new thread running downloadRunnable. It is package-private so
     * UpdatePermissionListener can call it after the permission grant.
     */
    final void startDownload() {
        this.downloadThread = new Thread(downloadRunnable);
        this.downloadThread.start();
    }

    /**
     * Calls the hidden getAllAddresses method through reflection and returns the first IPv6
     * address that is not loopback, as text. It returns null when there are no link properties or
     * the list is empty, and an empty string when there are addresses but none is IPv6. A list
     * with an IPv4 address followed by an IPv6 one yields the IPv6 one.
     */
    private static String getIpv6FromLinkProperties(LinkProperties linkProperties) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (linkProperties == null) {
            return null;
        }
        List<InetAddress> addresses = (List) linkProperties.getClass().getMethod("getAllAddresses", new Class[0]).invoke(linkProperties, new Object[0]);
        if (addresses.isEmpty()) {
            return null;
        }
        for (InetAddress address : addresses) {
            if (!address.isLoopbackAddress() && (address instanceof Inet6Address)) {
                return address.getHostAddress();
            }
        }
        return "";
    }

    /**
     * Reaches getActiveLinkProperties through reflection. Any failure, such as a missing or
     * blocked method, is caught and printed, and the result stays null.
     */
    public static String getIpv6Address(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String ipv6Address = null;
        try {
            ipv6Address = getIpv6FromLinkProperties((LinkProperties) connectivityManager.getClass().getMethod("getActiveLinkProperties").invoke(connectivityManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipv6Address;
    }

    /**
     * Runs on the main thread 3 s after initData. It logs a Baidu REGISTER action, gathers
     * identifiers, and posts them to get_user_info. On success it stores the returned result with
     * UserStore, which checkOrder later reads, so product taps before this reply show the
     * data-error toast.
     */
    private void uploadDeviceInfo() {
        Log.e("channel", "channel:" + channelId);
        //百度获取数据
        BaiduAction.logAction("REGISTER");
        String imei = "";
        String imei2 = "";
        String oaid = "";
        String macAddress = "";
        // Identifiers are read only when the application's loaded flag is set. Otherwise they are
        // all sent as empty strings.
        if (RecoveryApplication.instance.loaded) {
            imei = DeviceUtils.getImei();
            macAddress = DeviceUtils.getMacAddress();
            imei2 = DeviceUtils.getDeviceImei(attachedContext);
            if (RecoveryApplication.instance == null) {
                oaid = "";
            } else {
                oaid = com.tendcloud.tenddata.TalkingDataSDK.getOAID(RecoveryApplication.instance);
            }
        }
        //百度设置
        if (TextUtils.isEmpty(imei))
            imei = "";
        if (TextUtils.isEmpty(imei2))
            imei2 = "";
        if (TextUtils.isEmpty(oaid))
            oaid = "";
        else BaiduAction.setOaid(oaid);
        if (RecoveryApplication.instance != null) packageName = RecoveryApplication.instance.getPackageName();

        // Values are joined into the JSON by hand. pkg_name holds the package name with
        // ReportInfo.buildExtraJson() appended inside the same quoted string, and deviceModel must
        // already be set by initData.
        String body = "{" + "\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + "_"
                + packageName + "\"," + "\"imei\":\"" + imei + "\"," +
                "\"imei2\":\"" + imei2 +"\"," +
                "\"oaid\":\"" + oaid + "\"," +
                "\"ipv6\":\"" + ipv6Address  + "\"," +
                "\"device_model\":\"" + deviceModel.toLowerCase() + "\"," +
                "\"pkg_name\":\"" + packageName + ReportInfo.buildExtraJson() + "\"," +
                "\"pkg_version\":\"" + com.mivitix.tools.util.AppVersionUtils.getVersionName(RecoveryApplication.instance) + "\"," +
                "\"mac\":\"" + macAddress + "\","+
                "\"promote_vid\":\"" + channelId +"\"" +
                "}";

        Log.e("1111111",body.toString());
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + body + "&source=1&timestamp=" + currentTimeMillis + "&version=v156789";
        Log.d("signTemp", signTemp);
        String md5 = Md5Util.md5(signTemp);
        Log.d("sign", md5);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();
        requestParams.put("sign", md5);
        CharEncoder Encoder = new Base64Encoder();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("request_data", Encoder.encode(body.getBytes()));
        FormBody formBody = builder.build();
        Request request = OkGo.post("https://service.example/v1_0/get_user_info");
        request.headers(requestParams);
        BodyRequest bodyRequest = (PostRequest) request;
        bodyRequest.upRequestBody(formBody);
        bodyRequest.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog from initData is closed before parsing, so it goes away even
                // when the reply cannot be parsed.
                LoadingDialogHelper.dismissLoading();
                try {
                    JSONObject object = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    JSONObject result = object.getJSONObject("result");
                    String data = result.toString();

                    Gson gson = new Gson();
                    if (RecoveryApplication.instance != null) {
                        // Saved through the application context when one exists, otherwise through
                        // the activity.
                        UserStore.saveUser(RecoveryApplication.instance, result.toString());
                    }else {
                        UserStore.saveUser(HomeFragment.this.getActivity(), result.toString());
                    }

                    UserBean userBean = gson.fromJson(data, UserBean.class);
                    UserBean.InfoBean info = userBean.getInfo();

                    if (info != null && TextUtils.isEmpty(info.getImei()) && TextUtils.isEmpty(info.getImei2())) {
                        TextUtils.isEmpty(info.getOaid());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                // Also closes the loading dialog on failure. These two callbacks are the only
                // places in this file that dismiss it.
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }


    /**
     * Builds a three-column grid over productList. A tap on an item sends its id and position to
     * checkOrder. Next it fills the device summary, reads the IPv6 address, shows a loading
     * dialog, schedules the upload and reads the channel. The product list itself is loaded later,
     * in onResume.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void initData(Bundle bundle) {
        recyclerView = rootView.findViewById(R.id.homeRecycleView);
        productList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        //1.创建适配器
        productAdapter = new ProductAdapter(getActivity(), productList);
        //2.设置适配器
        recyclerView.setAdapter(productAdapter);

        productAdapter.setItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductBean productBean = productList.get(position);
                if (productBean!=null) {
                    checkOrder(productBean.getProduct_id(), position);
                }
            }
        });

        tvGone.setOnClickListener(this::onGoneClicked);

        // sizes[0] is shown as the storage capacity, and the whole array feeds usedRatio.
        long[] sizes = SystemInfoUtils.getStorageSizes(Environment.getDataDirectory());
        deviceModel = DeviceModelUtil.getModel();
        tvType.setText(deviceModel);
        tvTotalMemory.setText("运行内存" + SystemInfoUtils.totalMemoryText(getActivity()));
        tvStore.setText("存储容量" + SystemInfoUtils.formatBytes(sizes[0]));
        float percent = SystemInfoUtils.usedRatio(sizes);
        // US symbols force a dot as the decimal mark, which Double.valueOf needs below. For
        // example, 0.4567 formats as "45.67%", becomes 45.67 without the %, and sets the progress
        // to 45. A comma locale would make the parse throw.
        DecimalFormat df = new DecimalFormat("0.00%", DecimalFormatSymbols.getInstance(Locale.US));
        String percentText = df.format(percent);
        ipv6Address = getIpv6Address(attachedContext);
        tvPercent.setText(String.format(getActivity().getResources().getString(R.string.store), percentText));
        progress.setProgress(Double.valueOf(percentText.replace("%", "")).intValue());

        // Stays open until uploadDeviceInfo gets a reply or an error.
        LoadingDialogHelper.showLoading(attachedContext, "");

        // Message 1 triggers uploadDeviceInfo through handler 3000 ms from now. deviceModel and
        // ipv6Address are already set above.
        handler.sendEmptyMessageDelayed(1, 3000);
        channelId = WalleChannelReader.getChannel(getActivity().getApplicationContext());
    }

    /**
     * Empties the grid at once, then posts device_id and device_model to product_list. A non-empty
     * data_list shows the grid and hides tvGone. An empty list, a parse error or a network error
     * hides the grid and shows tvGone, so a tap there retries. Called from onResume and from
     * tvGone.
     */
    private void loadProductList() {
        productList.clear();
        productAdapter.notifyDataSetChanged();
        if (RecoveryApplication.instance != null) packageName = RecoveryApplication.instance.getPackageName();
        String body = "{" +
                "\"device_id\":\"" + PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + "_" + packageName + "\"," +
                "\"device_model\":\"" + deviceModel.toLowerCase() + "\"" +
                "}";
        Log.d("body", body);

        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String signTemp = "clientid=12345&request_data=" + body + "&source=1&timestamp=" + currentTimeMillis + "&version=v156789";
        Log.d("signTemp", signTemp);
        String md5 = Md5Util.md5(signTemp);
        Log.d("sign", md5);
        HttpHeaders requestParams = ReportInfo.buildCommonParams();

        requestParams.put("sign", md5);
        CharEncoder Encoder = new Base64Encoder();

        String patient_info = Encoder.encode(body.getBytes());
        String json2 = "{\"request_data\":\"" + patient_info + "\"}";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("request_data", Encoder.encode(body.getBytes()));
        FormBody formBody = builder.build();
        RequestBody.create(FORM_MEDIA_TYPE, json2);
        Request request = OkGo.post("https://service.example/v1_0/product_list");
        request.headers(requestParams);
        BodyRequest bodyRequest = (PostRequest) request;
        bodyRequest.upRequestBody(formBody);
        bodyRequest.execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(new String(response.getRawResponse().body().bytes()));
                    JSONObject result = object.getJSONObject("result");
                    JSONArray products = result.getJSONArray("data_list");
                    if (products.length() > 0) {
                        // The views are null-checked before each visibility change, so the
                        // callback does not rely on them still being bound.
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (tvGone != null) {
                            tvGone.setVisibility(View.GONE);
                        }
                        // Each element of data_list becomes one ProductBean, appended in server
                        // order. The adapter is refreshed once, after the loop.
                        for (int i = 0; i < products.length(); i++) {
                            Gson gson = new Gson();
                            ProductBean productBean = gson.fromJson(products.getJSONObject(i).toString(), ProductBean.class);
                            productList.add(productBean);
                        }
                        productAdapter.notifyDataSetChanged();
                    } else {
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (tvGone != null) {
                            tvGone.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    if (tvGone != null) {
                        tvGone.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (tvGone != null) {
                    tvGone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });

    }

    /**
     * Retry handler for the empty-state view.
     */
    private void onGoneClicked(View view) {
        loadProductList();
    }

    /**
     * Called on the download thread once the stream ends. It returns quietly when the APK is
     * missing. From Android N on, it passes a FileProvider content URI under authority packageName
     * + ".provider" with a read grant. Below N, it passes a plain file URI with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void installDownloadedApk() {
        if (RecoveryApplication.instance != null) packageName = RecoveryApplication.instance.getPackageName();
        Intent intent;
        File apkFile = new File(updateApkPath);
        if (!apkFile.exists()) {
            return;
        }
        intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileProvider resolves this authority only if the manifest declares a provider with
            // the same authority string.
            Uri data = FileProvider.getUriForFile(context, packageName + ".provider", apkFile);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        attachedContext.startActivity(intent);
    }

    /**
     * Runs before any other lifecycle step here. attachedContext and both update paths are set
     * before super.onAttach, and the later methods read them. The APK lands at
     * <cacheDir>/UpdateDemoRelease.apk.
     */
    @Override
    public void onAttach(Context context) {
        attachedContext = context;
        apkDir = context.getCacheDir().getAbsolutePath();
        updateApkPath = apkDir + "/UpdateDemoRelease.apk";
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("首页Home>>>", "onPause");
    }

    /**
     * Every resume reloads the product grid and asks for a newer version. Returning from the pay
     * or file screens therefore refreshes both, while showUpdateDialog avoids showing the prompt
     * twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("首页Home>>>", "onResume");
        loadProductList();
        checkAppVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("首页Home>>>", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels every pending call on OkGo's shared OkHttp client, not only the ones this
        // fragment started.
        OkGo.cancelAll(OkGo.getInstance().getOkHttpClient());
    }

    /**
     * Adds the tap to the visit log, then picks the next screen from product_code. The first
     * matching test wins, checked in order, so a code such as wx_zhaopian takes the wx branch. The
     * zhaopian, shipin, yinpin and wendang codes open FilesActivity as Picture, Video, Voice or
     * Document once storage and camera permissions are granted. Their del variants also set id_del
     * to 1.
     */
    private void openProductByOrder(int position, OrderCheckBean orderCheckBean) {
        ProductBean productBean = productList.get(position);

        List<UserMovesNewBean> moves = RecoveryApplication.instance.userMovesNew;
        if (moves.size() > 0) {
            // Works on the last session entry in the application's userMovesNew list.
            userMoves = moves.get(RecoveryApplication.instance.userMovesNew.size() - 1);
        } else {
            userMoves = moves.get(RecoveryApplication.instance.userMovesNew.size());
        }
        behaviorList = new ArrayList<>();
        // Copies that entry's behaviors into a new list, so the entry is only changed through
        // setBehaviors and replaceMoves below.
        behaviorList.addAll(userMoves.getBehaviors());

        UserMovesNewBean.UserMovesBeans.ClickEvent clickEvent = new UserMovesNewBean.UserMovesBeans.ClickEvent();
        clickEvent.setClickName("点击:" + productBean.getProduct_code());
        // Inserting at size() appends, so clicks keep their tap order within one visit.
        clickEvents.add(clickEvents.size(), clickEvent);
        currentBehavior.setList(clickEvents);
        pagePath.add(pagePath.size(), "首页");
        currentBehavior.setPath(pagePath);
        // The leave time is stamped at the moment of the tap. The record is then expired and
        // appended to the session's behaviors.
        currentBehavior.setLeft_time(TimeUtils.formatDateTime(TimeUtils.currentTimeMillis()));
        currentBehavior.expire();

        behaviorList.add(behaviorList.size(), currentBehavior);
        userMoves.setBehaviors(behaviorList);

        RecoveryApplication.instance.replaceMoves(userMoves);

        // For wx codes, a valid VIP order with both mobile and wechat empty opens
        // OrderDetailActivity for that order. Any other case opens PayActivity with isWeiXin set
        // to true.
        if (productBean.getProduct_code().startsWith("wx")) {
            if (orderCheckBean.getHasValidVipOrder()) {
                if (TextUtils.isEmpty(orderCheckBean.getMobile()) && TextUtils.isEmpty(orderCheckBean.getWechat())) {
                    intent = new Intent(attachedContext, OrderDetailActivity.class);
                    intent.putExtra("order", orderCheckBean.getOrder_id());
                } else {
                    intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("productId", productBean.getProduct_id());
                    intent.putExtra("isWeiXin", true);
                }
            } else {
                intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("productId", productBean.getProduct_id());
                intent.putExtra("isWeiXin", true);
            }
            startActivity(intent);
        } else if (productBean.getProduct_code().contains("zhaopian")) {
            // All three permissions must be granted. A partial grant arrives as all = false and
            // only shows a failure toast.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        intent = new Intent(getActivity(), FilesActivity.class);
                        // FilesActivity gets the service type as an enum name, the product id, the
                        // product's test_num as freeNum, and the order check's VIP flag as is_pay.
                        intent.putExtra("service_type", ServiceType.Picture.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        startActivity(intent);
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    // never is true when the user has denied for good. The toast then asks them to
                    // grant the permissions by hand in settings.
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (productBean.getProduct_code().contains("shipin")) {
            // Same flow as the zhaopian branch, with the service type set to Video.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Video.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (productBean.getProduct_code().contains("yinpin")) {
            // Same flow, with the service type set to Voice.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Voice.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (productBean.getProduct_code().contains("wendang")) {
            // Same flow, with the service type set to Document.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Document.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (productBean.getProduct_code().contains("picdel")) {
            // Picture flow with id_del set to 1. The success toast comes after the screen starts,
            // as in the zhaopian branch.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Picture.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        intent.putExtra("id_del", 1);
                        startActivity(intent);
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (productBean.getProduct_code().contains("videodel")) {
            // Video flow with id_del set to 1.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Video.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("id_del", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (productBean.getProduct_code().contains("audiodel")) {
            // Voice flow with id_del set to 1.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Voice.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        intent.putExtra("freeNum", productBean.getTest_num());
                        intent.putExtra("id_del", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (productBean.getProduct_code().contains("documentsdel")) {

            // Document flow with id_del set to 1.
            XXPermissions request = XXPermissions.with(getActivity());
            request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    for (String string : granted) {
                        Log.d("permission", string + all);
                        if (string.equals("android.permission.READ_PHONE_STATE")) {
                            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
                            BaiduAction.setPrivacyStatus(1);
                            break;
                        }
                    }
                    if (all) {
                        Toast.makeText(getActivity(), "权限申请成功", Toast.LENGTH_SHORT).show();
                        intent = new Intent(getActivity(), FilesActivity.class);
                        intent.putExtra("service_type", ServiceType.Document.name());
                        intent.putExtra("productId", productBean.getProduct_id());
                        intent.putExtra("is_pay", orderCheckBean.getHasValidVipOrder());
                        intent.putExtra("id_del", 1);
                        intent.putExtra("freeNum", productBean.getTest_num());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    if (never) {
                        Toast.makeText(getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Fallback for any other code. A valid VIP order with both wechat and mobile empty
            // opens that order's detail. Anything else opens PayActivity without the isWeiXin
            // extra. For example, a valid order with a mobile number set still goes to payment.
            if (orderCheckBean.getHasValidVipOrder() && TextUtils.isEmpty(orderCheckBean.getWechat()) && TextUtils.isEmpty(orderCheckBean.getMobile())) {
                intent = new Intent(attachedContext, OrderDetailActivity.class);
                intent.putExtra("order", orderCheckBean.getOrder_id());
            } else {
                intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("productId", productBean.getProduct_id());
            }
            startActivity(intent);
        }
    }

}
