/*
 * A success-or-failure result of a phone bind call, with no extra data.
 */
package com.dalvafen.modulelogin.business.bind;

import com.dalvafen.modulelogin.base.BaseApiResult;

class BindPhoneResult extends BaseApiResult {

    public BindPhoneResult(boolean success) {
        super(success);
    }
}
