/*
 * Groups a device id, an integer priority and the matching DeviceWrapper into one object. The
 * constructor sets all three, and the setters can replace each one later.
 */
package com.dalvafen.device.cloud.pojo;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

public class LteTipsData {
    private String deviceId;
    private int currentPriority;
    private DeviceWrapper deviceWrapper;

    /**
     * Arguments are stored as given, with no checks, so a null id or wrapper stays null and the
     * getters return it.
     */
    public LteTipsData(String deviceId, int currentPriority, DeviceWrapper deviceWrapper) {
        this.deviceId = deviceId;
        this.currentPriority = currentPriority;
        this.deviceWrapper = deviceWrapper;
    }

    public int getCurrentPriority() {
        return currentPriority;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceWrapper getDeviceWrapper() {
        return deviceWrapper;
    }

    public void setCurrentPriority(int currentPriority) {
        this.currentPriority = currentPriority;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceWrapper(DeviceWrapper deviceWrapper) {
        this.deviceWrapper = deviceWrapper;
    }
}
