/*
 * Ties SPLASH_BIDDING_AD to its server config through the per-type TypeAdexPoseCache. parse stores
 * the shared config and re-reads that type's cache. The overrides require a matching platform and,
 * unlike the native placements, take the unit id from Inid.
 */
package com.dalvafen.modulelogin.ad.config;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.modulelogin.ad.bean.CommonAdexPoseCache;
import com.dalvafen.modulelogin.ad.bean.TypeAdexPoseCache;

/**
 * Placement config of SPLASH_BIDDING_AD from the server ad config.
 */
public class SplashBiddingParse extends CommonAdexPoseParser<TypeAdexPoseCache> {

    public static void parse(AdShowDetail adShowDetail) {
        CommonAdexPoseCache.setServerConfig(adShowDetail);
        TypeAdexPoseCache.get(ADTYPE.SPLASH_BIDDING_AD).obtainServerConfig();
    }

    @Override
    protected boolean mustMatchPlatform() {
        return true;
    }

    @Override
    protected String getUnitId(DetailParameter detailParameter) {
        // Inid rather than Nbid, so changing the shared parameter fields affects this placement
        // differently.
        return detailParameter.getInid();
    }

    @Override
    protected ADTYPE getAdType() {
        return ADTYPE.SPLASH_BIDDING_AD;
    }

    @Override
    protected TypeAdexPoseCache getCache() {
        return TypeAdexPoseCache.get(ADTYPE.SPLASH_BIDDING_AD);
    }
}
