package com.selsatra.model.base.response.base;

import java.util.List;

/**
 * Paged response wrapper {"code":200,"msg":"…","total":…,"data":[…]}. total counts all matches,
 * data holds the requested page only.
 */
public class ApiPageListResult<T> {

    private int code;
    private String msg;
    private int total;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == ApiDataResult.CODE_SUCCESS;
    }
}
