/*
 * Declares a log collector that records a clicked button name and the page entered.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IChangeAddDeviceTypeCollector extends IStsLogCollector {
    void recordClickBtn(String btnName);

    void recordEnterPage(String enterPage);
}
