/*
 * Holds one Wi-Fi list entry: its SSID plus public flags that callers set directly.
 */
package com.dalvafen.device.pojo;

/**
 * Wi-Fi 列表中的一项
 */
public class ScanWifiInfo {

    public String ssid;
    public boolean is24GHz;
    public boolean is5GHz;
    public boolean isCache;

    public ScanWifiInfo(String ssid) {
        this.ssid = ssid;
    }
}
