/*
 * Declares a log collector for an add-device session: device ID, type, search and add ways, page
 * start and end times, a flow API status, and details of a chosen package.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;
import com.dalvafen.device.pojo.CodeExtra;

public interface IAddDeviceTracker extends IStsLogCollector {
    void recordAddDeviceID(String id);

    void recordSearchType(int way);

    void recordAddDeviceWay(int addDeviceWay);

    void recordDeviceType(int deviceType);

    /**
     * Takes the whole parsed CodeExtra rather than single ability bits.
     */
    void recordAbility(CodeExtra codeExtra);

    void recordPageStartTime();

    void recordPageEndTime();

    void recordExistClick();

    void recordFlowAPIStatus(String flowAPIStatus);

    void recordPackageName(String packageName);

    void recordPackageID(String packageID);

    void recordOrderType(String orderType);

    void recordPackagePrice(String packagePrice);

    void recordIsChoosePackage(boolean isChoosePackage);
}
