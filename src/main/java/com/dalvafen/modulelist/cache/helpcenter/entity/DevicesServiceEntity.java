/*
 * Holds a cached callback JSON for a device, identified by eseeId, under a user, together with a
 * boxed id and save time that may be null. Equality and hashing use only _id, userId and json, so
 * two records that differ only in eseeId or updateTime are equal.
 */
package com.dalvafen.modulelist.cache.helpcenter.entity;

import java.util.Objects;

public class DevicesServiceEntity {
    private Long _id;//主键
    private String userId;//用户id
    private String eseeId;//eseeId
    //回调字符串
    private String json;
    private Long updateTime;//保存时间


    /**
     * Objects.equals compares the boxed _id by value and treats two null ids as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        DevicesServiceEntity that = (DevicesServiceEntity) o;

        return Objects.equals(_id, that._id) && Objects.equals(userId, that.userId) && Objects.equals(json, that.json);


    }

    @Override
    public int hashCode() {
        return Objects.hash(_id, userId, json);
    }

    /**
     * Writes updateTime under the key createTime, in quotes, and leaves eseeId out. A null
     * updateTime prints as "null".
     */
    @Override
    public String toString() {

        return "{" + "\"_id\":" + _id + "," + "\"userId\":" + "\"" + userId + "\"" + "," + "\"json\":" + "\"" + json + "\"" + "," + "\"createTime\":" + "\"" + updateTime + "\"" + "}";

    }

    public String getEseeId() {
        return this.eseeId;
    }

    public String getJson() {
        return this.json;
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

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    public void setJson(String json) {
        this.json = json;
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
