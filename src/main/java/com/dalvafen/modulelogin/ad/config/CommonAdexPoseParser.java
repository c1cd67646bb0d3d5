/*
 * Turns ad-show configuration into per-ad-type placement entries in a string map and into global
 * ad settings. Three concrete parsers, for the alert top-right, alarm native and personal-center
 * ads, are driven together by the static methods. Each subclass supplies its cached data, its ad
 * type, its unit id and whether the platform must match. fillPlacementsConfiguration combines
 * these hooks, writing keys prefixed by the ad type name, and also stores the no-ad configuration
 * and the black-list switch in GlobalCache.
 */
package com.dalvafen.modulelogin.ad.config;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.CommonAdexPoseCache;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;
import com.bravora.commonutils.cache.GlobalCache;

import java.util.Map;

public abstract class CommonAdexPoseParser<AdexPosedCache extends CommonAdexPoseCache> {

    public static final String KEY_APP_ID = "appId";
    public static final String KEY_APP_KEY = "appKey";


    /**
     * Passes the same detail to each of the three parsers' static parse, in this fixed order.
     */
    public static void parse(AdShowDetail adShowDetail) {
        AlertTopRigParse.parse(adShowDetail);
        AlarmNativeParse.parse(adShowDetail);
        PersonalCenterParse.parse(adShowDetail);
    }

    /**
     * Does nothing if either argument is null; otherwise registers three sub-configurations of the
     * detail, each under its own ADTYPE.
     */
    public static void put(AdShowDetail adShowDetail, ADFactory.Config config) {
        if (adShowDetail == null || config == null ){
            return;
        }
        config.put(adShowDetail.getAlarmVideoEndAd(), ADTYPE.ALARM_TOP_RIGHT_BANNER);
        config.put(adShowDetail.getAlarmNative(), ADTYPE.ALARM_NATIVE);
        config.put(adShowDetail.getPersonalCenterEntryAd(), ADTYPE.PERSONAL_CENTER_AD);
    }

    /**
     * 获取模块所需要填充的广告位配置
     *
     * @param mPlacements  广告位配置
     * @param platformName 平台名
     */
    public void fillPlacementsConfiguration(Map<String, String> mPlacements, String platformName) {
        // The cache is fetched before the null checks, so getCache runs even when the map or
        // platform name is missing.
        AdexPosedCache adexPosedCache = getCache();
        if (mPlacements == null || TextUtils.isEmpty(platformName) || adexPosedCache == null) {
            return;
        }
        BaseADPlatform adPlatform = ADFactory.getPlatform(adexPosedCache.getPlatform());
        //是否必须匹配平台 && 平台不一致 直接返回
        if (mustMatchPlatform() && (adPlatform == null || !platformName.equals(adPlatform.getPlatformName()))) {
            return;
        }

        ADTYPE adtype = getAdType();
        // A missing ad type or detail parameter leaves the map untouched.
        if (adtype == null) return;
        DetailParameter detailParameter = adexPosedCache.getDetailParameter();
        if (detailParameter == null) return;
        //添加默认的appid & appKey
        mPlacements.put(KEY_APP_ID, detailParameter.getAppid());
        mPlacements.put(KEY_APP_KEY, detailParameter.getAppkey());
        //添加具体的广告位配置
        mPlacements.put(getTargetKey(adtype), getUnitId(detailParameter));
        mPlacements.put(getTargetKey(adtype) + "time_interval", String.valueOf(detailParameter.getTimeInterval()));
        mPlacements.put(getTargetKey(adtype) + "limit_num", String.valueOf(detailParameter.getLimitNum()));
        mPlacements.put(getTargetKey(adtype) + "ecpm", String.valueOf(detailParameter.getEcpm()));
        mPlacements.put(getTargetKey(adtype) + "no_device_get", String.valueOf(detailParameter.getNoDeviceIsGetAd()));
        mPlacements.put(getTargetKey(adtype) + "pay_cloud_get", String.valueOf(detailParameter.getPayCloudIsGetAd()));
        // The black list is stored as JSON text, not as a plain string value.
        mPlacements.put(getTargetKey(adtype) + "dev_in_black_list", JsonUtils.toJson(detailParameter.getDeviceInBlackList()));
        JALog.d("ADFactory", () -> "广告类型:" + adtype.getName() + "添加黑名单列表:" + JsonUtils.toJson(detailParameter.getDeviceInBlackList()));
        JALog.d("ADFactory", () -> "广告类型:" + adtype.getName() + "placements:" + JsonUtils.toJson(mPlacements));
        //保存未配置广告时候的入网逻辑
        handlerNoAdConfig(adtype, detailParameter);
        //保存是否开启黑名单入网功能
        GlobalCache.getADSetting().putDeviceBlackListSwitchOf(adtype.getName(), detailParameter.getDeviceBlackStatus());
    }


    /**
     * Stores the no-ad configuration as JSON, keyed by the ad type name, in the global ad
     * settings.
     */
    private void handlerNoAdConfig(ADTYPE adtype, DetailParameter detailParameter) {
        if (adtype == null || detailParameter == null) return;
        GlobalCache.getADSetting().putNoAdConfig(adtype.getName(), JsonUtils.toJson(detailParameter.getNoAdConfig()));
    }

    /**
     * 是否必须匹配平台
     */
    protected abstract boolean mustMatchPlatform();

    /**
     * 获取具体类型的广告位Id
     *
     * @param detailParameter 配置信息
     * @return 广告位Id
     */
    protected abstract String getUnitId(DetailParameter detailParameter);

    /**
     * 获取对应的ADTYPE
     */
    protected  abstract ADTYPE getAdType();

    /**
     * 获取缓存数据
     */
    protected abstract AdexPosedCache getCache();

    /**
     * 转Key
     */
    private String getTargetKey(ADTYPE adtype) {
        // A null type gives an empty prefix. The only caller has already rejected null types.
        if (adtype == null) {
            return "";
        }
        return adtype.getName() + "_";
    }

    /**
     * 填充到全局缓存中的配置
     */
    public static void fillGlobalConfiguration(Map<String, String> mPlacements, String platformName) {
        // Each parser is a fresh instance, and this call order decides which one's appId and
        // appKey remain in the map.
        new AlertTopRigParse().fillPlacementsConfiguration(mPlacements, platformName);
        /*告警广告信息*/
        new AlarmNativeParse().fillPlacementsConfiguration(mPlacements, platformName);
        /*个人中心广告位信息*/
        new PersonalCenterParse().fillPlacementsConfiguration(mPlacements, platformName);
    }
}
