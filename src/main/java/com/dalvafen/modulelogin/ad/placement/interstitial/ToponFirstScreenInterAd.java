/*
 * Configures a TopOn interstitial for the first-screen slot. It installs a
 * ToponFirstScreenInterRule with false as its second argument and sets the placement display name.
 * It reports the ready scene through AdSceneTriggerTracker and maps itself to
 * AdScene.FIRST_PAGE_INTER and ADTYPE.FIRST_SCREEN_INTER.
 */
package com.dalvafen.modulelogin.ad.placement.interstitial;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.ad.data.AdSceneTriggerTracker;
import com.dalvafen.modulelogin.ad.rule.ToponFirstScreenInterRule;

/**
 * 首屏插屏
 */
public class ToponFirstScreenInterAd extends TopOnInterAD {

    public ToponFirstScreenInterAd(Context context, IADPlatform platform) {
        super(context, platform);
        // The self-rendered variant passes true here, so this flag is the only rule-level
        // difference between the two first-screen placements.
        mRule = new ToponFirstScreenInterRule(this, false);
        PLACEMENT_NAME = "首屏插屏";
    }

    @Override
    protected void trackerReadyScene() {
        // Builds one event from the scene name, the scene's tracker type name, the aggregation
        // platform name and the placement id, then uploads it.
        AdSceneTriggerTracker.create().setAdScene(getAdScene().getScene()).setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(mPlatform.getAggregationAd().getPlatformName()).setAdPlacementId(getPlacementId()).upload();
    }

    @Override
    protected AdScene getAdScene() {
        return AdScene.FIRST_PAGE_INTER;
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.FIRST_SCREEN_INTER;
    }
}
