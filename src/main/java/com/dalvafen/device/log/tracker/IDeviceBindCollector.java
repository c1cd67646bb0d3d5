/*
 * Declares a log collector that records a clicked button name and a message.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IDeviceBindCollector extends IStsLogCollector {
    void recordClickBtnName(String btnName);

    void recordMessage(String message);
}
