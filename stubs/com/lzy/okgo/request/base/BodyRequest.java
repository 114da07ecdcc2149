// Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest: a set request body is sent as it
// is; without one, the params go as a form.
package com.lzy.okgo.request.base;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private RequestBody requestBody;

    protected BodyRequest(String url) {
        super(url);
    }

    @Override
    @SuppressWarnings("unchecked")
    public R upRequestBody(RequestBody body) {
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
