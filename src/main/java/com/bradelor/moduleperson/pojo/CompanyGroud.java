/*
 * Groups devices under one company name for display. It holds the company's name, its device
 * count, the raw company list from the help-center response, and the device entries built from it.
 * The device-count field is set on its own and is not derived from the size of the device-entry
 * list.
 */
package com.bradelor.moduleperson.pojo;

import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;

import java.util.ArrayList;
import java.util.List;

public class CompanyGroud {
    private String companyName;
    private int deviceNum;
    private List<SupportCenterInfo.DeviceBelongListBean> companyList;
    /**
     * Starts as an empty list, so callers can add entries without calling the setter first. The
     * company list above starts as null and stays null until it is set.
     */
    private List<DeviceChildWithCompanyInfo> chlidList = new ArrayList<>();

    public List<DeviceChildWithCompanyInfo> getChlidList() {
        return chlidList;
    }

    public List<SupportCenterInfo.DeviceBelongListBean> getCompanyList() {
        return companyList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setChlidList(List<DeviceChildWithCompanyInfo> chlidList) {
        this.chlidList = chlidList;
    }

    public void setCompanyList(List<SupportCenterInfo.DeviceBelongListBean> companyList) {
        this.companyList = companyList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }
}
