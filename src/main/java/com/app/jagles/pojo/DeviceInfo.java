/*
 * Serializable holder of a device connection key and a verify string, both set in the constructor
 * and exposed only through getters.
 */
package com.app.jagles.pojo;

import java.io.Serializable;

/**
 * 连接设备所需的信息
 */
public class DeviceInfo implements Serializable {
    private String deviceConnectKey;
    private String verify;

    public DeviceInfo(String deviceConnectKey, String verify) {
        this.deviceConnectKey = deviceConnectKey;
        this.verify = verify;
    }

    public String getDeviceConnectKey() {
        return deviceConnectKey;
    }

    public String getVerify() {
        return verify;
    }
}
