/*
 * Declares a log collector for a failed add, recording network type, add way, behavior and page.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IAddDeviceFailCollector extends IStsLogCollector {
    void recordNetType(String netType);

    void recordAddDeviceWay(int way);

    void recordBehavior(String behavior);

    void recordPage(String page);
}
