/*
 * Shows a TradPlus splash ad in a full-screen overlay added on top of the host Activity. onCreate
 * builds the overlay and posts a start event. load() attaches a listener to a TPSplash, then
 * either reports a cached ad through mListener.onAdReady or marks a request in flight and defers
 * loadAd until the platform init callback runs. Listener callbacks record tracking data and pass
 * results to the perform* methods; a fill priced below the placement floor is reported as a
 * failure and its TPSplash is replaced. show() needs display permission, an Activity context and a
 * ready ad, and destroy() removes the overlay, posts the end event and releases the TPSplash.
 */
package com.nordatra.ad.tradplus.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatra.ad.tradplus.TradPlusAdPlatform;
import com.nordatra.ad.tradplus.utils.TrackUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.ad.placement.splash.BaseSplashAD;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;
import com.bravora.commonutils.mvvmbase.LiveDataBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class TPSplashAd extends BaseSplashAD {

    /**
     * Built from the runtime class, so subclasses log under their own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Overlay inflated by initView and added to the Activity, and null after destroy(); its
     * ad_container becomes mContainerLayout, which show() renders into.
     */
    private View mRootView;
    /**
     * Set before a request starts and cleared in onAdLoaded, onAdLoadFailed and destroy(). While
     * it is set, further load() calls are rejected.
     */
    private final AtomicBoolean isADLoading = new AtomicBoolean(false);

    /**
     * Created lazily by load(), swapped for a fresh instance after a below-floor fill, and nulled
     * by destroy().
     */
    private TPSplash tpSplashAd;

    public TPSplashAd(Context serverContext, IADPlatform platform) {
        super(serverContext, platform);
        // Binds the placement's rule to this instance.
        mRule = new TPSplashAdRule(this);
        PLACEMENT_NAME = "开屏";
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        // initView casts getContext() to Activity, so that context must be an Activity or onCreate
        // throws ClassCastException.
        super.onCreate(context, savedInstanceState);
        initView();
    }


    @Override
    public void load() {
        // Runs before the allowLoad and in-flight checks, so it takes effect even when this call
        // is then rejected.
        super.load();
        if (!allowLoad()) {
            return;
        }
        if (isADLoading.get()) {
            printErrorInfo("Please do not repeat the request in the advertisement request");
            return;
        }

        // Reusing the existing instance lets isReady() below detect an ad already cached from an
        // earlier request.
        if (tpSplashAd == null) {
            tpSplashAd = new TPSplash(mContext, getPlacementId());
        }
        // Each call installs a new listener on the same TPSplash, replacing the one from any
        // earlier load().
        tpSplashAd.setAdListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd ad) {
                isADLoading.set(false);
                // track returns 0 when the info is null or its ecpm does not parse, so such fills
                // always fall below a positive floor; for example, ecpm "1.2" against a floor of
                // 1.5 takes the failure branch.
                mEcpm = TrackUtils.track(tpAdInfo, mADFillLogger);
                printDebugInfo("ecpm: " + mEcpm + ", base price: " + getPlacementEcpm());
                if (mEcpm >= getPlacementEcpm()) {
                    printDebugInfo("Advertisement successfully filled:");
                    performLoaded(true, false);
                } else {
                    printDebugInfo("The advertisement was successfully filled, but the price was lower than the base price");
                    performFailed(true, "低于服务器设定ecpm底价");
                    if (tpSplashAd != null) {
                        tpSplashAd.onDestroy();
                    }
                    // A fresh TPSplash keeps the rejected ad from being reported as cached by the
                    // next load()'s isReady().
                    tpSplashAd = new TPSplash(TPSplashAd.this.mContext, getPlacementId());
                }
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                printDebugInfo("ad click");
                TrackUtils.track(tpAdInfo, mADClickLogger);
                performClick(true, null);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                printDebugInfo("Successful advertisement exposure");
                TrackUtils.track(tpAdInfo, mADShowLogger);
                performShown(true);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                isADLoading.set(false);
                performFailed(true, TrackUtils.getErrorMsg(tpAdError, TAG));
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                printDebugInfo("Advertisement closed");
                performDismiss(true);
            }
        });

        // On a cache hit no request starts and isADLoading stays false; the ready callback fires
        // only when mListener is set.
        if (tpSplashAd.isReady()) {
            if (mListener != null) {
                printDebugInfo("There is an advertisement cache, no more requests will be initiated, triggering a fill callback");
                mListener.onAdReady();
            }
        } else {
            // Set before the deferred request, so a second load() while platform init is still
            // pending is rejected.
            isADLoading.set(true);
            TradPlusAdPlatform.instance().addInitResponse(() -> {
                // Skips the request if destroy() ran between scheduling and the init callback.
                if (tpSplashAd == null) {
                    return;
                }
                performPreLoad();
                tpSplashAd.loadAd(null);
                printDebugInfo("Start requesting advertisements");
            });
        }
    }

    @Override
    public void show() {
        if (!allowShow()) {
            printErrorInfo("Intercepted by display rules");
            return;
        }
        if (getContext() instanceof Activity) {
            // tpSplashAd must already exist, so load() has to run after construction or after the
            // last destroy() before show().
            if (tpSplashAd.isReady()) {
                GlobalTradPlus.getInstance().refreshContext(mContext);
                tpSplashAd.showAd(mContainerLayout);
                printDebugInfo("Start displaying advertisements");
            } else {
                // An unready ad is reported as a failure at once rather than waited for.
                performFailed(true, "Advertisement unfilled");
            }
        } else {
            performFailed(true, "Context is not instanceof Activity");
        }
    }

    @Override
    public void destroy() {
        // The end event is posted only if the overlay still exists, so at most once per initView.
        // Exceptions while detaching are swallowed. The TPSplash is destroyed afterwards.
        try {
            if (mRootView != null) {
                mRootView.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup)mRootView.getParent();
                if (parent != null) {
                    parent.removeView(mRootView);
                }
                LiveDataBus.getInstance().with("action_load_splash_ad_end", Boolean.class).postValue(true);
            }
            mRootView = null;
        } catch (Exception ignore) {

        }
        if (tpSplashAd != null) {
            tpSplashAd.onDestroy();
            tpSplashAd = null;
        }
        // Clearing the flag lets a later load() proceed after destroy().
        isADLoading.set(false);
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for Back and Home and false for every other key.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME;
    }

    @Override
    public boolean isSplashInter() {
        return false;
    }

    private void printDebugInfo(String info) {
        // The message is already built here; the lambda only defers handing it to the logger.
        JALog.d(TAG, () -> info);
    }

    private void printErrorInfo(String errInfo) {
        JALog.e(TAG, errInfo);
    }

    private void initView() {
        // Inflated without a parent, so the MATCH_PARENT params given to addContentView set its
        // size.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_topon, null);
        mRootView.setBackgroundResource(R.drawable.splash_windows_background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        ((Activity)getContext()).addContentView(mRootView, params);
        // show() passes this container to showAd.
        mContainerLayout = mRootView.findViewById(R.id.ad_container);
        View loadingView = mRootView.findViewById(R.id.splash_loading_ll);
        TextView splashLoadTv = mRootView.findViewById(R.id.splash_loading_tv);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (splashLoadTv != null) {
            splashLoadTv.setText("Loading, please be patient and wait");
        }
        if (mContainerLayout != null) {
            mContainerLayout.setOnClickListener(null);
        }
        // Posted once per initView; destroy() posts the matching end event.
        LiveDataBus.getInstance().with("action_load_splash_ad_start", Boolean.class).postValue(true);
    }
}
