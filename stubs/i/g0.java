// Stand-in for okhttp3.ResponseBody (i.g0, the type of i.f0's body()): wraps the real one.
package i;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class g0 {
    private final ResponseBody body;

    g0(ResponseBody body) {
        this.body = body;
    }

    /** bytes() */
    public byte[] n() throws IOException {
        return body.bytes();
    }
}
