/*
 * Holds a cached service configuration JSON for a company and area, with a save time. It has no
 * equals or hashCode, so two instances compare by reference.
 */
package com.dalvafen.modulelist.cache.helpcenter.entity;

public class ServiceConfigEntity {
    private Long _id;//主键
    private String companyId;//公司id
    private String area;//地区
    //回调字符串
    private String json;
    private long updateTime;//保存时间

    /**
     * Starts json as an empty string and updateTime at 0 rather than null. A fresh instance's
     * getJson thus returns "", while _id, companyId and area stay null.
     */
    public ServiceConfigEntity() {
        json = "";
        updateTime = 0;
    }

    /**
     * Sets all five fields directly; json may be passed as null here, unlike the default
     * constructor.
     */
    public ServiceConfigEntity(Long _id, String companyId, String area, String json, long updateTime) {
        this._id = _id;
        this.companyId = companyId;
        this.area = area;
        this.json = json;
        this.updateTime = updateTime;
    }

    public String getArea() {
        return this.area;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getJson() {
        return this.json;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public Long get_id() {
        return this._id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
