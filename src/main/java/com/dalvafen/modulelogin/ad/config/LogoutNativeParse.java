/*
 * Ties the LOGOUT_NATIVE placement to its server config. parse stores the shared config and
 * re-reads the LogoutNativeCache instance. The overrides give the generic parser its type and
 * cache, require a matching platform, and take the unit id from Nbid.
 */
package com.dalvafen.modulelogin.ad.config;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.CommonAdexPoseCache;
import com.dalvafen.modulelogin.ad.bean.LogoutNativeCache;

/**
 * Placement config of LOGOUT_NATIVE from the server ad config.
 */
public class LogoutNativeParse extends CommonAdexPoseParser<LogoutNativeCache> {

    public static void parse(AdShowDetail adShowDetail) {
        // Must come first, because the refresh below reads this shared config.
        CommonAdexPoseCache.setServerConfig(adShowDetail);
        LogoutNativeCache.getInstance().obtainServerConfig();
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
        return ADTYPE.LOGOUT_NATIVE;
    }

    @Override
    protected LogoutNativeCache getCache() {
        return LogoutNativeCache.getInstance();
    }
}
