/*
 * Shows a TopOn banner as a native-style placement, gated by the inherited allowLoad and allowShow
 * rules. load builds one ATBannerView on its first call, sized to the available ad width. It
 * starts a new request only when the SDK has neither a ready ad at or above the placement eCPM
 * floor nor a request in flight. SDK callbacks put ad source, eCPM and segment data into
 * mADLogCollector and become the base class's performLoaded, performFailed, performShown,
 * performClick and performDismiss events. show attaches the banner through performAttachView, and
 * onDestroy releases it.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.rule.TopOnForeignNativeRule;

import java.util.HashMap;
import java.util.Map;

public class TopOnForeignBannerAD extends BaseNativeAD   {
    private final String TAG = "TopOnForeignBannerAD";

    /**
     * Created in load and kept for the life of this object, so its listener and size are set only
     * once.
     */
    ATBannerView mBannerView;

    public TopOnForeignBannerAD(Context context, IADPlatform provider) {
        super(context, provider);

        mRule = new TopOnForeignNativeRule(this);
    }


    @Override
    public void onCreate(Context context, Bundle parameters) {
        super.onCreate(context, parameters);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void load() {

        if (!allowLoad()) {
            return;
        }

        // Setup runs only on the first call; later calls reuse the same view, the same listener,
        // and the width and height captured here.
        if (mBannerView == null) {
            mBannerView = new ATBannerView(getContext());
            mBannerView.setPlacementId(getPlacementId());
            int width = ADService.getAvailableAdWidth(getContext());
            // Height keeps a 6.4:1 aspect ratio; for a width of 1000 px it is 156 px after
            // truncation.
            int height = (int) (width / 6.4f);

            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", width);
            localMap.put("key_height", height);
            localMap.put("adaptive_type", 0);
            localMap.put("adaptive_orientation", 0);
            localMap.put("adaptive_width", width);

            mBannerView.setLocalExtra(localMap);
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    ATAdStatusInfo statusInfo = mBannerView.checkAdStatus();
                    if (statusInfo != null) {
                        ATAdInfo atAdInfo = statusInfo.getATTopAdInfo();
                        if (atAdInfo != null) {
                            // A loaded ad below the placement eCPM floor is reported as a failure
                            // rather than shown. If the status or its top ad info is null, no
                            // event is raised.
                            if (atAdInfo.getEcpm() >= getPlacementEcpm()) {
                                if (2 == atAdInfo.getNetworkFirmId()) {
                                    // Ads from network firm id 2 get WRAP_CONTENT (-2) height
                                    // instead of the fixed ratio height.
                                    mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, -2));
                                } else {
                                    mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                                }

                                mADLogCollector.headerBidding(atAdInfo.isHeaderBiddingAdsource());
                                mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                                mADLogCollector.Ecpm(atAdInfo.getEcpm());
                                mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                                performLoaded(true);
                            } else {
                                performFailed(true, "低于服务器设定ecpm底价");
                            }
                        }
                    }
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    performFailed(true, adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {
                    mADLogCollector.Area(getType());
                    mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                    mADLogCollector.Ecpm(atAdInfo.getEcpm());
                    mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                    performClick(true, null);
                }

                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {
                    mADLogCollector.AdSource(atAdInfo.getNetworkFirmId());
                    mADLogCollector.Ecpm(atAdInfo.getEcpm());
                    mADLogCollector.segmentId(String.valueOf(atAdInfo.getSegmentId()));
                    performShown(true);
                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    performDismiss(true);
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    // A failed auto refresh is reported the same way as a failed first load.
                    performFailed(true, adError.getFullErrorInfo());
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                }
            });
        }

        ATAdStatusInfo statusInfo = mBannerView.checkAdStatus();
        if (statusInfo != null) {
            ATAdInfo atAdInfo = statusInfo.getATTopAdInfo();
            // A ready ad counts only if its eCPM still meets the floor, so a cached ad below the
            // floor leads to a fresh load.
            boolean isReady = statusInfo.isReady() && atAdInfo != null && atAdInfo.getEcpm() >= getPlacementEcpm();
            if (isReady) {
                return;
            }
            boolean isLoading = statusInfo.isLoading();
            if (isLoading) {
                return;
            }
        }
        // Reached when there is no status, no qualifying ready ad and no load in progress;
        // performPreLoad runs before the SDK request starts.
        performPreLoad();
        mBannerView.loadAd();
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }

        performAttachView(mBannerView, null);
    }
}
