/*
 * Declares device list statistics calls on top of IStsLogCollector: setters for device attributes
 * plus the no-argument calls startConnect and connectSuccess.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceListLogCollector extends IStsLogCollector {
    void id(String id);

    void deviceCnt(int deviceCnt);

    void status(int status);

    void model(String model);

    void channelCount(int channelCount);

    void startConnect();

    void connectSuccess();

    void isLinkVisual(boolean isLkv);

    void word(String word);
}
