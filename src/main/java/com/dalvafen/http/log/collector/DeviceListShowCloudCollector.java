/*
 * Declares setters for a device-list cloud display record: device id, model, network type, device
 * type and channel count.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceListShowCloudCollector extends IStsLogCollector {
    void deviceId(String deviceId);

    void model(String model);

    void deviceNetType(String deviceNetType);

    void deviceType(String deviceType);

    void channelCnt(int channelCnt);
}
