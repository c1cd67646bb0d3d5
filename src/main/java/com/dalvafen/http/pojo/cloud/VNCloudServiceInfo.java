/*
 * Maps one cloud-service record onto camelCase fields through @SerializedName on each field. The
 * record covers the service window (start and end time), three status values, the bound device and
 * channel, and product attributes such as kind, cycle, ceiling, length, area and video type.
 * Numeric fields are ints kept as raw codes. Nothing in this class reads, converts or checks them,
 * and each setter stores any value it is given.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

public class VNCloudServiceInfo {
    /**
     * bindStatus, openStatus and serviceStatus are separate keys; no code here derives one from
     * another, so each must be read on its own.
     */
    @SerializedName("bind_status")
    private int bindStatus;
    @SerializedName("channel")
    private int channel;
    /**
     * deviceId is a string while eseeDeviceId is a separate int key; the two are not
     * interchangeable, and neither is filled from the other.
     */
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type")
    private int deviceType;
    /**
     * endtime and starttime are signed 32-bit ints, so they only hold values up to 2147483647.
     */
    @SerializedName("endtime")
    private int endTime;
    @SerializedName("esee_device_id")
    private int eseeDeviceId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("id")
    private int id;
    /**
     * isFree is an int, not a boolean, so callers compare it against a code instead of testing it
     * directly.
     */
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("limit")
    private int limit;
    @SerializedName("open_status")
    private int openStatus;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("product_area")
    private int productArea;
    @SerializedName("product_ceil")
    private int productCeil;
    @SerializedName("product_cycle")
    private int productCycle;
    @SerializedName("product_kind")
    private int productKind;
    @SerializedName("product_length")
    private int productLength;
    @SerializedName("service_status")
    private int serviceStatus;
    @SerializedName("starttime")
    private int startTime;
    @SerializedName("video_type")
    private int videoType;

    /**
     * Prints all twenty fields, grouped as identity, time window, statuses, device, product and
     * limits rather than in declaration order. A new field must be added here by hand to appear.
     */
    @Override
    public String toString() {
        return "VNCloudServiceInfo{" +
                "id=" + id +
                ", orderNum='" + orderNum + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", serviceStatus=" + serviceStatus +
                ", openStatus=" + openStatus +
                ", bindStatus=" + bindStatus +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType=" + deviceType +
                ", eseeDeviceId=" + eseeDeviceId +
                ", channel=" + channel +
                ", goodsName='" + goodsName + '\'' +
                ", productKind=" + productKind +
                ", productCycle=" + productCycle +
                ", productCeil=" + productCeil +
                ", productLength=" + productLength +
                ", productArea=" + productArea +
                ", videoType=" + videoType +
                ", limit=" + limit +
                ", isFree=" + isFree +
                '}';
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public int getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getEseeDeviceId() {
        return eseeDeviceId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getLimit() {
        return limit;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getProductArea() {
        return productArea;
    }

    public int getProductCeil() {
        return productCeil;
    }

    public int getProductCycle() {
        return productCycle;
    }

    public int getProductKind() {
        return productKind;
    }

    public int getProductLength() {
        return productLength;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setEseeDeviceId(int eseeDeviceId) {
        this.eseeDeviceId = eseeDeviceId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProductArea(int productArea) {
        this.productArea = productArea;
    }

    public void setProductCeil(int productCeil) {
        this.productCeil = productCeil;
    }

    public void setProductCycle(int productCycle) {
        this.productCycle = productCycle;
    }

    public void setProductKind(int productKind) {
        this.productKind = productKind;
    }

    public void setProductLength(int productLength) {
        this.productLength = productLength;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
