/*
 * Carries a firmware check result for one device: deviceSN, link and two int flags, newFirmware
 * and forceUpdate, added to what BaseInfo holds, with only accessors and toString.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * 设备检测更新的信息
 */

public class DeviceCheckFWInfo extends BaseInfo {

    private String deviceSN;
    /**
     * An int, not a boolean; this class assigns no meaning to its values, nor to those of
     * forceUpdate.
     */
    private int newFirmware;
    private String link;
    private int forceUpdate;

    /**
     * Lists only the four fields declared here and nothing from BaseInfo.
     */
    @Override
    public String toString() {
        return "DeviceCheckFWInfo{" +
                "deviceSN='" + deviceSN + '\'' +
                ", newFirmware=" + newFirmware +
                ", link='" + link + '\'' +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getLink() {
        return link;
    }

    public int getNewFirmware() {
        return newFirmware;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewFirmware(int newFirmware) {
        this.newFirmware = newFirmware;
    }
}
