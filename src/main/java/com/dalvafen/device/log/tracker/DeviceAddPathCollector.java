/*
 * Declares a log collector that records one path string.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceAddPathCollector extends IStsLogCollector {
    void recordPath(String path);
}
