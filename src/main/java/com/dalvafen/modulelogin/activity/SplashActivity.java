/*
 * Starts the app. On first install it shows the privacy dialog and continues only after the
 * positive button. goOn then opens the login screen when no access token is cached, or the main
 * screen when one is, and closes the splash in both cases.
 */
package com.dalvafen.modulelogin.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.PrivacyDialog;
import com.dalvafen.modulelogin.util.IPLocationManager;

/**
 * Launcher. Asks for the privacy consent once, then goes home when a user is signed in, else to login.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!HabitCache.isFirstInstall()) {
            goOn();
            return;
        }
        new PrivacyDialog(this, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The flag is cleared only when the user accepts. Declining closes the app, and
                // the dialog appears again on the next launch. The IP location update also runs
                // only after consent.
                HabitCache.setFirstInstall(false);
                IPLocationManager.updateIPLocationAfterPrivacy(null);
                goOn();
            } else {
                finish();
            }
        }).show();
    }

    private void goOn() {
        if (TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            RouterUtil.build("/ModuleLogin/MainLoginActivity").navigation(this);
        } else {
            RouterUtil.build("/ModuleMain/X35MainActivity").navigation(this);
        }
        finish();
    }
}
