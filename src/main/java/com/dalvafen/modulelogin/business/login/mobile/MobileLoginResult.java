/*
 * Result type for a mobile login call, built only within this package with a success flag.
 */
package com.dalvafen.modulelogin.business.login.mobile;

import com.dalvafen.modulelogin.base.BaseApiResult;

public class MobileLoginResult extends BaseApiResult {

    MobileLoginResult(boolean isSuccess) {
        super(isSuccess);
    }
}
