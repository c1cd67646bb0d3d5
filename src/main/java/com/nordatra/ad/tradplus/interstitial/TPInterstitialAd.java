/*
 * Loads and shows TradPlus interstitial ads for one placement on top of BaseInterAD. load checks
 * the rules, refuses overlapping requests through isAdLoading, creates the TPInterstitial once and
 * installs a fresh listener. It then either reports a cached ad at once or defers loadAd until the
 * TradPlus platform's init response. The listener maps TradPlus callbacks to the base class's
 * perform hooks and rejects a filled ad whose eCPM is below the placement floor. onDestroy
 * releases the instance and clears the flag, so the next load starts with a new TPInterstitial.
 */
package com.nordatra.ad.tradplus.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nordatra.ad.tradplus.TradPlusAdPlatform;
import com.nordatra.ad.tradplus.utils.TrackUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.placement.interstitial.BaseInterAD;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import java.util.concurrent.atomic.AtomicBoolean;

public class TPInterstitialAd extends BaseInterAD {

    private final String TAG = getClass().getSimpleName();

    /**
     * True from the moment a load is queued until a load callback or onDestroy clears it.
     */
    private final AtomicBoolean isAdLoading = new AtomicBoolean(false);
    private TPInterstitial tpInterstitialAd;

    public TPInterstitialAd(Context context, IADPlatform adPlatform) {
        super(context, adPlatform);
        PLACEMENT_NAME = "插屏";
        mRule = new TPInterstitialAdRule(this);
    }

    @Override
    public void load() {
        if (!allowLoad()) {
            JALog.e(TAG, "Request intercepted by rules");
            return;
        }
        // Blocks overlapping requests. Each terminal load callback and onDestroy clear the flag.
        if (isAdLoading.get()) {
            JALog.d(TAG, () -> "Please do not repeat the request in the advertisement request");
            return;
        }

        if (tpInterstitialAd == null) {
            tpInterstitialAd = new TPInterstitial(mContext, getPlacementId());
        }

        // Replaced on every load and installed before isReady or loadAd, so callbacks from this
        // request reach the current listener.
        tpInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo info) {
                isAdLoading.set(false);
                mEcpm = TrackUtils.track(info, mADFillLogger);
                JALog.d(TAG, () -> "ecpm: " + mEcpm + ", base price: " + getPlacementEcpm());
                // A tracked eCPM of 0.8 against a floor of 1.0 fails, while equal values pass.
                if (mEcpm >= getPlacementEcpm()) {
                    JALog.d(TAG, () -> "Advertisement successfully filled");
                    performLoaded(true);
                } else {
                    JALog.d(TAG, () -> "The advertisement was successfully filled, but the price was lower than the base price");
                    performFailed(true, "低于服务器设定ecpm底价");
                    // The rejected ad is destroyed and replaced by a new instance, so a later
                    // isReady check cannot report that ad as cached.
                    if (tpInterstitialAd != null) {
                        tpInterstitialAd.onDestroy();
                    }
                    tpInterstitialAd = new TPInterstitial(mContext, getPlacementId());
                }
            }

            @Override
            public void onAdFailed(TPAdError error) {
                isAdLoading.set(false);
                performFailed(true, TrackUtils.getErrorMsg(error, TAG));
            }

            @Override
            public void onAdImpression(TPAdInfo info) {
                JALog.d(TAG, () -> "Successful advertisement exposure");
                JALog.d(TAG, () -> "exposure info:" + info.adSourceName + ", 三方广告位:" + info.adSourceId);
                TrackUtils.track(info, mADShowLogger);
                performShown(true);
            }

            @Override
            public void onAdClicked(TPAdInfo info) {
                JALog.d(TAG, () -> "ad Click");
                TrackUtils.track(info, mADClickLogger);
                performClick(true, null);
            }

            @Override
            public void onAdClosed(TPAdInfo info) {
                JALog.d(TAG, () -> "ad Closed");
                performDismiss(true, "手动关闭");
            }

            @Override
            public void onAdVideoStart(TPAdInfo info) {
            }

            @Override
            public void onAdVideoError(TPAdInfo info, TPAdError error) {
                // A video error also clears the loading flag, so a later load can start a new
                // request.
                isAdLoading.set(false);
                String msg = error == null ? "unknown error" : error.getErrorMsg();
                JALog.e(TAG, msg);
                performFailed(true, msg);
            }

            @Override
            public void onAdVideoEnd(TPAdInfo info) {
            }
        });

        // A cached ready ad is reported straight to the listener; the loading flag stays unset and
        // no request is sent.
        if (tpInterstitialAd.isReady()) {
            if (mListener != null) {
                JALog.d(TAG, () -> "There is an advertisement cache, no more requests will be initiated, triggering a fill callback");
                mListener.onAdReady();
            }
        } else {
            isAdLoading.set(true);
            // The request waits for the platform's init response; the null check skips it when
            // onDestroy ran in the meantime.
            TradPlusAdPlatform.instance().addInitResponse(() -> {
                if (tpInterstitialAd == null) {
                    return;
                }
                JALog.d(TAG, () -> "load: Start loading interstitial ads," + getAdTypeName());
                performPreLoad();
                tpInterstitialAd.loadAd();
            });
        }
    }

    /**
     * Returns an empty string when there is no ad type or it has no name.
     */
    private String getAdTypeName() {
        if (getAdType() == null || TextUtils.isEmpty(getAdType().getName())) {
            return "";
        }
        return getAdType().getName();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (tpInterstitialAd != null) {
            tpInterstitialAd.onDestroy();
            tpInterstitialAd = null;
        }
        isAdLoading.set(false);
    }

    @Override
    public void show() {
        JALog.d(TAG, () -> "show: Upcoming display of interstitial ads," + getAdTypeName());
        // Also returns without showing after onDestroy, because the instance is then null.
        if (!allowShow() || tpInterstitialAd == null) {
            JALog.e(TAG, "Display ad failed: tpInterstitialAd is null");
            return;
        }

        if (getContext() instanceof Activity) {
            JALog.d(TAG, () -> "show: Display interstitial ads," + getAdTypeName());
            // Refreshes the TradPlus global context with this ad's context right before showAd.
            GlobalTradPlus.getInstance().refreshContext(mContext);
            tpInterstitialAd.showAd((Activity) mContext, "");
        } else {
            // A non-Activity context is reported as a failure, because showAd needs an Activity.
            performFailed(true, "Context is not instanceof Activity");
        }
    }


}
