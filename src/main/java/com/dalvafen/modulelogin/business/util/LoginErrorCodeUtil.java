/*
 * Turns numeric server error codes from sending a verification code and from logging in into
 * user-facing strings. A fixed set of codes in each method gets its own text from
 * ServerErrorCodeToString, and every other code falls back to a generic string resource.
 */
package com.dalvafen.modulelogin.business.util;

import android.content.Context;

import com.dalvafen.modulelogin.R;
import com.bravora.commonutils.utils.ServerErrorCodeToString;

public class LoginErrorCodeUtil {

    public static String getVerifyErrorMsg(Context context, int errCode) {
        String errorMsg;
        switch (errCode) {
            case 622:
            case 623:
            case 629:
            case 3241:
            case 3234:
            case 3238:
                errorMsg = ServerErrorCodeToString.getBackString(context, errCode);
                break;
            default:errorMsg = context.getString(R.string.send_verify_fail);
        }
        return errorMsg;
    }

    public static String getLoginErrorMsg(Context context, int errCode) {
        String errorMsg;
        switch (errCode) {
            case 3007:
            case 3201:
            case 3206:
            case 3210:
            case 3216:
                errorMsg = ServerErrorCodeToString.getBackString(context, errCode);
                break;
            // Unlisted codes keep their number visible: 5000 gives the login_failed text followed
            // by "(5000)".
            default:errorMsg = context.getString(R.string.login_failed) + "(" + errCode + ")";
        }
        return errorMsg;
    }

}
