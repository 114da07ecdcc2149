// Stand-in for okhttp3.OkHttpClient and its Builder, under the obfuscated names the code uses
// (i.a0, i.a0.a_2). Wraps the real OkHttp 3.14.9 client. Every client built here sends its
// requests to the base URL in the system property "api.base" when it is set (path and query kept).
package i;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class a0 {
    private final OkHttpClient client;

    a0(OkHttpClient client) {
        this.client = client;
    }

    /** newCall(Request) */
    public f_2 s(d0 request) {
        return new f_2(client.newCall(request.request));
    }

    public OkHttpClient okHttpClient() {
        return client;
    }

    static HttpUrl toBase(HttpUrl url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        String query = url.encodedQuery();
        return HttpUrl.get(base.replaceAll("/+$", "") + url.encodedPath() + (query == null ? "" : "?" + query));
    }

    /** OkHttpClient.Builder */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(toBase(chain.request().url())).build()));

        /** connectTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 G(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** build */
        public a0 b() {
            return new a0(builder.build());
        }
    }
}
