/*
 * A collector contract for a device setting result: status, error message, signal type and signal
 * error.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceSettingCollector extends IStsLogCollector {
    void Status(boolean status);

    void Msg(String deviceErrorMsg);

    void AcceSigType(boolean isTFPlayback, Integer signalType);

    void signalmsg(String signalError);
}
