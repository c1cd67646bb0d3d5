/*
 * Carries the result of a verify-code call: the base success flag, plus a token.
 */
package com.dalvafen.modulelogin.business.security.base;

import com.dalvafen.modulelogin.base.BaseApiResult;

/**
 * 通用-验证验证码接口返回结果
 */
public class VerifyCodeResult extends BaseApiResult {

    /**
     * Only the two-argument constructor sets this token. It stays null otherwise.
     */
    private String mToken;

    public VerifyCodeResult(boolean result) {
        super(result);
    }

    public VerifyCodeResult(boolean result, String token) {
        super(result);
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
