/*
 * Shared HTTP settings: timeouts, a localhost base, the auth header name and its app or account
 * variants, and a default error message.
 */
package com.selsatra.model.base.constants;

public interface HttpConstants {

    /**
     * 是连接超时时间(以毫秒为单位)
     */
    int CONNECT_TIMEOUT = 10000;

    /**
     * 以毫秒为单位
     */
    int READ_TIMEOUT = 20000;

    /**
     * 以毫秒为单位
     */
    int WRITE_TIMEOUT = 40000;

    /**
     * 以毫秒为单位
     */
    int CRM_TIMEOUT = 10000;

    int API_TIMEOUT = 10000;

    /**
     * 以毫秒为单位
     */
    int UPLOAD_TIMEOUT = 30000;

    String LOCAL_HOST = "http://localhost";

    /**
     * The header name that AccountAuthHeaderInterceptor fills with the session token.
     */
    String HEADER_AUTH = "access_token";

    String HEADER_AUTH_APP = "APP";

    String HEADER_AUTH_ACCOUNT = "ACCOUNT";

    /**
     * These resolve to "access_token:APP" and "access_token:ACCOUNT", the single-string
     * "name:value" header form.
     */
    String H_A_APP = HEADER_AUTH + ":" + HEADER_AUTH_APP;
    String H_A_ACCOUNT = HEADER_AUTH + ":" + HEADER_AUTH_ACCOUNT;

    String DEFAULT_ERROR_MESSAGE = "请求失败";
}
