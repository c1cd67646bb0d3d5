/*
 * Holds one record of twenty-two values that Gson reads from or writes to JSON, with camelCase
 * Java fields mapped to snake_case keys through @SerializedName. Getters return fields unchanged,
 * and setters overwrite them without checks. The key set matches AIInServiceInfo.AIServiceItem
 * field for field, so the same data can be held in either type.
 */
package com.dalvafen.modulelist.pojo;

import com.google.gson.annotations.SerializedName;

public class AIPackageInfo {

    /**
     * Gson reads and writes the annotated name instead of the field name, so a Java field can be
     * renamed without changing its JSON key, while changing a string here changes the JSON format.
     * A key missing from the JSON leaves the field at its default, which is 0 for numbers.
     */
    @SerializedName("bind_status")
    private int bindStatus;
    /**
     * The annotation repeats the field name here, which keeps the JSON key fixed even if the field
     * is renamed.
     */
    @SerializedName("channel")
    private int channel;
    @SerializedName("channel_count")
    private int channelCount;
    /**
     * The reference fields detail, deviceId, goodsDescribe, goodsName, iconUrl and orderNum read
     * null when the key is missing or the JSON value is null.
     */
    @SerializedName("detail")
    private String detail;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type")
    private int deviceType;
    /**
     * endtime and starttime are long while the other numbers are int. For those int fields, Gson
     * rejects a JSON number outside int range and throws for the whole object.
     */
    @SerializedName("endtime")
    private long endtime;
    @SerializedName("goods_describe")
    private String goodsDescribe;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("open_status")
    private int openStatus;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("product_area")
    private int productArea;
    @SerializedName("product_ceil")
    private int productCeil;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("product_length")
    private int productLength;
    @SerializedName("recognition_limit")
    private int recognitionLimit;
    @SerializedName("recognition_method")
    private int recognitionMethod;
    @SerializedName("service_id")
    private int serviceId;
    @SerializedName("service_status")
    private int serviceStatus;
    @SerializedName("service_tier")
    private int serviceTier;
    @SerializedName("starttime")
    private long starttime;

    /**
     * The getters from here through getStarttime return the stored field with no conversion.
     */
    public int getBindStatus() {
        return bindStatus;
    }

    public int getChannel() {
        return channel;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public String getDetail() {
        return detail;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIconUrl() {
        return iconUrl;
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

    public int getProductId() {
        return productId;
    }

    public int getProductLength() {
        return productLength;
    }

    public int getRecognitionLimit() {
        return recognitionLimit;
    }

    public int getRecognitionMethod() {
        return recognitionMethod;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getServiceTier() {
        return serviceTier;
    }

    public long getStarttime() {
        return starttime;
    }

    /**
     * The setters from here through setStarttime overwrite one field each, and no range or
     * consistency check is applied.
     */
    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductLength(int productLength) {
        this.productLength = productLength;
    }

    public void setRecognitionLimit(int recognitionLimit) {
        this.recognitionLimit = recognitionLimit;
    }

    public void setRecognitionMethod(int recognitionMethod) {
        this.recognitionMethod = recognitionMethod;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceTier(int serviceTier) {
        this.serviceTier = serviceTier;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }
}
