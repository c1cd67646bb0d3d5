/*
 * Holds the version details of one device: channel count, firmware, module and version strings,
 * and the eseeid. Two records count as equal when their eseeid strings match, whatever the other
 * fields hold.
 */
package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Class: 设备版本信息
 */
public class DeviceVersionInfo extends BaseInfo {

    private int ch_count;
    private String eseeid;
    private String fwversion;
    private String module;
    private String version;

    @Override
    public boolean equals(Object o) {
        // Compares by calling equals on this record's eseeid, so this record's eseeid must be set
        // first; a null eseeid throws NullPointerException whenever another DeviceVersionInfo is
        // passed in.
        if (o instanceof DeviceVersionInfo) {
            return this.eseeid.equals(((DeviceVersionInfo) o).getEseeid());
        }
        return false;
    }

    public int getCh_count() {
        return ch_count;
    }

    public String getEseeid() {
        return eseeid;
    }

    public String getFwversion() {
        return fwversion;
    }

    public String getModule() {
        return module;
    }

    public String getVersion() {
        return version;
    }

    public void setCh_count(int chCount) {
        ch_count = chCount;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setFwversion(String fwversion) {
        this.fwversion = fwversion;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
