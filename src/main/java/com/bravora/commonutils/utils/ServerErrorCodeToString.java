/*
 * Maps a server error code to a localized message. Known codes share messages for too frequent
 * requests, limits, a missing account and a wrong user name or password. Any other code gets a
 * generic network error with the code appended.
 */
package com.bravora.commonutils.utils;

import android.content.Context;

import com.bravora.commonutils.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 服务器错误码转提示文字
 */
public class ServerErrorCodeToString {

    public static String getBackString(Context context, int errorCode) {
        int resId;
        switch (errorCode) {
            case 622:
            case 623:
            case 3234:
                resId = R.string.common_error_code_frequently;
                break;
            case 629:
            case 3241:
            case 3238:
                resId = R.string.common_error_code_limit;
                break;
            case 3007:
            case 3201:
                resId = R.string.common_error_account_not_exist;
                break;
            case 3206:
            case 3210:
            case 3216:
                resId = SrcStringManager.SRC_devicelist_wrong_user_name_password;
                break;
            default:
                // e.g. code 500 gives the network anomaly text followed by (500).
                return context.getString(SrcStringManager.SRC_network_anomalies) + "(" + errorCode + ")";
        }
        return context.getString(resId);
    }
}
