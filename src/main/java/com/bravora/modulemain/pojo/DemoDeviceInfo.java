/*
 * Holds one device record parsed from JSON by Gson. Each @SerializedName ties a JSON key to a
 * field, and the getters and setters read and overwrite fields with no checks. Implementing
 * Serializable lets the whole record, including the two unannotated fields, pass through Java
 * serialization.
 */
package com.bravora.modulemain.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DemoDeviceInfo implements Serializable {

    /**
     * Gson fills this from the "eseeid" key. A key missing from the JSON leaves object fields null
     * and numeric fields 0.
     */
    @SerializedName("eseeid")
    private String deviceEseeId;
    @SerializedName("status")
    private int deviceState;
    @SerializedName("desc")
    private String deviceName;
    @SerializedName("verify")
    private String verify;
    @SerializedName("devicetype")
    private String deviceType;
    /**
     * Play count and share id are long, so JSON numbers beyond the int range still parse.
     */
    @SerializedName("playcount")
    private long playCount;
    @SerializedName("shareid")
    private long shareId;
    @SerializedName("channelid")
    private int channelId;

    private String thumbPath;
    private int resourceId;

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceEseeId() {
        return deviceEseeId;
    }

    public void setDeviceEseeId(String deviceEseeId) {
        this.deviceEseeId = deviceEseeId;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
