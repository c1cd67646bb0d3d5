/*
 * Declares a log collector for adding a shared device: the add click, the result and the error
 * message.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IDeviceShareAddCollector extends IStsLogCollector {
    void recordAddResult(boolean result);

    void recordAddErrorMessage(String message);

    void recordClickAdd();
}
