/*
 * Declares a log collector that records the add-device way and the network type.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AddSuccessCallbackCollector extends IStsLogCollector {
    void recordAddDeviceWay(int way);

    void recordNetType(String netType);
}
