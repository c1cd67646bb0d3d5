/*
 * Load and show rules for an interstitial placement: it blocks when no device list is cached,
 * takes its interval from the ad settings cache with a splash fallback, and applies that interval
 * to both loads and shows. Both windows are keyed to the last show time, the load count is capped
 * by the placement's own limit, and every skip reason, show-time ones included, goes to
 * AdFilterTracker under the DEV_LIST_INTER scene.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.http.log.ad.data.AdFilterTracker;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.utils.DateUtil;

public class CommonInterRule extends CommonADRule {
    /**
     * Holds the latest interval in seconds; it is reassigned on every call, so it carries nothing
     * between calls.
     */
    private long intervalSec = -1L;
    public CommonInterRule(BaseAD ad) {
        super(ad);
    }

    @Override
    protected boolean isLimitedByDevice() {
        return TextUtils.isEmpty(HabitCache.getDeviceListCache());
    }


    @Override
    protected long getLimitOfShowIntervalInMillis() {
        return getLimitOfLoadIntervalInMillis();
    }

    @Override
    protected long getLimitOfLoadIntervalInMillis() {
        // A stored interstitial interval other than -1 is used as is, even below 60, and 0
        // switches the interval check off; -1 falls back to the splash setting.
        if ((intervalSec = GlobalCache.getADSetting().getShowLimitIntervalOf(ADTYPE.INTERSTITIAL.getName())) == -1) {
            JAGeneral.AdSetting adSetting = JAODMManager.mJAODMManager.getJaGeneral().getAdSetting();
            JAGeneral.AdSetting.Splash splash = null;
            if (adSetting != null) {
                splash = adSetting.getSplash();
                if (splash != null) {
                    intervalSec = splash.getIntervalSec();
                }
            }
            // The floor applies only to the fallback: a splash value of 30 or no setting gives 60,
            // i.e. 60,000 ms, while 90 gives 90,000 ms.
            if (intervalSec < 60) {
                intervalSec = 60;
            }
        }
        return intervalSec * 1000L;
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        // The placement's own limit is the config cap compared with the load count.
        return mAd.getPlacementLimitNum();
    }

    @Override
    protected long getLastTimeOfLoaded() {
        return GlobalCache.getADSetting().getLoadedTimeOf(mAd.getAdType().getName());
    }

    protected void resetTimesOfLoaded() {
        updateTimesOfAdLoaded(mAd.getAdType(), 0);
    }

    protected int getTimesOfLoaded() {
        return getTimesOfAdLoaded(mAd.getAdType());
    }

    @Override
    protected final long getLastTimeOfShowing() {
        return GlobalCache.getADSetting().getShowTimeOf(mAd.getAdType().getName());
    }

    /**
     * Load windows are keyed to the last show, so the daily load count resets on the show time's
     * GMT day and the load interval runs from the last show.
     */
    @Override
    protected long getTimeOfBackend() {
        return getLastTimeOfShowing();
    }

    @Override
    protected final void resetTimesOfShowing() {
        updateTimesOfAdShown(mAd.getAdType(), 0);
    }

    @Override
    protected final int getTimesOfShowing() {
        return getTimesOfAdShown(mAd.getAdType());
    }

    @Override
    protected boolean isLimitedByPushDevice() {
        return CommonRuleHelper.isDeviceTypeLimit(ADTYPE.INTERSTITIAL);
    }

    @Override
    protected boolean isLimitedByNewUser() {
        return CommonRuleHelper.isNewUserLimit(ADTYPE.INTERSTITIAL);
    }

    @Override
    protected boolean isLimitedByDealer() {
        return CommonRuleHelper.isDealerLimit(ADTYPE.INTERSTITIAL);
    }

    @Override
    protected void uploadSkipAdReason(String result) {
        // Every reason is tracked, with no ad-type filter.
        AdFilterTracker.create()
                .setAdReason(result)
                .setAdScene(AdScene.DEV_LIST_INTER.getScene())
                .setAdType(AdScene.DEV_LIST_INTER.getTrackerAdTypeName())
                .upload();
    }

    /**
     * Same order as the base, but each block is reported.
     */
    @Override
    public boolean allowShow() {
        long now = System.currentTimeMillis();
        if (isShowLimitedByTimesAndInterval(now)) {
            return false;
        }
        if (isLimitedByIncentiveSkip()) {
            // 记录skip show ad原因
            uploadSkipAdReason("激励视频免广告");
            return false;
        }

        if (isLoadLimitByBlackList()) {
            // 记录skip show ad原因
            uploadSkipAdReason("黑名单");
            return false;
        }

        return true;
    }

    /**
     * Same logic as the base, adding reports for the interval and count limits.
     */
    @Override
    protected boolean isShowLimitedByTimesAndInterval(long now) {
        long show = getLastTimeOfShowing();
        if (show == 0) {
            resetTimesOfShowing();
            return false;
        } else {
            if (DateUtil.isTheSameDay(show, now, "GMT")) {
                // 当天
                if (isShowingLimitedByInterval(show, now)) {
                    uploadSkipAdReason(LIMIT_REQUEST_TIME);
                    return true;
                }

                if (isShowingLimitedByTimes()) {
                    uploadSkipAdReason(LIMIT_REQUEST_TIMES);
                    return true;
                }
            } else {
                // 新的一天
                resetTimesOfShowing();
            }
        }
        return false;
    }
}
