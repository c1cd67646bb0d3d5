package com.dalvafen.http.pojo.device;

import com.google.gson.annotations.SerializedName;

/**
 * 服务盒子(运营位)查询时上报的一台设备: 设备号、所属公司、型号
 */
public class OperationSlotDeviceInfo {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("spe_type")
    private String speType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSpeType() {
        return speType;
    }

    public void setSpeType(String speType) {
        this.speType = speType;
    }
}
