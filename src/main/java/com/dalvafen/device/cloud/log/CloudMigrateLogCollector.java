/*
 * Log collector for cloud migration, gathering the device, channel count, migrated channels and
 * details, failure count and a result description.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudMigrateLogCollector extends IStsLogCollector {
    void addMigrateChannel(int channel);

    void addMigrateInfo(CloudMigrateLogger.MigrateInfo migrateInfo);

    void addResultFailCount();

    void setChannelCount(int count);

    void setDeviceId(String deviceId);

    void setResultDesc(String resultDesc);
}
