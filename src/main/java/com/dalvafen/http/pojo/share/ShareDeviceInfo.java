/*
 * Serializable value object for a device shared to another user, holding the device and share ids,
 * an expiration, permission and user-type codes, and a target user id and username. Every field is
 * boxed or a String, so a field that was never filled reads back as null, and unboxing it into a
 * primitive throws NullPointerException.
 */
package com.dalvafen.http.pojo.share;

import java.io.Serializable;

/**
 * 文件名称：ShareDeviceInfo<br>
 * 类的描述：被分享的设备信息
 */
public class ShareDeviceInfo implements Serializable {

    private Long devId;
    /**
     * Stored as a Long like devId and toUserId, while shareId, permission and userType are
     * Integers.
     */
    private Long shareExpiration;
    private Integer shareId;
    private Integer permission;
    private Integer userType;
    private Long toUserId;
    private String username;

    /**
     * Prints fields in declaration order; null values appear as the text null and only username is
     * wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "ShareDeviceInfo{" +
                "devId=" + devId +
                ", shareExpiration=" + shareExpiration +
                ", shareId=" + shareId +
                ", permission=" + permission +
                ", userType=" + userType +
                ", toUserId=" + toUserId +
                ", username='" + username + '\'' +
                '}';
    }

    public Long getDevId() {
        return devId;
    }

    public Integer getPermission() {
        return permission;
    }

    public Long getShareExpiration() {
        return shareExpiration;
    }

    public Integer getShareId() {
        return shareId;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

    public void setShareExpiration(Long shareExpiration) {
        this.shareExpiration = shareExpiration;
    }

    public void setShareId(Integer shareId) {
        this.shareId = shareId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
