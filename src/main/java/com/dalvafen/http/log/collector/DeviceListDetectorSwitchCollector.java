/*
 * Declares setters for a device-list detector switch record: the device id and two button-status
 * strings.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceListDetectorSwitchCollector extends IStsLogCollector {
    void deviceId(String deviceId);

    void btnStatus(String btnStatus);

    void btnStatusTracking(String btnStatusTracking);
}
