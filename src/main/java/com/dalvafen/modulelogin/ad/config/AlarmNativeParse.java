/*
 * Ties the ALARM_NATIVE placement to its server config. parse stores the config shared by all
 * caches and re-reads the AlarmNativeCache instance. The overrides give the generic parser its
 * type and cache, require a matching platform, and take the unit id from the Nbid field.
 */
package com.dalvafen.modulelogin.ad.config;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.CommonAdexPoseCache;
import com.dalvafen.modulelogin.ad.bean.AlarmNativeCache;

/**
 * Placement config of ALARM_NATIVE from the server ad config.
 */
public class AlarmNativeParse extends CommonAdexPoseParser<AlarmNativeCache> {

    public static void parse(AdShowDetail adShowDetail) {
        // Must come first, because obtainServerConfig reads the shared config stored here.
        CommonAdexPoseCache.setServerConfig(adShowDetail);
        AlarmNativeCache.getInstance().obtainServerConfig();
    }

    @Override
    protected boolean mustMatchPlatform() {
        return true;
    }

    @Override
    protected String getUnitId(DetailParameter detailParameter) {
        return detailParameter.getNbid();
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.ALARM_NATIVE;
    }

    @Override
    protected AlarmNativeCache getCache() {
        return AlarmNativeCache.getInstance();
    }
}
