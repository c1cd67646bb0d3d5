/*
 * Holds one device record of addTime, companyId, deviceId and speType, each with its own getter
 * and setter. GoodReviewEditingInfo keeps one of these as its deviceInfo field.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class GoodReviewDeviceInfo implements Serializable {

    /**
     * addTime is an int, so it reads 0 when never set and cannot hold values above 2147483647.
     */
    private int addTime;
    private String companyId;
    private String deviceId;
    private String speType;

    public int getAddTime() {
        return addTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSpeType() {
        return speType;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSpeType(String speType) {
        this.speType = speType;
    }
}
