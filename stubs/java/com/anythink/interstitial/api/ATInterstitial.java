// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): interstitial placement; loads end in "no fill".
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    private ATInterstitialListener mListener;
    private boolean mLoading;

    public ATInterstitial(Context context, String placementId) {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mLoading, false, null);
    }

    public void load() {
        mLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoading = false;
            if (mListener != null) {
                mListener.onInterstitialAdLoadFail(AdError.noFill());
            }
        });
    }

    /**
     * Does nothing here; the SDK shows a loaded ad over the activity, and no load ever fills in
     * this stub.
     */
    public void show(Activity activity) {
    }
}
