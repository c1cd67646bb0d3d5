/*
 * Holds one cached record of app service data for a user, company and area, with several JSON
 * strings and a save time, in plain mutable fields set through setters. equals and hashCode use
 * only six fields: the id, user, company, area, json and update time. The mall boot URL, the mall
 * service list and the custom switch JSON therefore never affect equality. toString renders those
 * same six fields as a JSON-like string.
 */
package com.dalvafen.modulelist.cache.helpcenter.entity;

import java.util.Objects;

public class AppServicesInfoDataEntity {
    private long _id;//主键
    private String userId;//用户id
    private String companyId;
    private String area;
    //回调字符串
    private String json;
    private String mallCloudBootUrl;//商城二部云启动页
    private String mallEnableServiceJson;//开启商城服务的设备列表
    private String customSwitchJson;//自定义开关回调结果集
    private long updateTime;//保存时间


    /**
     * Compares the primitive id and update time by value and the four strings with the null-safe
     * Objects.equals. Two instances that differ only in mallCloudBootUrl, mallEnableServiceJson or
     * customSwitchJson are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AppServicesInfoDataEntity that = (AppServicesInfoDataEntity) o;

        return _id == that._id && updateTime == that.updateTime && Objects.equals(userId, that.userId) && Objects.equals(companyId, that.companyId) && Objects.equals(area, that.area) && Objects.equals(json, that.json);


    }

    /**
     * Hashes exactly the fields equals compares, so equal instances always give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_id, userId, companyId, area, json, updateTime);
    }

    /**
     * String fields are wrapped in quotes and numbers are written bare. A null string prints as
     * the word null inside quotes, and the three mall and switch fields are left out.
     */
    @Override
    public String toString() {

        return "{" + "\"_id\":" + _id + "," + "\"userId\":" + "\"" + userId + "\"" + "," + "\"companyId\":" + "\"" + companyId + "\"" + "," + "\"area\":" + "\"" + area + "\"" + "," + "\"json\":" + "\"" + json + "\"" + "," + "\"updateTime\":" + updateTime + "}";

    }

    public String getArea() {
        return this.area;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCustomSwitchJson() {
        return this.customSwitchJson;
    }

    public String getJson() {
        return this.json;
    }

    public String getMallCloudBootUrl() {
        return this.mallCloudBootUrl;
    }

    public String getMallEnableServiceJson() {
        return this.mallEnableServiceJson;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public long get_id() {
        return this._id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCustomSwitchJson(String customSwitchJson) {
        this.customSwitchJson = customSwitchJson;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMallCloudBootUrl(String mallCloudBootUrl) {
        this.mallCloudBootUrl = mallCloudBootUrl;
    }

    public void setMallEnableServiceJson(String mallEnableServiceJson) {
        this.mallEnableServiceJson = mallEnableServiceJson;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
