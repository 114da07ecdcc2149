// Stand-in for okhttp3.Request and its Builder (i.d0, i.d0.a_2): wraps the real OkHttp 3.14.9 class.
package i;

import okhttp3.Request;

public final class d0 {
    final Request request;

    d0(Request request) {
        this.request = request;
    }

    /** Request.Builder */
    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        /** url(String) */
        public a_2 j(String url) {
            builder.url(url);
            return this;
        }

        /** build */
        public d0 b() {
            return new d0(builder.build());
        }
    }
}
