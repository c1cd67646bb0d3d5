/*
 * One ad network as the rest of the program sees it. It is set up with init and attachBase, and
 * syncAdConfiguration refreshes its settings. It answers per-name placement lookups much like
 * IADConfiguration, and also gives its name, exposure and log types and its AggregationAd.
 */
package com.dalvafen.bussiness.ad;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * One ad network (aggregation platform) and the placement configuration it serves.
 */
public interface IADPlatform {

    /**
     * Each ad format carries a fixed numeric code, from 1 for SPLASH through 5 for BANNER, and
     * getAdType returns that code.
     */
    enum AdType {
        SPLASH(1), NATIVE(2), INTERSTITIAL(3), REWARD(4), BANNER(5);

        private final int mAdType;

        AdType(int adType) {
            mAdType = adType;
        }

        public int getAdType() {
            return mAdType;
        }
    }

    void init(Application application);

    void attachBase(Context context);

    void syncAdConfiguration();

    int getExposureType();

    int getLogTye();

    AggregationAd getAggregationAd();

    String getPlatformName();

    String getPlacementByName(String name);

    String getSplashSource();

    String getPlacementIcon(String name);

    String getPlacementUrl(String name);

    int getPlacementTimeInterval(String name);

    int getPlacementLimitNum(String name);

    int getPlacementEcpm(String name);

    int getPlacementNoDeviceGet(String name);

    int getPlacementPayCloudGet(String name);

    int getNativeSize();

    int getAlarmNativeSize();

    List<String> getPlacementBlackList(String name);

    Map<String, Integer> getPlacementDevInBlackList(String name);
}
