/*
 * Holds one device and all the share records made from it, so a list row can show the device
 * together with everyone it is shared with. The device id is stored in its own field next to the
 * wrapper, and nothing keeps the two in step.
 */
package com.bradelor.moduleperson.pojo;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, yet it refers to a DeviceWrapper and a list of shares. Serializing it works only
 * if the wrapper and the list implementation can also be serialized.
 */
public class MineDeviceAllShareInfo implements Serializable {
    private DeviceWrapper deviceWrapper;
    private String deviceId;
    private List<MineDeviceShareInfo> deviceShareInfoList;

    public String getDeviceId() {
        return deviceId;
    }

    public List<MineDeviceShareInfo> getDeviceShareInfoList() {
        return deviceShareInfoList;
    }

    public DeviceWrapper getDeviceWrapper() {
        return deviceWrapper;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceShareInfoList(List<MineDeviceShareInfo> deviceShareInfoList) {
        this.deviceShareInfoList = deviceShareInfoList;
    }

    public void setDeviceWrapper(DeviceWrapper deviceWrapper) {
        this.deviceWrapper = deviceWrapper;
    }
}
