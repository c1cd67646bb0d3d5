package com.ja.yr.module.common.http;

/**
 * Reply of the collection server: code 0 is success.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
