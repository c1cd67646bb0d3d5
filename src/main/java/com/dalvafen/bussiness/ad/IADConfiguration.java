/*
 * Read access to one ad platform's settings. App id, key, splash source, formats and native sizes
 * apply to the whole platform. The other lookups return a placement's id, icon, link, interval,
 * limit, ecpm, rule values and black lists for a given ad name.
 */
package com.dalvafen.bussiness.ad;

import java.util.List;
import java.util.Map;

/**
 * Placement configuration of one ad platform (ids, limits, floors, black lists).
 */
public interface IADConfiguration {

    boolean isReady();

    String getAppId();

    String getAppKey();

    String getPlacementViaName(String adName);

    String getSplashSource();

    String getPlacementIcon(String adName);

    String getPlacementUrl(String adName);

    int getAdFormats();

    int getNativeSize();

    int getAlarmNativeSize();

    int getPlacementTimeInterval(String adName);

    int getPlacementLimitNum(String adName);

    int getPlacementEcpm(String adName);

    int getPlacementNoDeviceGet(String adName);

    int getPlacementPayCloudGet(String adName);

    List<String> getPlacementBlackList(String adName);

    Map<String, Integer> getPlacementDevInBlackList(String adName);
}
