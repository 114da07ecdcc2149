// Stand-in for OkGo 3's com.lzy.okgo.model.Response (obfuscated as e.h.a.j.d_2): the raw OkHttp
// response (null after a network failure) and, on an error, its cause.
package e.h.a.j;

public final class d_2<T> {
    private final i.f0 rawResponse;
    private final Throwable exception;

    public d_2(i.f0 rawResponse, Throwable exception) {
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    /** getRawResponse */
    public i.f0 d() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }
}
