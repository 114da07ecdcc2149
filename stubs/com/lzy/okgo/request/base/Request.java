// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: collects headers, params and a tag, then
// runs the call on OkHttp's background threads and answers the callback on the main thread. As in
// OkGo, HTTP 404 and 5xx, a network failure and a failed convertResponse go to onError, every other
// answer to onSuccess, and onFinish follows either. A cancelled call answers nothing.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    protected final List<String[]> params = new ArrayList<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders httpHeaders) {
        headers.putAll(httpHeaders);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.add(new String[]{key, value});
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object requestTag) {
        tag = requestTag;
        return (R) this;
    }

    /** Held by BodyRequest. */
    public abstract R upRequestBody(RequestBody body);

    protected abstract RequestBody generateRequestBody();

    public void execute(AbsCallback<?> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag).post(generateRequestBody());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        execute(builder.build(), callback);
    }

    private static <X> void execute(okhttp3.Request request, final AbsCallback<X> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException failure) {
                if (!call.isCanceled()) {
                    deliver(callback, new Response<X>(null, failure));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                byte[] bytes;
                try (ResponseBody body = response.body()) {
                    bytes = body.bytes();
                } catch (IOException failure) {
                    onFailure(call, failure);
                    return;
                }
                okhttp3.Response raw = response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), bytes)).build();
                int code = response.code();
                if (code == 404 || code >= 500) {
                    deliver(callback, new Response<X>(raw, new IOException("HTTP " + code + " " + response.message())));
                    return;
                }
                try {
                    // The converted value is dropped, so the Response handed on carries only the
                    // raw response. OkGo's Response also carries that value as body().
                    callback.convertResponse(raw);
                    deliver(callback, new Response<X>(raw, null));
                } catch (Throwable failure) {
                    deliver(callback, new Response<X>(raw, failure));
                }
            }
        });
    }

    private static <X> void deliver(final AbsCallback<X> callback, final Response<X> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
