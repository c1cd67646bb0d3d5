// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): banner view; loads end in "no fill".
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    private ATBannerListener mListener;
    private boolean mLoading;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * Ignored in this stub; in the SDK the placement id picks which ad unit loadAd requests.
     */
    public void setPlacementId(String placementId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(mLoading, false, null);
    }

    public void loadAd() {
        mLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoading = false;
            if (mListener != null) {
                mListener.onBannerFailed(AdError.noFill());
            }
        });
    }

    public void destroy() {
        mListener = null;
        removeAllViews();
    }
}
