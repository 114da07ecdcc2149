// Stand-in for OkGo 3's com.lzy.okgo.callback.AbsCallback (obfuscated as e.h.a.d.a_2).
// convertResponse runs on the background thread; the others on the main thread.
package e.h.a.d;

import e.h.a.j.d_2;

public abstract class a_2<T> {

    /** convertResponse(okhttp3.Response) */
    public abstract T f(i.f0 response) throws Throwable;

    /** onSuccess */
    public abstract void c(d_2<T> response);

    /** onError */
    public void b(d_2<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    /** onFinish */
    public void d() {
    }
}
