/*
 * Normalises base URLs before they reach Retrofit, whose builder rejects a base URL without a
 * trailing slash.
 */
package com.selsatra.model.base.utils;

import com.selsatra.model.base.constants.HttpConstants;

/**
 * Helpers for building Retrofit instances.
 */
public class RetrofitHttpUtil {

    private RetrofitHttpUtil() {
    }

    /**
     * Returns a base URL Retrofit accepts: it ends in "/". An empty url gives "http://localhost/".
     */
    public static String safeUrl(String url) {
        if (url.isEmpty()) {
            return HttpConstants.LOCAL_HOST + "/";
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
