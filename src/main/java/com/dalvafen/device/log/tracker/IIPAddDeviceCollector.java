/*
 * Declares a log collector for adding by IP: the result, the failure message and the entered
 * address, credentials, name and channel count.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IIPAddDeviceCollector extends IStsLogCollector {
    void recordResult(boolean result);

    void recordAddFailedMessage(String message);

    void recordInfo(String ip, String pwd, String port, String deviceName, String user, int channelCnt);
}
