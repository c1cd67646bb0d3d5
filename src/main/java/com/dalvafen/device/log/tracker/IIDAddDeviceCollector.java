/*
 * Declares a log collector for adding by device ID: the entered ID, the add action, the result,
 * the failure message and support or scan clicks.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IIDAddDeviceCollector extends IStsLogCollector {
    void recordAddResult(boolean result);

    void recordAddFailedMessage(String message);

    void recordAddDeviceID(String deviceID);

    void recordAddAction();

    void recordCustomerServiceClick();

    void recordScanClick();
}
