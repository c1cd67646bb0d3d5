// Stand-in for Google Sign-In (play-services-auth), which is not in the build: there is no sign-in
// screen, so getSignInIntent() gives null (sign-in not available).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return null;
    }
}
