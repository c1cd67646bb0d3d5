/*
 * Holds only the OrderType enum, which names two commands: REBOOT and RESET.
 */
package com.dalvafen.device.helper;

/**
 * 蓝牙近场操作设备
 */
public class BleDeviceHelper {

    /**
     * 通过蓝牙下发给设备的操作
     */
    public enum OrderType {
        REBOOT,
        RESET
    }
}
