package com.dalvafen.modulelogin.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.PrivacyDialog;
import com.dalvafen.modulelogin.util.IPLocationManager;

/**
 * Launcher. Asks for the privacy consent once, then goes home when a user is signed in, else to login.
 */
public class SplashActivity extends BaseActivity {
    private static final String SP_NAME = "splash";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (mPreferences.getBoolean(KEY_PRIVACY_AGREED, false)) {
            goOn();
            return;
        }
        new PrivacyDialog(this, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mPreferences.edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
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
