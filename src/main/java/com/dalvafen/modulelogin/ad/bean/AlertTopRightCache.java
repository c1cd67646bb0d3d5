/*
 * Singleton cache for the device-alarm top-right banner slot; it loads server settings through the
 * base class and exposes the slot's interval and app id, with fallbacks when no settings have been
 * received.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.DetailParameter;

/**
 *@Description：设备告警自渲染广告位
 */
public class AlertTopRightCache extends CommonAdexPoseCache {

    private static volatile AlertTopRightCache instance;

    /**
     * Unlike the sibling caches, this constructor is protected rather than private.
     */
    protected AlertTopRightCache() {
        obtainServerConfig();
    }

    public static AlertTopRightCache getInstance() {
        if (instance == null) {
            synchronized (AlertTopRightCache.class) {
                if (instance == null) {
                    instance = new AlertTopRightCache();
                }
            }
        }
        return instance;
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.ALARM_TOP_RIGHT_BANNER;
    }

    public boolean support(ADTYPE adtype) {
        // Returns false until server settings exist, even for a matching type.
        if (getDetailParameter() == null) {
            return false;
        }
        return getAdType().equals(adtype);
    }

    public Integer getInterval() {
        DetailParameter detailParameter = getDetailParameter();
        if (detailParameter != null) {
            // Scales the configured interval by 1000 and narrows to int, so 3 becomes 3000; null
            // means no settings.
            return (int) (detailParameter.getTimeInterval() * 1000L);
        }
        return null;
    }

    public String getAppId() {
        DetailParameter detailParameter = getDetailParameter();
        if (detailParameter != null) {
            return detailParameter.getAppid();
        }
        // Empty string, not null, when settings are absent, unlike getInterval.
        return "";
    }
}
