/*
 * Collector for cloud storage migration logs: a status string, a set of messages, a refer model
 * and a device ID.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.Set;

public interface CloudStorageMigrationLogCollector extends IStsLogCollector {
    void Status(String Status);

    void Msg(Set<String> Msg);

    void ReferModel(String refer);

    void DeviceID(String deviceID);
}
