/*
 * Sends page-view reports as HTTP GET requests. A singleton holds an application context and up to
 * three tokens set by init. sendPageView checks that the token for its category exists,
 * ReportBuilder turns the fields and extras into a query string, and ReportSender appends it to
 * baseUrl and enqueues it on a new OkHttp client. init must run before any send, because a missing
 * token makes the send log an error and return without a request. Several fields fall back to a
 * dash when empty. The request runs asynchronously, and its outcome is only logged.
 */
package com.melsalio.recovery.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CloudMonitor {
    /**
     * Created eagerly. getToken and buildPostData read their tokens and context through this one
     * instance, so only what init stored here is used.
     */
    static final CloudMonitor instance = new CloudMonitor();
    private Context context;
    /**
     * The string ends with "&", so the query built by ReportBuilder can be appended to it
     * directly.
     */
    private String baseUrl = "https://openmonitor.alipay.com/cloudmonitor/put.htm?" +
            "pid=YOUR_PID&" +
            "container=app&" +
            "_input_charset=utf-8&";
    private String pvToken;
    private String apiToken;
    private String customToken;

    public static CloudMonitor getInstance() {
        return instance;
    }
    private CloudMonitor() {
    }

    /**
     * Tokens are taken by position: index 0 is the page-view token, index 1 the API token, and
     * every later index overwrites the custom token. For example, init(ctx, "a", "b", "c", "d")
     * leaves customToken as "d". Null or zero tokens leave any tokens from an earlier call in
     * place, but the context is always replaced.
     */
    public void init(Context context, String... tokens) {
        this.context = context;
        if (null!=tokens && tokens.length>=1) {
            for (int i = 0; i < tokens.length; i++) {
                if (i == 0) {
                    this.pvToken = tokens[i];
                } else if (i == 1) {
                    this.apiToken = tokens[i];
                } else {
                    this.customToken = tokens[i];
                }
            }
        }
    }

    /**
     * This passes whenever the category's token is non-null, so an empty string set through init
     * still passes.
     */
    private Boolean checkToken(ReportType category) {
        String token = getToken(category);
        if (token != null) {
            return true;
        }
        Logger.logError("you must init before send data. token: " + token);
        return false;
    }

    /**
     * CUSTOM has no case of its own and reaches the custom token through default.
     */
    private static String getToken(ReportType category) {
        String token = null;
        switch (category) {
            case API:
                token = CloudMonitor.getInstance().apiToken;
                break;
            case PV:
                token = CloudMonitor.getInstance().pvToken;
                break;
            default:
                token = CloudMonitor.getInstance().customToken;
                break;
        }
        return token;
    }

    /**
     * A null extras map is replaced with an empty one, because buildPostData calls putAll on it
     * and HashMap.putAll throws on null.
     */
    private Boolean sendLog(ReportType category, String id, Map<String, Object> extras) {
        if (checkToken(category)) {
            if (extras == null) {
                extras = new HashMap<String, Object>(0);
            }
            return ReportSender.send(System.currentTimeMillis(), category, id, extras);
        }
        return false;
    }

    /**
     * The id becomes the "page" field, and a null or empty id is sent as "-".
     */
    public Boolean sendPageView(String id) {
        return sendLog(ReportType.PV, id, null);
    }

    /**
     * 上报日志枚举
     */
    private enum ReportField {
        /**
         * Each name is lowercased to form a query key, so TIMESTAMP is sent as "timestamp".
         */
        T, TOKEN, TIMESTAMP, APP, UID, VERSION,
        MOBILE, PLATFORM, NET, SYSTEM, PAGE,
        API, SUCCESS, TIME, CODE, MSG
    }

    /**
     * 上报类型枚举
     * API 请求
     * CUSTOM 自定义
     * PV PageView
     */
    public static enum ReportType {
        API, CUSTOM, PV
    }

    private static class ReportBuilder {
        /**
         * 上报参数处理
         */
        public static String buildQuery(Map<String, Object> reqObj) {
            // Pairs are joined as key=value with "&" between them. The order follows HashMap
            // iteration, not the order of insertion.
            boolean isFirstItem = true;
            StringBuffer sb = new StringBuffer();
            for (String key : reqObj.keySet()) {
                // A null value becomes an empty string, so a null token is sent as "token=". An
                // empty key becomes "-".
                String value = StringUtils.toSafeString(reqObj.get(key));
                if (isFirstItem) {
                    sb.append(orDash(key)).append("=").append(value);
                    isFirstItem = false;
                } else {
                    sb.append('&').append(orDash(key)).append("=").append(value);
                }
            }
            return sb.toString();
        }

        /**
         * 处理上报的数据
         */
        static String buildPostData(final long time, final ReportType category, final String tpid,
                                    final Map<String, Object> extras) {
            try {
                // 获取uid
                String uid = com.alibaba.motu.tbrest.a.a_2.c(getInstance().context);
                // A null uid gives null, and any exception gives "". send rejects both through
                // isNotBlank, so neither produces a request.
                if (uid == null) {
                    Logger.logError("get uid failure, so build report failure, now return");
                    return null;
                }
                String token = getToken(category);
                String api = "app";
                String net = com.alibaba.motu.tbrest.a.a_2.b(instance.context)[0];
                String type = category.name().toLowerCase();
                // A time of zero or less falls back to the current time. sendLog always passes the
                // current time.
                String timestamp = (time > 0 ? time : System.currentTimeMillis()) + "";
                String mobile = orDash(Build.BRAND);
                String version = orDash(Build.VERSION.RELEASE);
                String page = orDash(tpid);
                // orDash(null) is always "-", so the system field never carries a real value.
                String system = orDash(null);

                Map<String, Object> reqObj = new HashMap<>();
                reqObj.put(ReportField.TOKEN.name().toLowerCase(), token);
                reqObj.put(ReportField.TIMESTAMP.name().toLowerCase(), timestamp);
                reqObj.put(ReportField.T.name().toLowerCase(), type);
                reqObj.put(ReportField.APP.name().toLowerCase(), api);
                reqObj.put(ReportField.NET.name().toLowerCase(), orDash(net));
                reqObj.put(ReportField.UID.name().toLowerCase(), uid);
                reqObj.put(ReportField.MOBILE.name().toLowerCase(), mobile);
                reqObj.put(ReportField.PLATFORM.name().toLowerCase(), "Android");
                reqObj.put(ReportField.VERSION.name().toLowerCase(), version);
                reqObj.put(ReportField.SYSTEM.name().toLowerCase(), system);
                reqObj.put(ReportField.PAGE.name().toLowerCase(), page);
                // Extras are added last, so an extra with the same key replaces a built field; an
                // extra named "page" overrides tpid, for example.
                reqObj.putAll(extras);
                return buildQuery(reqObj);
            } catch (Exception e) {
                Logger.logErrorWithCause("RestAPI buildPostReqDataObj catch!", e);
                return "";
            }
        }

        /**
         * 检查数据是否有值，否则赋值横杠
         */
        static String orDash(String value) {
            // Only null or zero-length text becomes "-". Whitespace-only text is kept as it is.
            return StringUtils.isEmpty(value) ? "-" : value;
        }
    }

    private static class ReportSender {
        /**
         * 数据上报统一入口
         */
        static boolean send(final long time, final ReportType category, final String id,
                            final Map<String, Object> extras) {
            try {
                Logger.logInfo("RestAPI start send log!");
                String data = ReportBuilder.buildPostData(time, category, id, extras);
                // Null, empty or whitespace-only data stops here with an info log.
                if (StringUtils.isNotBlank(data)) {
                    Logger.logInfo("RestAPI build data succ!");
                    // A new client is built for each report, with a 30-second connect timeout and
                    // a 60-second read timeout.
                    OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
                    // 超时时间设置
                    httpBuilder.connectTimeout(30 * 1000, TimeUnit.MILLISECONDS);
                    httpBuilder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                    // 设置 url
                    String requestURL = instance.baseUrl + data;

                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(requestURL);

                    OkHttpClient client = httpBuilder.build();
                    // Errors given to the callback are only logged, and responses are closed unread.
                    client.newCall(requestBuilder.build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Logger.logWarningWithCause("[cloudMonitor] error in sendLog", e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            response.close();
                        }
                    });
                } else {
                    Logger.logInfo("RestAPI build data failure!");
                }

            } catch (Throwable e) {
                // Catching Throwable keeps any failure while building or enqueueing from reaching
                // the caller.
                Logger.logErrorWithCause("system error!", e);
            }
            return false;
        }
    }

    private static class StringUtils {

        static String toSafeString(Object o) {
            return o != null ? o.toString() : "";
        }

        static boolean isBlank(CharSequence cs) {
            int strLen;
            // Null, zero-length and all-whitespace input are all blank. The first non-whitespace
            // character ends the scan with false.
            if (cs != null && (strLen = cs.length()) != 0) {
                for (int i = 0; i < strLen; ++i) {
                    if (!Character.isWhitespace(cs.charAt(i))) {
                        return false;
                    }
                }

                return true;
            } else {
                return true;
            }
        }

        static boolean isEmpty(String string) {
            return string == null || string.length() <= 0;
        }

        static boolean isNotBlank(CharSequence cs) {
            return !isBlank(cs);
        }
    }

    /**
     * 输出日志
     */
    private static class Logger {
        /**
         * Every level logs under the single tag "RestApi".
         */
        static void logError(String message) {
            Log.e("RestApi", message);
        }

        static void logInfo(String message) {
            Log.i("RestApi", message);
        }

        static void logErrorWithCause(String message, Throwable throwable) {
            Log.e("RestApi", message, throwable);
        }

        static void logWarningWithCause(String message, Throwable throwable) {
            Log.w("RestApi", message, throwable);
        }
    }
}
