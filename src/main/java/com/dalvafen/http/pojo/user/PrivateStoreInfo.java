package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

import com.dalvafen.http.pojo.device.IPDeviceInfo;

import java.util.List;

/**
 * 账号的私有存储（JSON文本），ipList 为其中保存的IP设备列表
 */
public class PrivateStoreInfo extends BaseInfo {
    private String data;
    private List<IPDeviceInfo> ipList;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public List<IPDeviceInfo> getIpList() { return ipList; }
    public void setIpList(List<IPDeviceInfo> ipList) { this.ipList = ipList; }
}
