/*
 * Holds device fields (id, model, iccid and network type) written under the keys named by
 * @SerializedName, together with int constants for the network type.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 可转移云服务
 */
public class TransferableServiceParam {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("iccid")
    private String iccid;
    /**
     * An int starts at 0, which equals NET_TYPE_UNKNOWN, so a param whose network type is never
     * set carries the default network.
     */
    @SerializedName("networkType")
    private int networkType;

    /**
     * Static constants are not instance state, so Gson leaves them out of the JSON; only the four
     * annotated fields are written.
     */
    public static final int NET_TYPE_LTE = 1;
    public static final int NET_TYPE_WIFI = 2;
    public static final int NET_TYPE_WIRED = 3;
    public static final int NET_TYPE_BLUETOOTH = 4;
    public static final int DEFAULT_CLOUD_TYPE = 1;
    public static final int NET_TYPE_UNKNOWN = 0; // 默认网络，表示云中心读取设备绑定的网络

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getIccid() {
        return iccid;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    /**
     * Accepts any int; the value is not checked against the NET_TYPE constants.
     */
    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
