/*
 * Generic envelope whose fields are read only through getters. isSuccess compares code with
 * CODE_SUCCESS, so a missing code, which defaults to 0, counts as failure.
 */
package com.selsatra.model.base.response.base;

/**
 * Response wrapper {"code":200,"msg":"…","data":…}. Success iff code == 200; on failure msg holds
 * the reason.
 */
public class ApiDataResult<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
