/*
 * Fills the splash-bidding slot with the platform's interstitial placement. load fetches that
 * interstitial from the platform once and points it at this ad's context. It then relays the
 * interstitial's callbacks to this placement's listener, keeping the showing flag in step. show,
 * isAdReady and isLoading all ask the interstitial. When the platform has no interstitial, load
 * reports a failure at once.
 */
package com.dalvafen.modulelogin.ad.placement.spbidad;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.modulelogin.ad.placement.splash.CommonBaseSplashAd;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;

/**
 * 开屏插屏: the platform's interstitial shown in the splash's place; its callbacks are passed on
 * as this placement's.
 */
public class BaseSplashBiddingAd extends CommonBaseSplashAd {

    /**
     * Comes from BaseADPlatform.obtain, which keeps one placement per type, so any other caller
     * asking that platform for INTERSTITIAL gets this same object.
     */
    private IAD mInterAd;

    public BaseSplashBiddingAd(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.SPLASH_BIDDING_AD;
    }

    @Override
    public void load() {
        // Only a BaseADPlatform hands out placements; with any other IADPlatform this stays null
        // and load fails.
        if (mInterAd == null && mPlatform instanceof BaseADPlatform) {
            mInterAd = ((BaseADPlatform) mPlatform).obtain(getContext(), ADTYPE.INTERSTITIAL, false);
        }
        if (mInterAd == null) {
            if (mListener != null) {
                // The failure is reported inside load, before it returns, so a listener must
                // accept the callback during the call.
                mListener.onAdFailed(true, "no interstitial on " + mPlatform.getPlatformName());
            }
            return;
        }
        // The shared interstitial may still hold an earlier caller's context, so it is pointed at
        // this one before loading.
        mInterAd.updateContext(getContext());
        mInterAd.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdReady() {
                if (mListener != null) {
                    mListener.onAdReady();
                }
            }

            @Override
            public void onAdShow(boolean isFake, Object... o) {
                // Set on show and cleared on failure or dismissal; isInterShowing reports exactly
                // this flag.
                setSplashAdIsShowing(true);
                if (mListener != null) {
                    mListener.onAdShow(isFake, o);
                }
            }

            @Override
            public void onAdFailed(boolean isFake, String msg) {
                setSplashAdIsShowing(false);
                if (mListener != null) {
                    mListener.onAdFailed(isFake, msg);
                }
            }

            @Override
            public void onAdClick(String url) {
                if (mListener != null) {
                    mListener.onAdClick(url);
                }
            }

            @Override
            public void onAdDismissed() {
                setSplashAdIsShowing(false);
                if (mListener != null) {
                    mListener.onAdDismissed();
                }
            }
        });
        mInterAd.load();
    }

    @Override
    public void show() {
        // Does nothing until the interstitial reports ready, so callers should wait for onAdReady.
        if (mInterAd != null && mInterAd.isAdReady()) {
            mInterAd.show();
        }
    }

    @Override
    public boolean isAdReady() {
        return mInterAd != null && mInterAd.isAdReady();
    }

    @Override
    public boolean isInterShowing() {
        return isSplashAdIsShowing();
    }

    @Override
    public boolean isLoading() {
        return mInterAd != null && mInterAd.isLoading();
    }

    @Override
    public void destroy() {
        // Only clears the showing flag; the shared interstitial and its listener are left in
        // place.
        setSplashAdIsShowing(false);
    }
}
