/*
 * OkHttp interceptor that puts a bearer Authorization header on outgoing requests while a token is
 * held. setToken and resetToken may run on other threads than the requests, because the field is
 * volatile and each request reads it once.
 */
package com.obtadex.datumgroup.gis_ro_new.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer &lt;token&gt;" to every request while a token is set.
 */
public class BearerTokenInterceptor implements Interceptor {

    private volatile String token;

    public void setToken(String token) {
        this.token = token;
    }

    public void resetToken() {
        this.token = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The field is read once into a local. A resetToken racing with this request then cannot
        // null the value between the check and the header build.
        final String currentToken = token;
        Request request = chain.request();
        if (currentToken != null) {
            // header replaces any Authorization header the request already has rather than adding
            // a second one.
            request = request.newBuilder().header("Authorization", "Bearer " + currentToken).build();
        }
        return chain.proceed(request);
    }
}
