/*
 * Log collector with a single field, the tip location string.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudStorageMigrationTipsLogCollector extends IStsLogCollector {
    void tipPosition(String TipsLocation);
}
