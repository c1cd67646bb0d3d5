/*
 * Requests a registration verification code for a new phone number or email and publishes the
 * outcome through the base class's LiveData.
 */
package com.dalvafen.modulelogin.business.register;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.modulelogin.business.security.base.BaseVerifyCodeViewModel;

/**
 * 注册：向新账号（手机号/邮箱）发送注册验证码
 */
public class RegisterViewModel extends BaseVerifyCodeViewModel {
    /**
     * Code type sent to the server for registration; forgot-password uses 2.
     */
    private static final int CODE_TYPE_REGISTER = 1;

    @Override
    public void getVerifyCode(String account, String ticket, int randstr) {
        EseeUserApi.sendVerifyCode(account, CODE_TYPE_REGISTER, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String requestID, String token) {
                handleSuccess(token);
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                // The server's ack code becomes the error code that the page maps to a message.
                handleError(error.getAckCode());
            }
        });
    }
}
