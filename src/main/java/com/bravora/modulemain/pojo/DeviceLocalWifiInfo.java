/*
 * Adds a device id, a version number and an RSSI display flag to the inherited hotspot info, with
 * plain getters and setters.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.device.pojo.APHotShotInfo;

public class DeviceLocalWifiInfo extends APHotShotInfo {

    private String deviceId;
    private float version;
    private boolean isShowRssi;

    /**
     * Prints only the three fields declared here; nothing from the parent class appears in the
     * output.
     */
    @Override
    public String toString() {
        return "DeviceLocalWifiInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", version=" + version +
                ", isShowRssi=" + isShowRssi +
                '}';
    }

    public String getDeviceId() {
        return deviceId;
    }

    public float getVersion() {
        return version;
    }

    public boolean isShowRssi() {
        return isShowRssi;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setShowRssi(boolean showRssi) {
        isShowRssi = showRssi;
    }

    public void setVersion(float version) {
        this.version = version;
    }
}
