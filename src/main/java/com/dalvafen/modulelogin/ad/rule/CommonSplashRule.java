/*
 * Applies the splash-ad placement rules on top of CommonADRule. Load and show timestamps come from
 * the global ad-settings cache, keyed by the placement's ad type name. Daily load and show
 * counters are kept through the base-class helpers. Push-device, new-user and dealer checks are
 * handed to CommonRuleHelper with the SPLASH type. allowShow runs the show time-and-count check,
 * then the incentive-skip check, then the blacklist check, and stops at the first one that blocks.
 * Each blocking check reports its reason through AdFilterTracker with a hot-start or cold-start
 * scene.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.http.log.ad.data.AdFilterTracker;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.placement.splash.BaseSplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.CommonBaseSplashAd;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.DateUtil;

public class CommonSplashRule extends CommonADRule{

    private long intervalSec = -1;
    public CommonSplashRule(BaseAD ad){
        super(ad);
    }

    @Override
    protected boolean isLimitedByDevice() {
        // A null or empty cached device list puts the device limit on; any cached list lifts it.
        return TextUtils.isEmpty(HabitCache.getDeviceListCache());
    }

    @Override
    protected int getLimitOfLoadTimesFromConfig() {
        return mAd.getPlacementLimitNum();
    }

    @Override
    protected long getLastTimeOfLoaded() {
        // Keyed by the placement's own ad type, while the backend time and the interval below
        // always use the SPLASH name.
        return GlobalCache.getADSetting().getLoadedTimeOf(mAd.getAdType().getName());
    }

    @Override
    protected void resetTimesOfLoaded() {
        updateTimesOfAdLoaded(mAd.getAdType(), 0);
    }

    @Override
    protected int getTimesOfLoaded() {
        return getTimesOfAdLoaded(mAd.getAdType());
    }

    @Override
    protected final long getLastTimeOfShowing(){
        return GlobalCache.getADSetting().getShowTimeOf(mAd.getAdType().getName());
    }

    @Override
    protected long getTimeOfBackend() {
        return GlobalCache.getADSetting().getTimeOfBackend(ADTYPE.SPLASH.getName());
    }

    @Override
    protected long getLimitOfLoadIntervalInMillis() {
        // The setting is in seconds. The 1000L makes the product a long, so 30 becomes 30000 ms
        // without int overflow.
        return GlobalCache.getADSetting().getShowLimitIntervalOf(ADTYPE.SPLASH.getName()) * 1000L;
    }

    @Override
    protected final void resetTimesOfShowing(){
        updateTimesOfAdShown(mAd.getAdType(),0);
    }

    @Override
    protected final int getTimesOfShowing(){
        return getTimesOfAdShown(mAd.getAdType());
    }

    @Override
    protected boolean isLimitedByPushDevice() {
        //针对推送投放类型，不满足跳过加载/广告
        return CommonRuleHelper.isDeviceTypeLimit(ADTYPE.SPLASH);
    }

    @Override
    protected boolean isLimitedByNewUser() {
        return CommonRuleHelper.isNewUserLimit(ADTYPE.SPLASH);
    }

    @Override
    protected boolean isLimitedByDealer() {
        //国家/经销商判断
        return CommonRuleHelper.isDealerLimit(ADTYPE.SPLASH);
    }

    @Override
    protected void uploadSkipAdReason(String msg) {
        // Stays false, and so reports a cold start, when mAd is neither splash class.
        boolean isColdStart = false;
        if (mAd instanceof BaseSplashAD) {
            BaseSplashAD baseSplashAD = (BaseSplashAD) mAd;
            // Takes isHotStart(); a true value selects the SPLASH_HOT_START scene in the upload
            // below.
            isColdStart = baseSplashAD.isHotStart();
        }
        // Checked after BaseSplashAD, so for an ad that is also a CommonBaseSplashAd this second
        // value is the one used.
        if (mAd instanceof CommonBaseSplashAd) {
            CommonBaseSplashAd commonBaseSplashAd = (CommonBaseSplashAd) mAd;
            isColdStart = commonBaseSplashAd.isHotStart();
        }
        //上报跳过开屏广告的原因
        AdFilterTracker.create()
                .setAdReason(msg)
                .setAdScene(isColdStart ? AdScene.SPLASH_HOT_START.getScene() : AdScene.SPLASH_COLD_START.getScene())
                .setAdType(AdScene.SPLASH_COLD_START.getTrackerAdTypeName())
                .upload();
    }

    @Override
    public boolean allowShow() {
        // Runs first and uploads its own skip reason when it blocks, so no upload is made here.
        boolean isBlackList = isShowLimitedByTimesAndInterval(System.currentTimeMillis());
        if (isBlackList) {
            return false;
        }
        // Reached only when the time and count limits pass; each later check reports its own
        // reason before refusing.
        if (isLimitedByIncentiveSkip()) {
            //激励视频免广告
            uploadSkipAdReason("激励视频免广告");
            return false;
        }
        if (isLoadLimitByBlackList()) {
            //黑名单免广告
            uploadSkipAdReason("黑名单");
            return false;
        }
        return true;
    }

    @Override
    protected boolean isShowLimitedByTimesAndInterval(long currentTime) {
        long lastOfShowTime = getLastTimeOfShowing();
        // A zero show time means no show is recorded yet: the counter is reset and showing is
        // allowed without interval or count checks.
        if (lastOfShowTime == 0){
            resetTimesOfShowing();
            return false;
        }
        // Only a show earlier on the same day, as DateUtil judges it with "GMT" passed in, can
        // block. A show on another day resets the counter instead.
        if (DateUtil.isTheSameDay(lastOfShowTime,currentTime,"GMT")){
            //  判断当前时间是否在请求间隔限制内
            if (isShowingLimitedByInterval(lastOfShowTime,currentTime)){
                uploadSkipAdReason("请求间隔限制内");
                return true;
            }

            if (isShowingLimitedByTimes()) {
                uploadSkipAdReason("当天达到展示次数限制");
                return true;
            }
        }else{
            resetTimesOfShowing();
        }
        return false;
    }
}
