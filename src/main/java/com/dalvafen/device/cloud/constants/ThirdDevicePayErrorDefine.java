/*
 * Error codes for paying on third-party devices, each with a numeric code and a short English
 * message.
 */
package com.dalvafen.device.cloud.constants;

/**
 * 第三方设备支付错误码
 */
public enum ThirdDevicePayErrorDefine {
    /**
     * Codes run 1001 to 1003 in declaration order.
     */
    H5_PARAM_ERROR(1001, "h5 param error"),
    ORDER_INFO_ERROR(1002, "order info error"),
    PAY_FAILED(1003, "pay failed");

    private final int code;
    private final String message;

    ThirdDevicePayErrorDefine(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
