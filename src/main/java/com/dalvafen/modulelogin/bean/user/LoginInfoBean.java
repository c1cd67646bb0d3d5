package com.dalvafen.modulelogin.bean.user;

import com.dalvafen.http.pojo.user.LoginUserInfo;

/**
 * 手机验证码登录返回的登录信息：与账号登录同一份应答
 */
public class LoginInfoBean extends LoginUserInfo {

    public String getAccessToken() {
        return getAccess_token();
    }

    public long getExpiresIn() {
        return getExpire_in();
    }
}
