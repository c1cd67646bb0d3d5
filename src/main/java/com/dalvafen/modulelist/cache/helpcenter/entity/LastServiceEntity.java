/*
 * Holds a cached record of a user's last service: its id, name, a boxed supportSdk value, the
 * callback JSON and the save time. Unlike most entities here, equals and hashCode cover all seven
 * fields, including updateTime. Saving the same service again with a new time therefore gives a
 * value that is not equal to the old one. Every field is boxed or a reference, so each may be
 * null.
 */
package com.dalvafen.modulelist.cache.helpcenter.entity;

import java.util.Objects;

public class LastServiceEntity {
    private Long _id;//主键
    private String userId;//用户id
    private String serviceId;
    private String serviceName;
    private Integer supportSdk;
    //回调字符串
    private String json;
    private Long updateTime;//保存时间



    /**
     * Every field goes through Objects.equals, so a null field matches only another null in the
     * same field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        LastServiceEntity that = (LastServiceEntity) o;

        return Objects.equals(_id, that._id) && Objects.equals(userId, that.userId) && Objects.equals(serviceId, that.serviceId) && Objects.equals(serviceName, that.serviceName) && Objects.equals(supportSdk, that.supportSdk) && Objects.equals(json, that.json) && Objects.equals(updateTime, that.updateTime);


    }

    /**
     * Hashes the same seven fields as equals, keeping equal instances on equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_id, userId, serviceId, serviceName, supportSdk, json, updateTime
                );
    }

    /**
     * supportSdk and updateTime are written unquoted, so a null prints as a bare null. String
     * fields are quoted.
     */
    @Override
    public String toString() {

        return "{" + "\"_id\":" + _id + "," + "\"userId\":" + "\"" + userId + "\"" + "," + "\"serviceId\":" + "\"" + serviceId + "\"" + "," + "\"serviceName\":" + "\"" + serviceName + "\"" + "," + "\"supportSdk\":" + supportSdk + "," + "\"json\":" + "\"" + json + "\"" + "," + "\"updateTime\":" + updateTime + "}";

    }

    public String getJson() {
        return this.json;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public Integer getSupportSdk() {
        return this.supportSdk;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public Long get_id() {
        return this._id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSupportSdk(Integer supportSdk) {
        this.supportSdk = supportSdk;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
