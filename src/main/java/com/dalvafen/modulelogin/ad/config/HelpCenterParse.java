/*
 * Ties HELP_CENTER_NATIVE to its server config through the per-type TypeAdexPoseCache. parse
 * stores the shared config and re-reads that type's cache. The overrides name the type and cache,
 * require a matching platform, and read the unit id from Nbid.
 */
package com.dalvafen.modulelogin.ad.config;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.CommonAdexPoseCache;
import com.dalvafen.modulelogin.ad.bean.TypeAdexPoseCache;

/**
 * Placement config of HELP_CENTER_NATIVE from the server ad config.
 */
public class HelpCenterParse extends CommonAdexPoseParser<TypeAdexPoseCache> {

    public static void parse(AdShowDetail adShowDetail) {
        CommonAdexPoseCache.setServerConfig(adShowDetail);
        // Other placements keep their old values until their own obtainServerConfig runs.
        TypeAdexPoseCache.get(ADTYPE.HELP_CENTER_NATIVE).obtainServerConfig();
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
        return ADTYPE.HELP_CENTER_NATIVE;
    }

    @Override
    protected TypeAdexPoseCache getCache() {
        return TypeAdexPoseCache.get(ADTYPE.HELP_CENTER_NATIVE);
    }
}
