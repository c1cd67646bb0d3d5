package com.dalvafen.http.pojo.device;

/**
 * 设备分组
 */
public class DeviceGroupInfo {
    private long group_id;
    private String name;

    public long getGroup_id() { return group_id; }
    public String getName() { return name; }
}
