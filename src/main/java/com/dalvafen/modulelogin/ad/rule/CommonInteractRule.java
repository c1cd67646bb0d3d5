/*
 * Sets load and show limits for the interactive placement on top of CommonADRule. The load count
 * limit comes from placement config, the dealer limit is keyed to PRE_INTERACT, and there is no
 * load interval and no device limit. Load and show counters and timestamps are kept per ad type in
 * GlobalCache's ad setting. Loading is refused when any cached device matches a placement
 * black-list entry.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.JAGson;

import java.util.List;

public class CommonInteractRule extends CommonADRule {
    public CommonInteractRule(BaseAD ad) {
        super(ad);
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        return mAd.getPlacementLimitNum();
    }

    @Override
    protected boolean isLimitedByDealer() {
        return CommonRuleHelper.isDealerLimit(ADTYPE.PRE_INTERACT);
    }

    @Override
    protected long getLimitOfLoadIntervalInMillis() {
        // Zero means loads need no minimum gap between them.
        return 0;
    }

    @Override
    protected long getLastTimeOfLoaded() {
        // Timestamps and counters are keyed by the ad type's name, so placements sharing an ad
        // type share these limits.
        return GlobalCache.getADSetting().getLoadedTimeOf(mAd.getAdType().getName());
    }

    @Override
    protected void resetTimesOfLoaded() {
        // Resetting writes zero for this ad type through the base class helper.
        updateTimesOfAdLoaded(mAd.getAdType(),0);
    }

    @Override
    protected int getTimesOfLoaded() {
        return getTimesOfAdLoaded(mAd.getAdType());
    }

    @Override
    protected boolean isLimitedByDevice() {
       return false;
    }

    @Override
    protected final long getLastTimeOfShowing() {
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

    @Override
    protected boolean isLoadLimitByBlackList() {
        // The device list is a cached JSON array of DeviceInfo, and parsing is skipped when it or
        // the black list is empty.
        String cache = HabitCache.getDeviceListCache();
        if (!TextUtils.isEmpty(cache) && mAd.getPlacementBlackList() != null && mAd.getPlacementBlackList().size() > 0) {
            List<DeviceInfo> deviceInfoList = JAGson.getInstance().fromJson(cache,
                    new TypeToken<List<DeviceInfo>>(){}.getType());

            // Each black-list string is compared with each device's eseeid. With black list ["A"]
            // and devices "B" then "A", the result is true at the second device.
            for (String obj : mAd.getPlacementBlackList()) {
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    if (TextUtils.equals(obj, deviceInfo.getEseeid())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
