/*
 * Plain enum of add-device flow kinds; its constants carry no fields or methods.
 */
package com.dalvafen.device.dev;

/**
 * 添加设备流程的类型，决定 TaskCollections 中使用的步骤表
 */
public enum DeviceSetupType {
    COMMON, BLUETOOTH, MONOPOLY, GATEWAY, TABLENVR, WIRED, GEN_NICK, SERVER, ID, LAN, IP, SHAKE,
    GROUP, SYNC_TEMP, QR, CLOUD_CARD, MONOPOLY_SESSION_P2P, MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P
}
