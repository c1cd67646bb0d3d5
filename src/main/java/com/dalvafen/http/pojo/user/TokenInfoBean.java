package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * 刷新后的登录令牌，accessTokenExpire 为有效秒数
 */
public class TokenInfoBean extends BaseInfo {
    public String accessToken;
    public long accessTokenExpire;
}
