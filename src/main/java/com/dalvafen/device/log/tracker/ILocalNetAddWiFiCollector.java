/*
 * Declares a log collector that records a name, a password and a type selection.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ILocalNetAddWiFiCollector extends IStsLogCollector {
    void recordIPCInfo(String name, String password);

    void recordSelectType();
}
