/*
 * Declares a log collector that records next and help clicks and a device type string.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ITurnOnOrResetDeviceCollector extends IStsLogCollector {
    void recordNextClick();

    void recordDeviceType(String deviceType);

    void recordHelpClick();
}
