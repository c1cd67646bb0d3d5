/*
 * Describes one share of a device to another user, with permission, confirmation status, share id
 * and target user id. Two records count as the same share when deviceId and userName match, so
 * sets and list lookups merge records that differ in any other field. toString prints every field
 * for logging.
 */
package com.bradelor.moduleperson.pojo;

import java.io.Serializable;
import java.util.Objects;

public class MineDeviceShareInfo implements Serializable {
    /**
     * confirmStatus starts at this value, so a record built without setConfirmStatus counts as
     * confirmed.
     */
    public final static int SHARE_TO_OTHER_STATE_CONFIRM = 1;
    private String deviceId;
    private String userName;
    private String nickName;
    private int permission;
    /**
     * This and toUserId are Long wrappers and can be null when no value was given, unlike the int
     * fields, which default to 0.
     */
    private Long shareException;
    private int confirmStatus = SHARE_TO_OTHER_STATE_CONFIRM;
    private int shareId;
    private Long toUserId;

    /**
     * Equality uses only deviceId and userName, and either may be null. Two records for device
     * "D1" and user "u1" are equal even when their permission or shareId differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MineDeviceShareInfo)) {
            return false;
        }
        return Objects.equals(this.getDeviceId(), ((MineDeviceShareInfo) obj).getDeviceId()) &&
                Objects.equals(this.getUserName(), ((MineDeviceShareInfo) obj).getUserName());
    }

    /**
     * The hash is built from the same two fields as equals, which keeps the hashCode contract.
     * Changing deviceId or userName while the object sits in a HashSet or HashMap leaves it in the
     * wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getDeviceId(), this.getUserName());
    }

    @Override
    public String toString() {
        return "MineDeviceShareInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", permission=" + permission +
                ", shareException=" + shareException +
                ", confirmStatus=" + confirmStatus +
                ", shareId=" + shareId +
                ", toUserId=" + toUserId +
                '}';
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPermission() {
        return permission;
    }

    public Long getShareException() {
        return shareException;
    }

    public int getShareId() {
        return shareId;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setShareException(Long shareException) {
        this.shareException = shareException;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
