package com.dalvafen.modulelogin.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * 手机验证码登录返回的登录信息
 */
public class LoginInfoBean {

    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("expire_in")
    private long mExpiresIn;

    public String getAccessToken() {
        return mAccessToken;
    }

    public long getExpiresIn() {
        return mExpiresIn;
    }
}
