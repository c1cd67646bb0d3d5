/*
 * Three outcomes: failure with no response, a response with a body, or one with a description.
 */
package com.dalvafen.bussiness.thirdService.listener;

/**
 * 第三方平台绑定（添加分享）设备的结果
 */
public interface BindDeviceCallback {

    void onFailure();

    void onResponseSuccess(int code, String body);

    void onResponseFail(int code, String desc);
}
