/*
 * Ties the ALARM_TOP_RIGHT_BANNER placement to its server config. parse stores the shared config
 * and re-reads the AlertTopRightCache instance. The overrides give the generic parser its type and
 * cache, require a matching platform, and take the unit id from Nbid.
 */
package com.dalvafen.modulelogin.ad.config;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.CommonAdexPoseCache;
import com.dalvafen.modulelogin.ad.bean.AlertTopRightCache;

/**
 * Placement config of ALARM_TOP_RIGHT_BANNER from the server ad config.
 */
public class AlertTopRigParse extends CommonAdexPoseParser<AlertTopRightCache> {

    public static void parse(AdShowDetail adShowDetail) {
        // Replaces the config seen by every cache, but only this cache is re-read here.
        CommonAdexPoseCache.setServerConfig(adShowDetail);
        AlertTopRightCache.getInstance().obtainServerConfig();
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
        return ADTYPE.ALARM_TOP_RIGHT_BANNER;
    }

    @Override
    protected AlertTopRightCache getCache() {
        return AlertTopRightCache.getInstance();
    }
}
