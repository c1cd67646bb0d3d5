package com.dalvafen.modulelogin.ad.placement.splash;

import android.content.Context;
import android.os.Bundle;

import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * Base of the splash placements that are not a BaseSplashAD: knows whether it was created for a
 * hot start ("hot_splash" in onCreate) and whether it is on screen.
 */
public abstract class CommonBaseSplashAd extends BaseAD {

    private boolean mHotStart;

    private boolean mSplashAdIsShowing;

    public CommonBaseSplashAd(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        super.onCreate(context, savedInstanceState);
        updateContext(context);
        mHotStart = savedInstanceState != null && savedInstanceState.getBoolean("hot_splash", false);
    }

    @Override
    protected int getAdTypeLog() {
        return IADPlatform.AdType.SPLASH.getAdType();
    }

    @Override
    protected int getPosition() {
        return 0;
    }

    public boolean isHotStart() {
        return mHotStart;
    }

    public boolean isSplashAdIsShowing() {
        return mSplashAdIsShowing;
    }

    protected void setSplashAdIsShowing(boolean showing) {
        mSplashAdIsShowing = showing;
    }
}
