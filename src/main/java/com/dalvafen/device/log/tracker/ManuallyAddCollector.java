/*
 * Declares a log collector that records a reference model and the chosen add way.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ManuallyAddCollector extends IStsLogCollector {
    void recordReferModel(String referModel);

    void recordClickAddWay(String addWay);
}
