/*
 * Serializable value object for the outcome of a device share, carrying the same status,
 * permission, user-type, confirm-id and time fields as ShareInvitation but holding a toUserId
 * instead of a fromUserId. It has no logic beyond accessors and toString, and every field is boxed
 * or a String, so any value may be null.
 */
package com.dalvafen.http.pojo.share;

import java.io.Serializable;

/**
 * 文件名称：ShareResult
 */
public class ShareResult implements Serializable {

    private Long shareExpiration;
    /**
     * createTime is an Integer while shareExpiration is a Long, so the two time values differ in
     * width and must be widened before comparing.
     */
    private Integer createTime;
    private Integer confirmStatus;
    private Integer permission;
    private Integer userType;
    private String shareConfirmId;
    /**
     * A Long here, unlike ShareInvitation's Integer fromUserId, so the two ids cannot be assigned
     * to each other without conversion.
     */
    private Long toUserId;
    private String deviceId;
    private String username;

    /**
     * Prints all nine fields in declaration order, quoting the string ones; nulls print as null.
     */
    @Override
    public String toString() {
        return "ShareResult{" +
                "shareExpiration=" + shareExpiration +
                ", createTime=" + createTime +
                ", confirmStatus=" + confirmStatus +
                ", permission=" + permission +
                ", userType=" + userType +
                ", shareConfirmId='" + shareConfirmId + '\'' +
                ", toUserId=" + toUserId +
                ", deviceId='" + deviceId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getPermission() {
        return permission;
    }

    public String getShareConfirmId() {
        return shareConfirmId;
    }

    public Long getShareExpiration() {
        return shareExpiration;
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

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

    public void setShareConfirmId(String shareConfirmId) {
        this.shareConfirmId = shareConfirmId;
    }

    public void setShareExpiration(Long shareExpiration) {
        this.shareExpiration = shareExpiration;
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
