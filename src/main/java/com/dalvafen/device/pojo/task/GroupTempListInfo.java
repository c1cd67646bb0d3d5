/*
 * Serializable holder for the group device list staged while a group is being added; setList
 * stores the given list object itself, not a copy.
 */
package com.dalvafen.device.pojo.task;

import com.dalvafen.device.pojo.GroupDeviceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 添加分组时暂存的设备列表
 */
public class GroupTempListInfo implements Serializable {

    private List<GroupDeviceInfo> list;

    public List<GroupDeviceInfo> getList() {
        return list;
    }

    public void setList(List<GroupDeviceInfo> list) {
        this.list = list;
    }
}
