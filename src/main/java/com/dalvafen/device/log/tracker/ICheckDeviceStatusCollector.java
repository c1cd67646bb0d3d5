/*
 * Declares a log collector that times a device status check and records its result and failure
 * message.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ICheckDeviceStatusCollector extends IStsLogCollector {
    void recordCheckStartTime();

    void recordCheckEndTime();

    void recordCheckResult(boolean result);

    void recordFailedMessage(String message);
}
