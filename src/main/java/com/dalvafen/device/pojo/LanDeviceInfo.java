/*
 * Holds one device found by a local-network search as a mutable, serializable bean. It carries
 * identifiers, model, IP address and port, channel count, type and two selection flags, all read
 * and written through plain getters and setters.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

/**
 * 局域网搜索到的设备
 */
public class LanDeviceInfo implements Serializable {

    /**
     * LanScanService uses this value as its map key, so two results with the same ID replace each
     * other there.
     */
    private String deviceID;
    private String eseeId;
    private String model;
    private String ip;
    private int port;
    /**
     * Starts at 1, so a device whose channel count is never set still reports one channel.
     */
    private int channelCount = 1;
    private int deviceType;
    private int wired;
    /**
     * Defaults to true; only a setEnabled(false) call clears it.
     */
    private boolean enabled = true;
    /**
     * Defaults to false until setChecked changes it.
     */
    private boolean checked;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getEseeId() {
        return eseeId;
    }

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getWired() {
        return wired;
    }

    public void setWired(int wired) {
        this.wired = wired;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
