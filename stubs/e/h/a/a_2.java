// Stand-in for OkGo 3's com.lzy.okgo.OkGo (obfuscated as e.h.a.a_2): the entry point that makes
// POST requests and cancels calls. The work is handed on to OkHttp 3.14.9 through the i.a0 client,
// which sends every request to the system property "api.base" when it is set.
package e.h.a;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;

public class a_2 {
    private static final a_2 instance = new a_2();

    private final i.a0 client = new i.a0.a_2().c(60, TimeUnit.SECONDS).G(60, TimeUnit.SECONDS).b();

    /** getInstance */
    public static a_2 i() {
        return instance;
    }

    /** init(Application) */
    public a_2 l(Application app) {
        return this;
    }

    /** getOkHttpClient */
    public i.a0 j() {
        return client;
    }

    /** post(url) */
    public static <T> e.h.a.k.a_2<T> m(String url) {
        return new e.h.a.k.a_2<>(url);
    }

    /** cancelAll(OkHttpClient) */
    public static void a(i.a0 okHttpClient) {
        okHttpClient.okHttpClient().dispatcher().cancelAll();
    }

    /** cancelTag(Object) */
    public void b(Object tag) {
        Dispatcher dispatcher = client.okHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
