// The host's part of the setting "api.base": under Robolectric (robolectric.properties names this
// shadow), every call of an OkHttp client goes to the base URL in the system property "api.base"
// when it is set, keeping path and query, so that runs and tests reach the server stand-in and
// never a host that the code names.
package com.melsalio.recovery.server;

import static org.robolectric.util.reflector.Reflector.reflector;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Unlike OkHttp, which sends each request to its own URL, this rebuilds the request on the
 * "api.base" URL, then runs the real newCall through the reflector.
 */
@Implements(value = OkHttpClient.class, isInAndroidSdk = false)
public class ShadowOkHttpClient {
    @RealObject
    private OkHttpClient client;

    @Implementation
    public Call newCall(Request request) {
        return reflector(ClientReflector.class, client).newCall(request.newBuilder().url(toBase(request.url())).build());
    }

    static HttpUrl toBase(HttpUrl url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        String query = url.encodedQuery();
        return HttpUrl.get(base.replaceAll("/+$", "") + url.encodedPath() + (query == null ? "" : "?" + query));
    }

    @ForType(OkHttpClient.class)
    interface ClientReflector {
        @Direct
        Call newCall(Request request);
    }
}
