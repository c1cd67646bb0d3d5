/*
 * A success-or-failure result of a one-click phone bind request, posted by OneClickBindViewModel.
 */
package com.dalvafen.modulelogin.business.bind;

import com.dalvafen.modulelogin.base.BaseApiResult;

class OneClickBindPhoneResult extends BaseApiResult {

    public OneClickBindPhoneResult(boolean success) {
        super(success);
    }
}
