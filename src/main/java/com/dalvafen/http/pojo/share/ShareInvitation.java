/*
 * Serializable value object for a device-share invitation: a sender id, a username, the device,
 * the offered permission and user type, a confirm id, a confirmation status and two time values.
 * Nothing here goes beyond accessors and toString; callers read confirmStatus and compare it with
 * the class constant to find invitations still awaiting an answer.
 */
package com.dalvafen.http.pojo.share;

import java.io.Serializable;

public class ShareInvitation implements Serializable {

    /**
     * 待确认
     */
    public final static int CONFIRM_INVITATION = 1;

    /**
     * Held as a Long, whereas createTime is an Integer and so cannot exceed 2147483647.
     */
    private Long shareExpiration;
    private Integer createTime;
    private Integer fromUserId;
    /**
     * A value equal to CONFIRM_INVITATION (1) marks a pending invitation; comparing a null status
     * with that int constant unboxes it and throws NullPointerException.
     */
    private Integer confirmStatus;
    private Integer permission;
    private Integer userType;
    /**
     * shareConfirmId and deviceId are strings here, while ShareDeviceInfo carries its device id as
     * a Long.
     */
    private String shareConfirmId;
    private String deviceId;
    private String username;

    /**
     * Prints every field in declaration order, quoting the three string fields; nulls print as
     * null.
     */
    @Override
    public String toString() {
        return "ShareInvitation{" +
                "shareExpiration=" + shareExpiration +
                ", createTime=" + createTime +
                ", fromUserId=" + fromUserId +
                ", confirmStatus=" + confirmStatus +
                ", permission=" + permission +
                ", userType=" + userType +
                ", shareConfirmId='" + shareConfirmId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    public Integer getConfirmStatus() {
        return this.confirmStatus;
    }

    public Integer getCreateTime() {
        return this.createTime;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Integer getFromUserId() {
        return this.fromUserId;
    }

    public Integer getPermission() {
        return this.permission;
    }

    public String getShareConfirmId() {
        return this.shareConfirmId;
    }

    public Long getShareExpiration() {
        return this.shareExpiration;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public String getUsername() {
        return this.username;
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

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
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

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
