/*
 * Loads and shows a splash-position interstitial through the AnyThink ATInterstitial SDK, gated by
 * the base class's allowLoad and allowShow checks. load builds the SDK object and its listener
 * once. On each later call it either reports a cached ad as ready, starts a new load, or does
 * nothing while a load is running. The listener records ad source, eCPM and segment in
 * mADLogCollector, then passes SDK events to the base class's performLoaded, performFailed,
 * performClick and performShown hooks. show uses the SDK object that only load creates, so a load
 * must come first.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;

public class TopOnForeignSplashInterAD extends BaseSplashAD {
    private static final String TAG = "TopOnForeignSplashInter";

    /**
     * Created on the first load call that passes allowLoad and reused afterwards.
     */
    private ATInterstitial mATInterstitial;

    public TopOnForeignSplashInterAD(Context context, IADPlatform platform) {
        super(context, platform);
    }

    @Override
    protected int getAdTypeLog() {
        // Log records for this splash placement carry the interstitial ad type.
        return IADPlatform.AdType.INTERSTITIAL.getAdType();
    }

    @Override
    public void load() {
        super.load();
        if (!allowLoad()) {
            return;
        }

        // The SDK object and listener are built only once, so repeated load calls do not attach
        // more listeners.
        if (mATInterstitial == null) {
            mATInterstitial = new ATInterstitial(getContext(), getPlacementId());
            mATInterstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // This callback receives no ad info, so the winning ad is read back from the
                    // SDK's cache status.
                    ATAdStatusInfo atAdStatusInfo = mATInterstitial.checkAdStatus();
                    if (atAdStatusInfo != null) {
                        ATAdInfo topAdInfo = atAdStatusInfo.getATTopAdInfo();
                        // With no top ad info the callback returns without reporting either loaded
                        // or failed.
                        if (null ==  topAdInfo) return;
                        mADLogCollector.headerBidding(topAdInfo.isHeaderBiddingAdsource());
                        mADLogCollector.AdSource(topAdInfo.getNetworkFirmId());
                        mADLogCollector.Ecpm(topAdInfo.getEcpm());
                        mADLogCollector.segmentId(String.valueOf(topAdInfo.getSegmentId()));
                        // With a placement floor of 1.5, a top ad at 1.2 is reported as failed and
                        // one at 1.5 as loaded.
                        if (topAdInfo.getEcpm() >= getPlacementEcpm()) {
                            performLoaded(true, mAlreadyResult);
                        } else {
                            performFailed(true, "低于服务器设定ecpm底价");
                        }
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    performFailed(true, adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                    mADLogCollector.Ecpm(atAdInfo.getEcpm());
                    mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                    performClick(true, null);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    // Passes the scenario id the SDK reports for this show, together with the
                    // placement id, to entryAdScenario before logging.
                    ATInterstitial.entryAdScenario(getPlacementId(), atAdInfo.getScenarioId());
                    mADLogCollector.Area(getType());
                    mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                    mADLogCollector.Ecpm(atAdInfo.getEcpm());
                    mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));

                    performShown(true);
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Closing the ad moves the splash flow on through the base class rather than
                    // reporting a result.
                    tryToGoNextStep();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // A video playback error is reported the same way as a load failure.
                    performFailed(true, adError.getFullErrorInfo());
                }
            });
        }
        // The SDK's cache status decides the next step, and with no status a fresh load starts.
        ATAdStatusInfo atAdStatusInfo = mATInterstitial.checkAdStatus();
        if (null == atAdStatusInfo || null == atAdStatusInfo) {
            performPreLoad();
            mATInterstitial.load();
            return;
        }

        boolean isReady = atAdStatusInfo.isReady();
        // A cached ad that meets the floor is reported ready at once without reloading. One below
        // the floor, or one with no info, falls through to the loading check.
        if (isReady) {
            ATAdInfo topAdInfo = atAdStatusInfo.getATTopAdInfo();
            if (topAdInfo != null && topAdInfo.getEcpm() >= getPlacementEcpm()) {
                if (mListener != null) {
                    mListener.onAdReady();
                }
                return;
            }
        }

        // A load starts only when none is already running, so a call during loading waits for the
        // pending listener callback.
        boolean loading = atAdStatusInfo.isLoading();
        if (!loading) {
            performPreLoad();
            mATInterstitial.load();
        }
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        // The SDK shows only from an Activity, so any other Context is reported as a failed show
        // instead.
        if (getContext() instanceof Activity) {
            mATInterstitial.show((Activity) getContext());
            // Full-screen placeholder background behind the interstitial
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.splash_occupy_of_inter_bg);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ((Activity) getContext()).addContentView(imageView, layoutParams);
        } else {
            performFailed(true, "context not is activity");
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed by returning true, and all other keys are left to
        // the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSplashInter() {
        // Marks this splash implementation as the interstitial kind, so callers can tell it apart
        // from other BaseSplashAD types.
        return true;
    }
}
