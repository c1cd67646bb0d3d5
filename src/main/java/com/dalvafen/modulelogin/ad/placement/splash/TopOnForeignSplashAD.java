/*
 * Loads and shows a TopOn splash ad inside a container laid over the hosting Activity. onCreate
 * adds the layout, locks the screen orientation and records the container size in mLocalMap. load
 * hands that map to the ATSplashAd it creates once and then reuses. load reports onAdReady for a
 * cached ad that meets the placement eCPM floor, waits on a request already in flight, and
 * otherwise starts a new one. SDK callbacks log ad source, eCPM and segment data and raise the
 * base class's loaded, failed, shown and click events, and dismissal moves on through
 * tryToGoNextStep.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.ad.rule.TopOnForeignSplashRule;

import java.util.HashMap;
import java.util.Map;

public class TopOnForeignSplashAD  extends BaseSplashAD  {
    private static final String TAG = "TopOnForeignSplashAD";

    private ATSplashAd mSplashAd;
    /**
     * Size extras built by initView during onCreate; load passes them to the SDK, so onCreate must
     * run before the first load.
     */
    private Map<String, Object> mLocalMap;

    public TopOnForeignSplashAD(Context context, IADPlatform provider) {
        super(context, provider);

        mRule = new TopOnForeignSplashRule(this);
    }

    @Override
    public void onCreate(Context context, Bundle parameters) {
        super.onCreate(context, parameters);

        View view  = LayoutInflater.from(context).inflate(R.layout.activity_topon, null);
        ViewGroup.LayoutParams layoutParams =  new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((Activity)context).addContentView(view, layoutParams);

        // Assigned before initView, which reads this container's layout params to size it.
        mContainerLayout = (ViewGroup) view.findViewById(R.id.ad_container);

        initView(context);
    }

    @Override
    public void load() {
        // The base load runs first; allowLoad then gates everything that follows, including the
        // ready check.
        super.load();

        if (!allowLoad()) {
            return;
        }
        // The SDK object and its listener are built only on the first load and reused after that.
        if (null == mSplashAd) {
            mSplashAd = new ATSplashAd(getContext(), getPlacementId(), new ATSplashExListener() {

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                }

                @Override
                public void onAdLoaded(boolean isTimeout) {
                    ATAdStatusInfo statusInfo = mSplashAd.checkAdStatus();
                    if (statusInfo != null) {
                        ATAdInfo atAdInfo = statusInfo.getATTopAdInfo();
                        if (atAdInfo != null) {
                            // Ads below the placement eCPM floor fail instead of loading; if the
                            // status or top ad info is null, no event is raised. The SDK's timeout
                            // flag is passed on to performLoaded.
                            if (atAdInfo.getEcpm() >= getPlacementEcpm()) {

                                mADLogCollector.headerBidding(atAdInfo.isHeaderBiddingAdsource());
                                mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                                mADLogCollector.Ecpm(atAdInfo.getEcpm());
                                mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                                performLoaded(true, isTimeout);
                            } else {
                                performFailed(true, "低于服务器设定ecpm底价");
                            }
                        }
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    performFailed(true, "onAdLoadTimeout");
                }

                @Override
                public void onNoAdError(AdError adError) {
                    performFailed(true, adError.getFullErrorInfo());
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    // Records the ad's scenario id for this placement with the SDK before logging
                    // the show.
                    ATSplashAd.entryAdScenario(getPlacementId(), atAdInfo.getScenarioId());
                    mADLogCollector.Area(getType());
                    mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                    mADLogCollector.Ecpm(atAdInfo.getEcpm());
                    mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                    performShown(true);
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                    mADLogCollector.Ecpm(atAdInfo.getEcpm());
                    mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                    performClick(true, null);
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    // Dismissing the splash always advances to the next step.
                    tryToGoNextStep();
                }
            }, 5000, getSplashSource());
            mSplashAd.setLocalExtra(mLocalMap);
        }
        ATAdStatusInfo statusInfo = mSplashAd.checkAdStatus();
        if (statusInfo != null) {
            // A ready ad that meets the floor only notifies the listener and skips a reload. A
            // ready ad below the floor falls through to the loading check and then to a new
            // request.
            if (statusInfo.isReady()) {
                ATAdInfo atAdInfo = statusInfo.getATTopAdInfo();
                if (atAdInfo != null && atAdInfo.getEcpm() >= getPlacementEcpm()) {
                    if (mListener != null) {
                        mListener.onAdReady();
                    }
                    return;
                }
            }
            if (statusInfo.isLoading()) {
                return;
            }
        }
        performPreLoad();
        mSplashAd.loadAd();
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        // The SDK needs an Activity to show into; any other context turns into a failure event.
        if (getContext() instanceof Activity) {
            mSplashAd.show((Activity) getContext(), mContainerLayout);
        } else {
            performFailed(true, "Context is not instanceof Activity");
        }
    }

    private void initView(Context context) {
        ViewGroup.LayoutParams layoutParams = mContainerLayout.getLayoutParams();
        int orientation = ((Activity)context).getResources().getConfiguration().orientation;
        // Locks the sensor orientation to the current one. Landscape uses 90% of the screen width
        // and the full height, so 2400x1080 gives 2160x1080. Portrait and any other orientation
        // use the full width and 85% of the height, so 1080x2400 gives 1080x2040.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = (int)(((Activity)context).getResources().getDisplayMetrics().widthPixels * 0.9);
            layoutParams.height = ((Activity)context).getResources().getDisplayMetrics().heightPixels;
        } else if(orientation == Configuration.ORIENTATION_PORTRAIT){
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = ((Activity)context).getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int)(((Activity)context).getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = ((Activity)context).getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int)(((Activity)context).getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        mLocalMap = new HashMap<>();
        mLocalMap.put("key_width", layoutParams.width);
        mLocalMap.put("key_height", layoutParams.height);
        // The container's width and height go to the SDK as its size extras, along with the
        // click-confirm flag set to true.
        mLocalMap.put("ad_click_confirm_status", true);
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True only for Back and Home, false for any other key.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME;
    }

    @Override
    public void onStop() {

    }
}
