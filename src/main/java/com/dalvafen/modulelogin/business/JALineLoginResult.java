/*
 * Carries the outcome of a login call: BaseApiResult holds the success flag, and the logged-in
 * user info is set afterwards.
 */
package com.dalvafen.modulelogin.business;

import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.base.BaseApiResult;

public class JALineLoginResult extends BaseApiResult {

    /**
     * Null until setLoginUserInfo is called, because the constructor does not set it.
     */
    private LoginUserInfo mLoginUserInfo;

    public JALineLoginResult(boolean success) {
        super(success);
    }

    public LoginUserInfo getLoginUserInfo() {
        return mLoginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
        this.mLoginUserInfo = loginUserInfo;
    }

}
