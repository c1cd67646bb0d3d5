/*
 * Bundles firmware fields for a device update request, namely firmwareMagic, odmNum, swVersion,
 * deviceSn and release, plus appBound, which every instance presets from
 * VRCamOpenApi.REAL_APP_BUNDLE.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.api.VRCamOpenApi;

/**
 * 请求设备更新时的相关固件信息
 */

public class DeviceFWInfo {
    private String firmwareMagic;
    private String odmNum;
    private String swVersion;
    private String deviceSn;
    /**
     * An int; this class gives its values no meaning.
     */
    private int release;
    /**
     * No getter or setter exists for appBound, so it keeps the preset constant for the object's
     * whole life and is read only by toString or by reflection on fields.
     */
    private String appBound = VRCamOpenApi.REAL_APP_BUNDLE;

    @Override
    public String toString() {
        return "DeviceFWInfo{" +
                "firmwareMagic='" + firmwareMagic + '\'' +
                ", odmNum='" + odmNum + '\'' +
                ", swVersion='" + swVersion + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", release=" + release +
                ", appBound='" + appBound + '\'' +
                '}';
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getFirmwareMagic() {
        return firmwareMagic;
    }

    public String getOdmNum() {
        return odmNum;
    }

    public int getRelease() {
        return release;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setFirmwareMagic(String firmwareMagic) {
        this.firmwareMagic = firmwareMagic;
    }

    public void setOdmNum(String odmNum) {
        this.odmNum = odmNum;
    }

    public void setRelease(int release) {
        this.release = release;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }
}
