// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): splash placement; loads end in "no fill".
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {

    private final ATSplashExListener mListener;
    private boolean mLoading;

    /**
     * Only the listener is kept; the placement, fetch timeout and default source config that the
     * SDK loads with are ignored.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        mListener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mLoading, false, null);
    }

    public void loadAd() {
        mLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoading = false;
            mListener.onNoAdError(AdError.noFill());
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
