/*
 * Paged envelope with read-only fields. It shares CODE_SUCCESS with ApiDataResult so both wrappers
 * agree on success, and a missing code (0) counts as failure.
 */
package com.selsatra.model.base.response.base;

import java.util.List;

/**
 * Paged response wrapper {"code":200,"msg":"…","total":…,"data":[…]}. total counts all matches,
 * data holds the requested page only.
 */
public class ApiPageListResult<T> {

    private int code;
    private String msg;
    /**
     * total has no getter here, so only the list and the message reach callers.
     */
    private int total;
    private List<T> data;

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == ApiDataResult.CODE_SUCCESS;
    }
}
