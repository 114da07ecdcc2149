// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (obfuscated as e.h.a.k.a_2).
package e.h.a.k;

public class a_2<T> extends e.h.a.k.b.a_2<T, a_2<T>> {
    public a_2(String url) {
        super(url);
    }
}
