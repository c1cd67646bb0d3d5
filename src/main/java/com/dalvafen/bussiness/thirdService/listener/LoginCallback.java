/*
 * Login result: success with no data, or failure with a code and message.
 */
package com.dalvafen.bussiness.thirdService.listener;

public interface LoginCallback {
    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
