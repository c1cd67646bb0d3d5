/*
 * A collector contract that records a device count.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceRefreshLogCollector extends IStsLogCollector {
    void deviceCnt(int deviceCnt);
}
