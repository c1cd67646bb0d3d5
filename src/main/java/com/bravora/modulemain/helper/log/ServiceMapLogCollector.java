/*
 * Declares statistics calls for the service map page: a start and stop pair around the stay time,
 * and no-argument event calls.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ServiceMapLogCollector extends IStsLogCollector {
    void startStayMapTime();

    void stopStayMapTime();

    void navigate();

    void reserve();

    void searchMapData();

    void switchCity();

    void viewMapData();
}
