// Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest (obfuscated as e.h.a.k.b.a_2): a set
// request body is sent as it is; without one, the params go as a form.
package e.h.a.k.b;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public abstract class a_2<T, R extends a_2> extends c_2<T, R> {
    private i.e0 requestBody;

    protected a_2(String url) {
        super(url);
    }

    /** upRequestBody(RequestBody) */
    @Override
    @SuppressWarnings("unchecked")
    public R x(i.e0 body) {
        requestBody = body;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) {
            return requestBody;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : params) {
            form.add(param[0], param[1]);
        }
        return form.build();
    }
}
