/*
 * Ties DEMO_CENTRE_NATIVE to its server config through the per-type TypeAdexPoseCache. parse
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
 * Placement config of DEMO_CENTRE_NATIVE from the server ad config.
 */
public class DemoCentreParse extends CommonAdexPoseParser<TypeAdexPoseCache> {

    public static void parse(AdShowDetail adShowDetail) {
        CommonAdexPoseCache.setServerConfig(adShowDetail);
        // The cache is created on first use; in that case it reads the config in its constructor
        // and then once more here.
        TypeAdexPoseCache.get(ADTYPE.DEMO_CENTRE_NATIVE).obtainServerConfig();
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
        return ADTYPE.DEMO_CENTRE_NATIVE;
    }

    @Override
    protected TypeAdexPoseCache getCache() {
        return TypeAdexPoseCache.get(ADTYPE.DEMO_CENTRE_NATIVE);
    }
}
