// Stand-in for okhttp3.Call (i.f_2): wraps the real OkHttp 3.14.9 call.
package i;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class f_2 {
    private final Call call;

    f_2(Call call) {
        this.call = call;
    }

    /** enqueue(Callback); the response is closed after the callback. */
    public void T(final g_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.b(f_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    callback.a(f_2.this, new f0(response));
                } finally {
                    response.close();
                }
            }
        });
    }
}
