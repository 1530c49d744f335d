/*
 * An OkHttp interceptor that replaces any IOException raised further down the chain with one
 * carrying a fixed message, so callers can show that message directly.
 */
package com.selsatra.model.base.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns a failed connection (no network, refused, timeout) into an IOException with the message
 * "网络连接失败"; the original exception is kept as the cause.
 */
public class NetworkErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            throw new IOException("网络连接失败", e);
        }
    }
}
