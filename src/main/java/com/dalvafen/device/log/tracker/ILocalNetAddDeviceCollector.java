/*
 * Declares a log collector that times a local-network device search and records its result, the
 * IDs found and the target ID.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface ILocalNetAddDeviceCollector extends IStsLogCollector {
    void recordSearchStartTime();

    void recordSearchEndTime();

    void recordSearchResult(boolean result);

    void recordSearchDevice(List<String> deviceList);

    void recordTargetDeviceID(String deviceID);
}
