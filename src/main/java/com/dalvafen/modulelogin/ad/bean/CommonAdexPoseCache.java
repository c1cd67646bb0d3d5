/*
 * Holds one placement's part of the server ad config. All subclasses share a static AdShowDetail
 * stored by setServerConfig. obtainServerConfig must run after that call: it picks the placement's
 * parameters by its ad type, and takes as platform the numeric key with the largest share in that
 * type's ratio map.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.ConfigDetail;
import com.dalvafen.http.pojo.user.DetailParameter;

import java.util.Map;

/**
 * Server ad config (分量配置) of one placement: its parameters and the platform the ratio table
 * gives it (the platform with the largest share).
 */
public abstract class CommonAdexPoseCache {

    private static AdShowDetail sAdShowDetail;

    private DetailParameter mDetailParameter;

    /**
     * -1 means no platform: no config, no ratio map for this type, or no numeric key with a
     * positive share.
     */
    private int mPlatform = -1;

    public static void setServerConfig(AdShowDetail adShowDetail) {
        sAdShowDetail = adShowDetail;
    }

    protected abstract ADTYPE getAdType();

    public void obtainServerConfig() {
        // Cleared first, so a missing config leaves no stale values from an earlier call.
        mDetailParameter = null;
        mPlatform = -1;
        AdShowDetail detail = sAdShowDetail;
        if (detail == null || detail.getConfig() == null) {
            return;
        }
        mDetailParameter = parameterOf(detail.getConfig(), getAdType());
        Map<String, Integer> ratio = detail.getRatio() == null ? null : detail.getRatio().get(getAdType().getName());
        if (ratio != null) {
            int max = 0;
            for (Map.Entry<String, Integer> entry : ratio.entrySet()) {
                // Strict greater-than means zero or negative shares never win, and among equal
                // shares the one iterated first stays. With {"21":60,"9":40} the result is 21.
                // With {"x":90,"21":10} the result is also 21, because "x" fails to parse and max
                // stays 0.
                if (entry.getValue() != null && entry.getValue() > max) {
                    try {
                        mPlatform = Integer.parseInt(entry.getKey());
                        max = entry.getValue();
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
    }

    private static DetailParameter parameterOf(ConfigDetail config, ADTYPE type) {
        switch (type) {
            case ALARM_NATIVE:
                return config.getAlarmNative();
            case ALARM_TOP_RIGHT_BANNER:
                return config.getAlarmVideoEndAd();
            case PERSONAL_CENTER_AD:
                return config.getPersonalCenterEntryAd();
            case LOGOUT_NATIVE:
                return config.getClosePopupAd();
            case DEMO_CENTRE_NATIVE:
                return config.getDemoCenterAd();
            case HELP_CENTER_NATIVE:
                return config.getHelpCenterAd();
            case SPLASH_BIDDING_AD:
                return config.getSplashBiddingAd();
            // Other types get null parameters, but their platform can still come from the ratio
            // map.
            default:
                return null;
        }
    }

    public DetailParameter getDetailParameter() {
        return mDetailParameter;
    }

    public int getPlatform() {
        return mPlatform;
    }
}
