/*
 * Declares a log collector that records only a manual-connection click.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IAutoJoinDeviceHotspotFailCollector extends IStsLogCollector {
    void recordManualConnectionClick();
}
