/*
 * Declares a log collector that records a settings click and a hotspot-join result flag.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IManualJoinDeviceHotspotCollector extends IStsLogCollector {
    void recordSettingClick();

    void recordAddHotspotResult(boolean isSuccess);
}
