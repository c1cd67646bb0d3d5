/*
 * Declares the setters for a signal-check record: device id, type and network type, a time, a
 * status, and lists of signal types and messages.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface CheckSignalCollector extends IStsLogCollector {
    void acceSigType(List<String> acceSigTypes);

    void deviceId(String deviceId);

    void deviceType(String type);

    void deviceNetType(String netType);

    void time(Long time);

    void status(String status);

    void signalMsg(List<String> signalMsgs);
}
