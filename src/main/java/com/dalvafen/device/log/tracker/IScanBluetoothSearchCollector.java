/*
 * Declares a log collector that times a Bluetooth search and records whether it found anything.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IScanBluetoothSearchCollector extends IStsLogCollector {
    void recordSearchStartTime();

    void recordSearchEndTime();

    void recordSearch(boolean searchResult);
}
