/*
 * An OkHttp interceptor that adds the session token from IServer as the access_token header on
 * each outgoing request that passes through it.
 */
package com.selsatra.model.base.http;

import android.text.TextUtils;

import com.selsatra.model.base.IServer;
import com.selsatra.model.base.constants.HttpConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccountAuthHeaderInterceptor implements Interceptor {

    private IServer server;

    public AccountAuthHeaderInterceptor(IServer server) {
        this.server = server;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The token is read again for every request, so a login or logout affects the very next
        // call. When the token is null or empty, the request goes on unchanged. Otherwise header()
        // replaces any access_token value already set on the request.
        String token = server.getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        } else {
            return chain.proceed(request.newBuilder().header(HttpConstants.HEADER_AUTH, token).build());
        }
    }
}
