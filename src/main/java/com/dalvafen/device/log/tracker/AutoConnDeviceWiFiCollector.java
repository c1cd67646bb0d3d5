/*
 * Declares a log collector that records a hotspot-join result and a clicked button name.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AutoConnDeviceWiFiCollector extends IStsLogCollector {
    void recordAddHotspotResult(boolean addWiFiResult);

    void recordClickBtn(String btnName);
}
