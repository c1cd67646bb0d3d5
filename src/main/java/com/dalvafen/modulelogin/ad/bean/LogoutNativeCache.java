/*
 * Lazily created singleton cache for the logout native ad slot; the base class fetches and keeps
 * its server settings, and this subclass only names the ad type they are read for.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.dalvafen.bussiness.ad.ADTYPE;

public class LogoutNativeCache extends CommonAdexPoseCache {

    private static volatile LogoutNativeCache instance;


    /**
     * Server settings are loaded only once, when the first getInstance call builds the instance.
     */
    private LogoutNativeCache() {
        obtainServerConfig();
    }

    public static LogoutNativeCache getInstance() {
        if (instance == null) {
            synchronized (LogoutNativeCache.class) {
                if (instance == null) {
                    instance = new LogoutNativeCache();
                }
            }
        }
        return instance;
    }

    @Override
    protected com.dalvafen.bussiness.ad.ADTYPE getAdType() {
        return ADTYPE.LOGOUT_NATIVE;
    }
}
