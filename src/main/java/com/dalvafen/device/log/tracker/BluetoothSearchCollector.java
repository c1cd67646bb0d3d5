/*
 * Declares a log collector for a Bluetooth search: start, findings, found IDs and types, reset
 * clicks and an on/off status.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface BluetoothSearchCollector extends IStsLogCollector {
    void recordStartSearch();

    void recordSearchSomething();

    void addType(String typeName);

    void recordSearchDeviceData(List<String> idList);

    void recordResetClick();

    void status(boolean hasOpen);
}
