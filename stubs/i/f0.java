// Stand-in for okhttp3.Response (i.f0): wraps the real OkHttp 3.14.9 response.
package i;

import okhttp3.Response;

public final class f0 implements java.io.Closeable {
    private final Response response;

    public f0(Response response) {
        this.response = response;
    }

    /** body() */
    public g0 m() {
        return new g0(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
