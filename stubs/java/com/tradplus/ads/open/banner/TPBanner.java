// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): banner view; loads end in "no fill".
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

import java.util.Map;

/**
 * Shows no ads: unlike TradPlus, every loadAd posts a no-fill failure on the main thread, and
 * showAd and setCustomParams do nothing.
 */
public class TPBanner extends FrameLayout {

    private BannerAdListener mListener;
    private TPNativeAdRender mRender;
    private boolean mAutoShow = true;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        mListener = listener;
    }

    public void setNativeAdRender(TPNativeAdRender render) {
        mRender = render;
    }

    public void setCustomParams(Map<String, Object> params) {
    }

    public void closeAutoShow() {
        mAutoShow = false;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd(String unitId) {
        System.out.println("[TradPlus] banner " + unitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onAdLoadFailed(TPAdError.noFill());
            }
        });
    }

    public void showAd() {
    }

    public void onDestroy() {
        mListener = null;
        removeAllViews();
    }
}
