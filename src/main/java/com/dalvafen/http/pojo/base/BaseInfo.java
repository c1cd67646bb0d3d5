/*
 * Carries the error code and description that response classes such as EmptyDataResp and the cloud
 * lists inherit; an absent error stays 0.
 */
package com.dalvafen.http.pojo.base;

import java.io.Serializable;

/**
 * 服务器返回的公共字段：error 为0表示成功
 */
public class BaseInfo implements Serializable {
    private int error;
    private String error_description;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
