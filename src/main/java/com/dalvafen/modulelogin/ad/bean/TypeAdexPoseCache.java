/*
 * Lazily creates one cache per ad type, kept in a static EnumMap under the class lock; each cache
 * reads the server config that is current when it is created.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

import java.util.EnumMap;
import java.util.Map;

/**
 * Server config of a placement that needs nothing beyond the common cache, one per ad type.
 */
public class TypeAdexPoseCache extends CommonAdexPoseCache {

    private static final Map<ADTYPE, TypeAdexPoseCache> sCaches = new EnumMap<>(ADTYPE.class);

    private final ADTYPE mAdType;

    private TypeAdexPoseCache(ADTYPE adType) {
        mAdType = adType;
        // Reads the config set at this moment; a later setServerConfig is seen only after another
        // obtainServerConfig call.
        obtainServerConfig();
    }

    public static synchronized TypeAdexPoseCache get(ADTYPE adType) {
        TypeAdexPoseCache cache = sCaches.get(adType);
        if (cache == null) {
            cache = new TypeAdexPoseCache(adType);
            sCaches.put(adType, cache);
        }
        return cache;
    }

    @Override
    protected ADTYPE getAdType() {
        return mAdType;
    }
}
