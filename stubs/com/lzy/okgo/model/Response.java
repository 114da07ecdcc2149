// Stand-in for OkGo 3's com.lzy.okgo.model.Response: the raw OkHttp response (null after a network
// failure) and, on an error, its cause.
package com.lzy.okgo.model;

public final class Response<T> {
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(okhttp3.Response rawResponse, Throwable exception) {
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }
}
