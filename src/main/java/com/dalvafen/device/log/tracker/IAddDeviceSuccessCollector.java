/*
 * Declares a log collector for a successful add: network type, add way, first-time success, usage
 * and the name the user typed.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IAddDeviceSuccessCollector extends IStsLogCollector {
    void recordNetType(String netType);

    void recordAddDeviceWay(int way);

    void recordIsFirstTimeSuccess(boolean firstTimeSuccess);

    void recordUsage(String usage);

    void recordUserInputDeviceName(String name);
}
