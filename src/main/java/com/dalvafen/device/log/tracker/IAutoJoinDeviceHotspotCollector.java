/*
 * Declares a log collector that holds only a hotspot-join result flag.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IAutoJoinDeviceHotspotCollector extends IStsLogCollector {
    void recordAddHotspotResult(boolean result);
}
