package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * 账号下的设备列表（含分享给本账号的设备）
 */
public class DeviceListInfo extends BaseInfo {
    private List<DeviceInfo> list;

    public List<DeviceInfo> getList() { return list; }
    public void setList(List<DeviceInfo> list) { this.list = list; }
}
