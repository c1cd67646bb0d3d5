/*
 * Declares a log collector that times network configuration and records its result and a shown
 * connection exception.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IConfigureNetworkCollector extends IStsLogCollector {
    void recordConfigStartTime();

    void recordConfigEndTime();

    void recordConfigResult(boolean result);

    void recordShowConnectException();
}
