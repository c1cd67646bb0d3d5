/*
 * Sets load and show limits for native ads. The placement is hidden when no device list is cached,
 * and loading and showing share one interval. Black-list, push-device, new-user and dealer limits
 * come from CommonRuleHelper keyed to NATIVE. Counters and timestamps are kept per ad type in
 * GlobalCache's ad setting, as in the other CommonADRule subclasses.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.utils.JAGson;

import java.util.List;

public class CommonNativeRule extends CommonADRule {
    /**
     * Holds the last computed interval in seconds, where -1 means no native interval is
     * configured. It is rewritten on every getLimitOfLoadIntervalInMillis call.
     */
    private long intervalSec = -1;

    public CommonNativeRule(BaseAD ad) {
        super(ad);
    }
    @Override
    protected boolean isLimitedByDevice() {
        String cache = HabitCache.getDeviceListCache();
        return TextUtils.isEmpty(cache);    // 设备列表为空时 隐藏原生广告位
    }
    @Override
    protected long getLimitOfShowIntervalInMillis(){
        // Show spacing reuses the load interval, so both follow the same configured or fallback
        // value.
        return getLimitOfLoadIntervalInMillis();
    }
    @Override
    protected long getLimitOfLoadIntervalInMillis(){
        // The interval is read fresh on each call, so a changed setting applies without rebuilding
        // the rule.
        intervalSec = GlobalCache.getADSetting().getShowLimitIntervalOf(ADTYPE.NATIVE.getName());

        // With no native interval, the splash interval from the ODM general settings is used, with
        // a floor of 60 seconds. For example, 30 becomes 60 and 120 stays 120. Missing splash
        // settings leave -1, which also becomes 60.
        if(intervalSec == -1){
            JAGeneral.AdSetting adSetting = JAODMManager.mJAODMManager.getJaGeneral().getAdSetting();
            if (adSetting != null) {
                JAGeneral.AdSetting.Splash splashAdSetting = adSetting.getSplash();
                if (splashAdSetting != null) {
                   intervalSec = splashAdSetting.getIntervalSec();
                }
            }

            intervalSec = intervalSec < 60 ? 60 : intervalSec;
        }
        // Converts seconds to milliseconds, so 120 becomes 120000. A configured native value is
        // used as is, without the 60-second floor.
        return intervalSec*1000;
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        return mAd.getPlacementLimitNum();
    }
    @Override
    protected long getLastTimeOfLoaded() {
        return GlobalCache.getADSetting().getLoadedTimeOf(mAd.getAdType().getName());
    }

    @Override
    protected void resetTimesOfLoaded() {
        updateTimesOfAdLoaded(mAd.getAdType(),0);
    }

    @Override
    protected int getTimesOfLoaded() {
        return getTimesOfAdLoaded(mAd.getAdType());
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
        // The black list applies only when its switch is on for native ads.
        if (!CommonRuleHelper.isEnableBlackSwitch(ADTYPE.NATIVE)) {
            return false;
        }

        String cache = HabitCache.getDeviceListCache();
        // Loading is blocked when any black-list entry equals a cached device's eseeid. An empty
        // device cache or an empty black list means no block.
        if (!TextUtils.isEmpty(cache) && mAd.getPlacementBlackList() != null && mAd.getPlacementBlackList().size() > 0) {
            List<DeviceInfo> deviceInfoList = JAGson.getInstance().fromJson(cache,
                    new TypeToken<List<DeviceInfo>>(){}.getType());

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

    @Override
    protected boolean isLimitedByPushDevice() {
        // Push-device, new-user and dealer limits all defer to CommonRuleHelper with the NATIVE
        // type.
        return CommonRuleHelper.isDeviceTypeLimit(ADTYPE.NATIVE);
    }

    @Override
    protected boolean isLimitedByNewUser() {
        return CommonRuleHelper.isNewUserLimit(ADTYPE.NATIVE);
    }

    @Override
    protected boolean isLimitedByDealer() {
        return CommonRuleHelper.isDealerLimit(ADTYPE.NATIVE);
    }
}
