// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): splash placement; loads end in "no fill".
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Shows no ads: unlike TradPlus, loadAd always posts no-fill on the main thread, and showAd does
 * nothing.
 */
public class TPSplash {

    private final String mUnitId;
    private SplashAdListener mListener;

    public TPSplash(Context context, String unitId) {
        mUnitId = unitId;
    }

    public void setAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd(ViewGroup container) {
        System.out.println("[TradPlus] splash " + mUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onAdLoadFailed(TPAdError.noFill());
            }
        });
    }

    public void showAd(ViewGroup container) {
    }

    public void onDestroy() {
        mListener = null;
    }
}
