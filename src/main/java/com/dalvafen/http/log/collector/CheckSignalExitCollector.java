/*
 * Declares the three device fields recorded when the signal check is exited.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CheckSignalExitCollector extends IStsLogCollector {
    void deviceId(String deviceId);

    void deviceType(String type);

    void deviceNetType(String netType);
}
