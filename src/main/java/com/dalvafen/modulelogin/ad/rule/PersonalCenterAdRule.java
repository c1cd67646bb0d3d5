/*
 * Rules for the personal-center native ad, built on CommonNativeRule. Placement flags make the
 * paid-cloud and no-device exemptions optional. Show and load interval limits are switched off,
 * helper checks are scoped to PERSONAL_CENTER_AD, and skip reasons go through
 * ADSkipLoadReasonLogger.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.log.ans.ADSkipLoadReasonLogger;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.HabitCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人中心的广告规则判断
 */
public class PersonalCenterAdRule extends CommonNativeRule {
    public PersonalCenterAdRule(BaseAD ad) {
        super(ad);
    }

    /**
     * 当前投放是否付费云用户免广告
     */
    @Override
    protected boolean isLimitedByCloud() {
        // A flag of 0 turns the exemption on, so ads are skipped when the cached cloud-storage
        // flag is true. Any other value keeps ads whatever the storage state.
        if(mAd.getPlacementPayCloudGet() == 0){//0:免广告
            //付费云用户免广告
            return HabitCache.getAvailableCloudStorage();
        }
        return false;
    }

    /**
     * 个人中心广告 是否无设备免广告
     */
    @Override
    protected boolean isLimitedByDevice() {
        // As with the cloud flag, 0 turns the exemption on: an empty cached device list then skips
        // the ad. Any other value never skips here.
        if(mAd.getPlacementNoDeviceGet() == 0){//0:免广告
            //无设备免广告
            return TextUtils.isEmpty(HabitCache.getDeviceListCache());
        }
        return false;
    }

    @Override
    protected void uploadSkipAdReason(String msg) {
        //个人中心信息流跳过广告的原因上报
        ADSkipLoadReasonLogger adSkipLoadReasonLogger = new ADSkipLoadReasonLogger();
        // Fixed ad-type label for every report; the single message is wrapped in a one-element
        // list because setMsg takes a list.
        adSkipLoadReasonLogger.setADType("个人中心抖音");
        List<String> msgList = new ArrayList<>();
        msgList.add(msg);
        adSkipLoadReasonLogger.setMsg(msgList);
        adSkipLoadReasonLogger.upload();
    }

    @Override
    protected boolean isLimitedByPushDevice() {
        return CommonRuleHelper.isDeviceTypeLimit(ADTYPE.PERSONAL_CENTER_AD);
    }

    @Override
    protected boolean isLimitedByNewUser() {
        return CommonRuleHelper.isNewUserLimit(ADTYPE.PERSONAL_CENTER_AD);
    }

    @Override
    protected boolean isLimitedByDealer() {
        //国家/经销商判断
        return CommonRuleHelper.isDealerLimit(ADTYPE.PERSONAL_CENTER_AD);
    }

    @Override
    protected boolean isShowingLimitedByInterval(long lastShowTime, long currentTime) {
        // Always false, so the time since the last show never blocks this placement; only the
        // remaining limits apply.
        return false;
    }

    @Override
    protected boolean isLoadLimitedByInterval(long lastLoadTime, long currentTime) {
        // Likewise, load timing never blocks this placement.
        return false;
    }

}
