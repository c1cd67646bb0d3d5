/*
 * Mutable holder for a network's SSID, password, capabilities string and BSSID. Each has a plain
 * getter and setter, and each is null until set.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

/**
 * 一个 Wi-Fi 的名称、密码、加密方式与 BSSID
 */
public class CommonWifiInfo implements Serializable {

    private String SSID;
    private String password;
    /**
     * Stored exactly as given; nothing here parses or checks the capabilities text.
     */
    private String capabilities;
    private String BSSID;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }
}
