package com.melmeria.modulevn.api.pojo;

/**
 * Envelope of every VN platform answer: a result code ("000000" on success), a message and data.
 */
public class VNCommonResponse<D> {

    private String resultCode;
    private String resultMsg;
    private D data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public D getData() {
        return data;
    }
}
