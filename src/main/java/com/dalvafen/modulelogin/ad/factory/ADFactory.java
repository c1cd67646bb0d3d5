package com.dalvafen.modulelogin.ad.factory;

import android.app.Application;
import android.content.Context;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad platforms by exposure type (the number the ad config uses, e.g. 21 TradPlus, 9 the AdMob
 * overseas consent module). The platform modules are looked up by class name, so a build without
 * one simply has no platform for its number.
 */
public class ADFactory {

    private static final String TAG = "ADFactory";

    private static final String[] PLATFORM_CLASSES = {
            "com.nordatra.ad.tradplus.TradPlusAdPlatform",
    };

    private static Map<Integer, BaseADPlatform> sPlatforms;

    private static synchronized Map<Integer, BaseADPlatform> platforms() {
        if (sPlatforms == null) {
            sPlatforms = new HashMap<>();
            for (String name : PLATFORM_CLASSES) {
                try {
                    BaseADPlatform platform = (BaseADPlatform) Class.forName(name).getMethod("instance").invoke(null);
                    sPlatforms.put(platform.getExposureType(), platform);
                } catch (ReflectiveOperationException | LinkageError e) {
                    JALog.w(TAG, "no ad platform " + name + ": " + e);
                }
            }
        }
        return sPlatforms;
    }

    /**
     * Application start: every platform of the build starts its SDK.
     */
    public static void init(Application application) {
        for (BaseADPlatform platform : platforms().values()) {
            platform.init(application);
        }
    }

    /**
     * @return the platform of this exposure type, or null when the build has none
     */
    public static BaseADPlatform getPlatform(int platform) {
        return platforms().get(platform);
    }

    /**
     * @return the placement of the type on that platform, or null (no platform, type not served)
     */
    public static IAD gen(Context context, int platform, ADTYPE type, boolean hotStart) {
        BaseADPlatform adPlatform = getPlatform(platform);
        if (adPlatform == null || type == null) {
            return null;
        }
        return adPlatform.obtain(context, type, hotStart);
    }

    public static void openPersonAdSwitch(boolean isOpen, int platform) {
        BaseADPlatform adPlatform = getPlatform(platform);
        if (adPlatform != null) {
            adPlatform.openPersonAdSwitch(isOpen);
        }
    }

    /**
     * Collects which ad types the exposure config switched on (1) or off.
     */
    public static class Config {

        private final Map<ADTYPE, Boolean> mEnabled = new HashMap<>();

        public void put(Object detail, ADTYPE type) {
            mEnabled.put(type, detail instanceof Number ? ((Number) detail).intValue() == 1 : detail != null);
        }

        public boolean isEnabled(ADTYPE type) {
            return Boolean.TRUE.equals(mEnabled.get(type));
        }
    }
}
