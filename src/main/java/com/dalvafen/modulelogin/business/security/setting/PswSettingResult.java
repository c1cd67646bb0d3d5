/*
 * Package-private result of the new-password request, holding only the base success flag.
 */
package com.dalvafen.modulelogin.business.security.setting;

import com.dalvafen.modulelogin.base.BaseApiResult;

/**
 * 新设置密码
 */
class PswSettingResult extends BaseApiResult {

    PswSettingResult(boolean result) {
        super(result);
    }
}
