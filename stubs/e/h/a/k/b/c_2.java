// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (obfuscated as e.h.a.k.b.c_2): collects
// headers, params and a tag, then runs the call on OkHttp's background threads and answers the
// callback on the main thread. As in OkGo, HTTP 404 and 5xx, a network failure and a failed
// convertResponse go to onError, every other answer to onSuccess, and onFinish follows either.
// A cancelled call answers nothing.
package e.h.a.k.b;

import android.os.Handler;
import android.os.Looper;

import e.h.a.j.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class c_2<T, R extends c_2> {
    private final String url;
    private final e.h.a.j.a_2 headers = new e.h.a.j.a_2();
    protected final List<String[]> params = new ArrayList<>();
    private Object tag;

    protected c_2(String url) {
        this.url = url;
    }

    /** headers(HttpHeaders) */
    @SuppressWarnings("unchecked")
    public R p(e.h.a.j.a_2 httpHeaders) {
        headers.putAll(httpHeaders);
        return (R) this;
    }

    /** params(String, int) */
    public R s(String key, int value) {
        return u(key, String.valueOf(value));
    }

    /** params(String, long) */
    public R t(String key, long value) {
        return u(key, String.valueOf(value));
    }

    /** params(String, String) */
    @SuppressWarnings("unchecked")
    public R u(String key, String value) {
        params.add(new String[]{key, value});
        return (R) this;
    }

    /** tag(Object) */
    @SuppressWarnings("unchecked")
    public R v(Object requestTag) {
        tag = requestTag;
        return (R) this;
    }

    /** upRequestBody(RequestBody), which BodyRequest holds */
    public abstract R x(i.e0 body);

    protected abstract RequestBody generateRequestBody();

    /** execute(Callback) */
    public void d(e.h.a.d.a_2<?> callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(generateRequestBody());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        execute(builder.build(), callback);
    }

    private static <X> void execute(Request request, final e.h.a.d.a_2<X> callback) {
        e.h.a.a_2.i().j().okHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException failure) {
                if (!call.isCanceled()) {
                    deliver(callback, new d_2<X>(null, failure));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                try (ResponseBody body = response.body()) {
                    bytes = body.bytes();
                } catch (IOException failure) {
                    onFailure(call, failure);
                    return;
                }
                i.f0 raw = new i.f0(response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), bytes)).build());
                int code = response.code();
                if (code == 404 || code >= 500) {
                    deliver(callback, new d_2<X>(raw, new IOException("HTTP " + code + " " + response.message())));
                    return;
                }
                try {
                    callback.f(raw);
                    deliver(callback, new d_2<X>(raw, null));
                } catch (Throwable failure) {
                    deliver(callback, new d_2<X>(raw, failure));
                }
            }
        });
    }

    private static <X> void deliver(final e.h.a.d.a_2<X> callback, final d_2<X> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) {
                callback.c(response);
            } else {
                callback.b(response);
            }
            callback.d();
        });
    }
}
