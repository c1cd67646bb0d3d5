/*
 * Splash placement using AdMobSplashRule whose load defers entirely to BaseSplashAD; show, onStop
 * and destroy have empty bodies.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.rule.AdMobSplashRule;

public class AdMobAllSplashAD  extends BaseSplashAD  {
    private static final String TAG = "AdMobAllSplashAD";

    public AdMobAllSplashAD(Context context, IADPlatform provider) {
        super(context, provider);

        mRule = new AdMobSplashRule(this);
    }

    @Override
    public void onCreate(Context context, Bundle parameters) {
        super.onCreate(context, parameters);
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void show() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Returns true only for the Back and Home key codes and false for every other key, the same
     * check the other splash placements use.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME;
    }
}
