/*
 * Sets load and show limits for reward ads on top of CommonADRule. The load count limit comes from
 * placement config and the dealer limit is keyed to CLOUD_REWARD. There is no load interval and no
 * cloud, device or black-list limit. Load and show counters and timestamps live in GlobalCache's
 * ad setting, keyed by the ad type's name.
 */
package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;

public class CommonRewardRule extends CommonADRule {
    public CommonRewardRule(BaseAD ad) {
        super(ad);
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        return mAd.getPlacementLimitNum();
    }

    @Override
    protected boolean isLimitedByDealer() {
        return CommonRuleHelper.isDealerLimit(ADTYPE.CLOUD_REWARD);
    }

    @Override
    protected long getLimitOfLoadIntervalInMillis() {
        // Zero lets loads follow one another without waiting.
        return 0;
    }

    @Override
    protected long getLastTimeOfLoaded() {
        return GlobalCache.getADSetting().getLoadedTimeOf(mAd.getAdType().getName());
    }

    @Override
    protected void resetTimesOfLoaded() {
        // Resetting writes zero to this ad type's load counter through the base class helper.
        updateTimesOfAdLoaded(mAd.getAdType(),0);
    }

    @Override
    protected int getTimesOfLoaded() {
        return getTimesOfAdLoaded(mAd.getAdType());
    }

    @Override
    protected boolean isLimitedByCloud() {
        // Returning false lifts the cloud, device and black-list limits for reward ads whatever
        // the configuration says.
        return false;
    }

    @Override
    protected boolean isLimitedByDevice() {
        return false;
    }

    @Override
    protected boolean isLoadLimitByBlackList() {
        return false;
    }

    @Override
    protected final long getLastTimeOfShowing() {
        // The show-history methods are final, so subclasses keep the shared per-ad-type storage.
        return GlobalCache.getADSetting().getShowTimeOf(mAd.getAdType().getName());
    }

    @Override
    protected final void resetTimesOfShowing() {
        updateTimesOfAdShown(mAd.getAdType(),0);
    }

    @Override
    protected final int getTimesOfShowing() {
        return getTimesOfAdShown(mAd.getAdType());
    }
}
