/*
 * Lazily creates one shared configuration cache for the alarm native ad slot; the base class loads
 * and stores the server settings, and this subclass only supplies the ad type used for that
 * lookup.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

/**
 * @Description : 告警原生广告位配置
 */
public class AlarmNativeCache extends CommonAdexPoseCache {
    private static volatile AlarmNativeCache instance;

    /**
     * Server settings are requested once, when the first getInstance call builds the instance.
     */
    private AlarmNativeCache() {
        obtainServerConfig();
    }

    public static AlarmNativeCache getInstance() {
        if (instance == null) {
            synchronized (AlarmNativeCache.class) {
                if (instance == null) {
                    instance = new AlarmNativeCache();
                }
            }
        }
        return instance;
    }


    @Override
    protected com.dalvafen.bussiness.ad.ADTYPE getAdType() {
        return ADTYPE.ALARM_NATIVE;
    }
}
