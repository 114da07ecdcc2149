// Stand-in for okhttp3.FormBody and its Builder (i.t, i.t.a_2): a request body made by the real
// OkHttp 3.14.9 FormBody.
package i;

import okhttp3.FormBody;

public class t extends e0 {
    t(FormBody body) {
        super(body);
    }

    /** FormBody.Builder */
    public static class a_2 {
        private final FormBody.Builder builder = new FormBody.Builder();

        /** add(name, value) */
        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build */
        public t b() {
            return new t(builder.build());
        }
    }
}
