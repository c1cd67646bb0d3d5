/*
 * Holds one service record decoded by Gson, with each @SerializedName pairing a snake_case key to
 * a field for goods, device, channel, time span, status and limit values. Every field has a
 * getter, but openStatus is the only one with a setter, so it alone can change after decoding
 * without reflection. All numbers are primitives, so a missing key decodes to 0 and looks the same
 * as a real 0. toString prints all 22 fields for logging.
 */
package com.dalvafen.modulelist.pojo;

import com.google.gson.annotations.SerializedName;

public class WechatCallInfo {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("channel_count")
    private int channelCount;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("product_ceil")
    private int productCeil;
    /**
     * channel is a single int here, so a JSON array at this key fails to decode with a
     * JsonSyntaxException.
     */
    @SerializedName("channel")
    private int channel;
    @SerializedName("goods_describe")
    private String goodsDescribe;
    /**
     * endtime and starttime are longs, so values beyond the int range still fit. No ordering rule
     * links the two, and an end earlier than the start decodes without error.
     */
    @SerializedName("endtime")
    private long endtime;
    @SerializedName("device_type")
    private int deviceType;
    @SerializedName("starttime")
    private long starttime;
    @SerializedName("recognition_limit")
    private int recognitionLimit;
    @SerializedName("product_area")
    private int productArea;
    @SerializedName("open_status")
    private int openStatus;
    @SerializedName("bind_status")
    private int bindStatus;
    @SerializedName("service_id")
    private int serviceId;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("service_status")
    private int serviceStatus;
    @SerializedName("recognition_method")
    private int recognitionMethod;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("detail")
    private String detail;
    @SerializedName("product_length")
    private int productLength;
    @SerializedName("call_limit")
    private int callLimit;

    /**
     * Strings are wrapped in single quotes and numbers are not, so an absent orderNum prints
     * orderNum='null' while an absent callLimit prints callLimit=0.
     */
    @Override
    public String toString() {
        return "WechatCallInfo{" +
                "iconUrl='" + iconUrl + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", channelCount=" + channelCount +
                ", deviceId='" + deviceId + '\'' +
                ", productCeil=" + productCeil +
                ", channel=" + channel +
                ", goodsDescribe='" + goodsDescribe + '\'' +
                ", endtime=" + endtime +
                ", deviceType=" + deviceType +
                ", starttime=" + starttime +
                ", recognitionLimit=" + recognitionLimit +
                ", productArea=" + productArea +
                ", openStatus=" + openStatus +
                ", bindStatus=" + bindStatus +
                ", serviceId=" + serviceId +
                ", productId=" + productId +
                ", serviceStatus=" + serviceStatus +
                ", recognitionMethod=" + recognitionMethod +
                ", orderNum='" + orderNum + '\'' +
                ", detail='" + detail + '\'' +
                ", productLength=" + productLength +
                ", callLimit=" + callLimit +
                '}';
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public int getCallLimit() {
        return callLimit;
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

    public long getStarttime() {
        return starttime;
    }

    /**
     * The only mutator in the class. Changing openStatus does not touch serviceStatus, bindStatus
     * or any other field, so keeping them consistent is left to the caller.
     */
    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }
}
