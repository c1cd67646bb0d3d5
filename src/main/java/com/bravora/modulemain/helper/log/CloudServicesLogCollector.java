/*
 * Declares statistics setters for a device's cloud services: device ID, channel count, and a
 * status and changed status per channel.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudServicesLogCollector extends IStsLogCollector {
    void setDeviceId(String deviceId);

    void setChannelCount(int channelCount);

    void setChannelStatus(int channel, int status);

    void setChannelChangeStatus(int channel, int status);
}
