/*
 * Bottom feed banner placement backed by a TradPlus TPBanner that uses NativeBannerRender. load
 * reuses a ready cached banner; otherwise it wires up the listener and renderer and defers the
 * actual request until TradPlusAdPlatform reports SDK init. A loaded ad is checked against the
 * placement's eCPM floor before it is reported as loaded. show attaches and displays the banner
 * only when the show rules allow it and the context is an Activity.
 */
package com.nordatra.ad.tradplus.banner;

import android.app.Activity;
import android.content.Context;

import com.nordatra.ad.tradplus.TradPlusAdPlatform;
import com.nordatra.ad.tradplus.utils.TrackUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.placement.nat.BaseNativeAD;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TPBannerAd extends BaseNativeAD {

    private final String TAG = this.getClass().getSimpleName();

    private TPBanner tpBannerAd;
    /**
     * True from request setup until a load succeeds or fails, which blocks overlapping load calls.
     */
    private final AtomicBoolean isAdLoading = new AtomicBoolean(false);

    public TPBannerAd(Context context, IADPlatform platform) {
        super(context, platform);
        PLACEMENT_NAME = "底部信息流banner";
        mRule = new TPBannerAdRule(this);

    }

    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        if (isAdLoading.get()) {
            JALog.d(TAG, () -> "Please do not repeat the request in the advertisement request");
            return;
        }
        // The banner is created lazily and kept across loads, so a ready ad can be reused.
        if (tpBannerAd == null) {
            tpBannerAd = new TPBanner(mContext);
        }

        // A ready cached ad is reported without a new request, and isAdLoading is not changed on
        // this path.
        if (tpBannerAd.isReady()) {
            if (mListener != null) {
                JALog.d(TAG, () -> "There is an advertisement cache, no more requests will be initiated, triggering a fill callback");
                mListener.onAdReady();
            }
            return;
        }

        // A new renderer is made for each load. The listener captures it, so every loaded or shown
        // ad pushes its source name into it.
        final NativeBannerRender render = new NativeBannerRender(mContext);
        tpBannerAd.setNativeAdRender(render);
        tpBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                isAdLoading.set(false);
                postAdSourceName(tpAdInfo);
                double mEcpm = TrackUtils.track(tpAdInfo, mADFillLogger);
                JALog.d(TAG, () -> "ecpm: " + mEcpm + ", base price: " + getPlacementEcpm());
                // Example: an eCPM of 0.8 against a floor of 1.0 is reported as a failure, while
                // 1.0 against 1.0 counts as loaded.
                if (mEcpm >= getPlacementEcpm()) {
                    JALog.d(TAG, () -> "Advertisement successfully filled");
                    performLoaded(true);
                } else {
                    JALog.d(TAG, () -> "The advertisement was successfully filled, but the price was lower than the base price");
                    performFailed(true, "低于服务器设定ecpm底价");
                    // The below-floor ad is destroyed and replaced with an empty banner, so a
                    // later isReady check cannot reuse it. The next load sets a new renderer and
                    // listener on the replacement.
                    if (tpBannerAd != null) {
                        tpBannerAd.onDestroy();
                    }
                    tpBannerAd = new TPBanner(mContext);
                }
            }

            private void postAdSourceName(TPAdInfo tpAdInfo) {
                if (tpAdInfo != null) {
                    render.postAdSourceName(tpAdInfo.adSourceName);
                }
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                isAdLoading.set(false);
                performFailed(true, TrackUtils.getErrorMsg(tpAdError, TAG));
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                JALog.d(TAG, () -> "Successful advertisement exposure");
                postAdSourceName(tpAdInfo);
                TrackUtils.track(tpAdInfo, mADShowLogger);
                performShown(true);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                JALog.d(TAG, () -> "ad Click");
                TrackUtils.track(tpAdInfo, mADClickLogger);
                performClick(true, null);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                JALog.d(TAG, () -> "ad Closed");
                performDismiss(true);
            }
        });
        // Set before the request is queued, so a second load made while waiting for SDK init is
        // rejected.
        isAdLoading.set(true);
        // Runs at once if the SDK is already initialized, otherwise when init completes. Auto-show
        // is turned off so the ad appears only through show.
        TradPlusAdPlatform.instance().addInitResponse(() -> {
            JALog.d(TAG, () -> "load: Start loading banner ads:" + this);
            performPreLoad();
            tpBannerAd.setCustomParams(getLocalExtra());
            tpBannerAd.closeAutoShow();
            tpBannerAd.loadAd(getPlacementId());
        });
    }

    /**
     * Builds a new custom-parameter map on each load, which is passed to the banner before loadAd.
     */
    private HashMap<String, Object> getLocalExtra() {
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("adchoices_position", 0);
        return stringObjectHashMap;
    }

    @Override
    public void show() {
        JALog.d(TAG, () -> "show: Upcoming display of tpBanner ads");
        if (!allowShow()) {
            JALog.e(TAG, "Not allowed to display, intercepted by display rules");
            return;
        }
        if (tpBannerAd == null) {
            JALog.e(TAG, "Display ad failed: tpBannerAd is null");
            return;
        }
        Context context = getContext();
        // Showing needs an Activity context; with any other context the placement reports a
        // failure instead of displaying.
        if (context instanceof Activity) {
            JALog.d(TAG, () -> "show: Display tpBanner ads");
            performAttachView(tpBannerAd, null);
            tpBannerAd.showAd();
        } else {
            performFailed(true, "Context is not instanceof Activity");
        }
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
