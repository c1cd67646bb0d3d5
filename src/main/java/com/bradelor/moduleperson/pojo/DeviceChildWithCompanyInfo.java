/*
 * Pairs one device's id and name with the numeric id of a company and the list of companies that
 * device belongs to. CompanyGroud collects these as its device entries.
 */
package com.bradelor.moduleperson.pojo;

import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;

import java.util.List;

public class DeviceChildWithCompanyInfo {
    private String deviceId;
    private String deviceName;
    private List<SupportCenterInfo.DeviceBelongListBean> companyList;
    /**
     * A primitive int, so an entry that was never assigned a company reads as 0 rather than null.
     */
    private int companyId;

    public int getCompanyId() {
        return companyId;
    }

    public List<SupportCenterInfo.DeviceBelongListBean> getCompanyList() {
        return companyList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyList(List<SupportCenterInfo.DeviceBelongListBean> companyList) {
        this.companyList = companyList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
