// Stand-in for okhttp3.RequestBody (i.e0): a real OkHttp 3.14.9 RequestBody that hands on to another.
package i;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class e0 extends RequestBody {
    private final RequestBody body;

    e0(RequestBody body) {
        this.body = body;
    }

    /** create(MediaType, String) */
    public static e0 d(y contentType, String content) {
        return new e0(RequestBody.create(contentType.type, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
