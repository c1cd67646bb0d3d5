/*
 * Self-rendered counterpart of the first-screen interstitial. It shares the same rule class,
 * passing true, and reports the same ADTYPE.FIRST_SCREEN_INTER. Its distinct AdScene,
 * FIRST_PAGE_INTER_NAT_RENDER, keeps its tracker events apart from the plain interstitial's.
 */
package com.dalvafen.modulelogin.ad.placement.interstitial;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.ad.data.AdSceneTriggerTracker;
import com.dalvafen.modulelogin.ad.rule.ToponFirstScreenInterRule;

/**
 * 首屏插屏（自渲染）
 */
public class ToponFirstScreenInterNativeAd extends ToponInterNativeAd {
    public ToponFirstScreenInterNativeAd(Context context, IADPlatform platform) {
        super(context, platform);
        // Set after super(...) returns, so this rule is the one in force once construction
        // finishes.
        mRule = new ToponFirstScreenInterRule(this, true);
        PLACEMENT_NAME = "首屏插屏";
    }

    @Override
    protected void trackerReadyScene() {
        // The scene and tracker type name come from getAdScene(), so this event carries the
        // self-rendered scene rather than FIRST_PAGE_INTER.
        AdSceneTriggerTracker.create().setAdScene(getAdScene().getScene()).setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(mPlatform.getAggregationAd().getPlatformName()).setAdPlacementId(getPlacementId()).upload();
    }

    @Override
    protected AdScene getAdScene() {
        return AdScene.FIRST_PAGE_INTER_NAT_RENDER;
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.FIRST_SCREEN_INTER;
    }
}
