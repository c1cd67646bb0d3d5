// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): interstitial placement; loads end in "no fill".
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;

/**
 * Shows no ads: unlike TradPlus, loadAd always posts no-fill on the main thread, and showAd does
 * nothing.
 */
public class TPInterstitial {

    private final String mUnitId;
    private InterstitialAdListener mListener;

    public TPInterstitial(Context context, String unitId) {
        mUnitId = unitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        System.out.println("[TradPlus] interstitial " + mUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onAdFailed(TPAdError.noFill());
            }
        });
    }

    public void showAd(Activity activity, String sceneId) {
    }

    public void onDestroy() {
        mListener = null;
    }
}
