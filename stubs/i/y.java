// Stand-in for okhttp3.MediaType (i.y): wraps the real OkHttp 3.14.9 class.
package i;

import okhttp3.MediaType;

public final class y {
    final MediaType type;

    private y(MediaType type) {
        this.type = type;
    }

    /** parse(String) */
    public static y e(String value) {
        return new y(MediaType.parse(value));
    }
}
