/*
 * Holds one service entry, which Gson maps from snake_case JSON keys onto camelCase fields through
 * @SerializedName, with plain getters and setters and no checks.
 */
package com.dalvafen.http.pojo.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 套餐信息
 *
 * from_source: 本次服务的来源; defaultservice-来自默认服务，sold-来自所售服务
 * endtime: 套餐结束时间,到期不能观看,0表示永久
 * service_id: 服务id
 * open_status: 开通情况, 1:未开通 2:开通中 0:已开通
 * type_video: 1:云存 0:快录
 */
public class ServiceInfo implements Serializable {
    @SerializedName("from_source")
    private String fromSource;
    /**
     * An expiry test must handle 0 first; otherwise comparing 0 with the current time marks a
     * permanent package as long expired.
     */
    @SerializedName("endtime")
    private long endTime;
    @SerializedName("service_id")
    private String serviceId;
    /**
     * As an int, an object built without this key holds 0, which the status list above reads as
     * already opened, not as unknown.
     */
    @SerializedName("open_status")
    private int openStatus;
    @SerializedName("service_tier")
    private int serviceTier;
    /**
     * Likewise defaults to 0, which the list above reads as quick record.
     */
    @SerializedName("type_video")
    private int typeVideo;

    @Override
    public String toString() {
        return "ServiceInfo{" +
                "fromSource='" + fromSource + '\'' +
                ", endTime=" + endTime +
                ", serviceId='" + serviceId + '\'' +
                ", openStatus=" + openStatus +
                ", typeVideo=" + typeVideo +
                '}';
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFromSource() {
        return fromSource;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getServiceTier() {
        return serviceTier;
    }

    public int getTypeVideo() {
        return typeVideo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTypeVideo(int typeVideo) {
        this.typeVideo = typeVideo;
    }
}
