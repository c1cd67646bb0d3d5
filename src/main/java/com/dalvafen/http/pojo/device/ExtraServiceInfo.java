/*
 * Models a response made of a Limit block and a list of ServiceItem entries. Gson's SerializedName
 * annotations tie each field to its snake_case JSON key, so Gson fills the tree by key rather than
 * by Java field name. Limit holds two search counts, and each ServiceItem holds the device,
 * channel, product, status and time numbers for one entry. Keys missing from the JSON leave int
 * fields at 0 and reference fields at null.
 */
package com.dalvafen.http.pojo.device;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExtraServiceInfo implements Serializable {

    /**
     * Null when the JSON has no limit key; getLimit then returns null, and reading a count through
     * it throws NullPointerException.
     */
    @SerializedName("limit")
    private Limit limit;

    /**
     * Null when the list key is absent, whereas an empty JSON array gives an empty list, so the
     * two cases differ.
     */
    @SerializedName("list")
    private List<ServiceItem> list;

    public Limit getLimit() {
        return limit;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<ServiceItem> getList() {
        return list;
    }

    public void setLimit(Limit limit) {
        this.limit = limit;
    }

    public void setList(List<ServiceItem> list) {
        this.list = list;
    }

    /**
     * Declares serialVersionUID 1L, so Java serialization keeps reading older Limit data while
     * that value is unchanged and field changes stay compatible.
     */
    public static class Limit implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The annotation string, not the Java name, decides which JSON key is read. Renaming
         * searchLength is harmless, but editing "search_length" changes the key.
         */
        @SerializedName("search_length")
        private int searchLength;

        /**
         * A JSON number outside the int range, such as 3000000000, makes Gson's parse fail with an
         * exception instead of wrapping the value.
         */
        @SerializedName("search_remain")
        private int searchRemain;

        public int getSearchLength() {
            return searchLength;
        }

        public int getSearchRemain() {
            return searchRemain;
        }

        public void setSearchLength(int searchLength) {
            this.searchLength = searchLength;
        }

        public void setSearchRemain(int searchRemain) {
            this.searchRemain = searchRemain;
        }
    }

    /**
     * Every field has an explicit key, so Java names such as endTime and startTime can differ from
     * their JSON keys endtime and starttime.
     */
    public static class ServiceItem implements Serializable {
        @SerializedName("bind_status")
        private int bindStatus;

        @SerializedName("channel")
        private int channel;

        @SerializedName("channel_count")
        private int channelCount;

        @SerializedName("detail")
        private String detail;

        /**
         * device_id is a String, so if the JSON sends a number under this key Gson keeps it as its
         * text.
         */
        @SerializedName("device_id")
        private String deviceId;

        @SerializedName("device_type")
        private int deviceType;

        /**
         * endtime and starttime are read into int. A JSON value above 2147483647 fails the parse
         * rather than wrapping.
         */
        @SerializedName("endtime")
        private int endTime;

        @SerializedName("goods_describe")
        private String goodsDescribe;

        @SerializedName("goods_name")
        private String goodsName;

        @SerializedName("icon_url")
        private String iconUrl;

        @SerializedName("open_status")
        private int openStatus;

        /**
         * order_num is kept as a String, so its characters stay exactly as sent; a quoted value
         * such as "007" keeps its leading zeros.
         */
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
        private int startTime;

        /**
         * The getters return the stored values as is; no field is validated or derived from
         * another.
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

        public int getEndTime() {
            return endTime;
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

        public int getStartTime() {
            return startTime;
        }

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

        public void setEndTime(int endTime) {
            this.endTime = endTime;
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

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }
}
