/*
 * Declares four more device list statistics setters: firmware string, device type, error status
 * and network type.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DeviceListLogCollectorV2 extends IStsLogCollector {
    void deviceFirmware(String firmware);

    void deviceType(int type);

    void errorStatus(int status);

    void netType(int type);
}
