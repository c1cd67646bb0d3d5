// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk, not served): there is no LINE login screen,
// so getLoginIntent() gives null (sign-in not available).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

public class LineLoginApi {

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return null;
    }
}
