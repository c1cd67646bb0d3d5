/*
 * Holds one network's SSID, signal and frequency. They can be set only through the three-argument
 * constructor, since there are no setters; the empty constructor leaves them null and 0.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

/**
 * 设备扫描到的附近热点
 */
public class APHotShotInfo implements Serializable {

    private String ssid;
    private int signal;
    private int frequency;

    public APHotShotInfo() {
    }

    public APHotShotInfo(String ssid, int signal, int frequency) {
        this.ssid = ssid;
        this.signal = signal;
        this.frequency = frequency;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSignal() {
        return signal;
    }

    public int getFrequency() {
        return frequency;
    }
}
