/*
 * Declares a log collector that records a clicked item name, a page name and a count of devices
 * found.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AddDevicePopCollector extends IStsLogCollector {
    void recordClickName(String clickName);

    void recordPage(String page);

    void recordSearchDeviceQuantity(int searchDeviceQuantity);
}
