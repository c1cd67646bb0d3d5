/*
 * Describes one cloud service that can be transferred. Every field carries @SerializedName, which
 * maps snake_case keys to camelCase fields, so Java names can change without altering the keys.
 * Goods, order and product details sit in three inner classes held as fields of the outer bean.
 * All classes here only store and return values; nothing checks times, ids or codes.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 可转移云服务
 */
public class TransferableServiceBean {

    /**
     * Start and end times are plain ints; nothing checks that endTime is not before startTime.
     */
    @SerializedName("endtime")
    private int endTime;
    @SerializedName("goods_info")
    private GoodsInfo goodsInfo;
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("order_info")
    private OrderInfo orderInfo;
    @SerializedName("product_info")
    private ProductInfo productInfo;
    /**
     * Null when the key is absent; the getter returns the same list reference that was set.
     */
    @SerializedName("service_approved_devices")
    private List<String> serviceApprovedDevices; //云服务中当前已经绑定了的设备列表，只有设备间转移才有
    @SerializedName("service_id")
    private int serviceId;
    @SerializedName("starttime")
    private int startTime;

    public int getEndTime() {
        return endTime;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public int getGroupId() {
        return groupId;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public List<String> getServiceApprovedDevices() {
        return serviceApprovedDevices;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the reference as given; passing null clears the goods details.
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setServiceApprovedDevices(List<String> serviceApprovedDevices) {
        this.serviceApprovedDevices = serviceApprovedDevices;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * A non-static inner class, so each GoodsInfo is tied to an enclosing bean and must be created
     * by hand as bean.new GoodsInfo(). The same holds for OrderInfo and ProductInfo.
     */
    public class GoodsInfo {
        @SerializedName("goods_id")
        private int goodsId;
        @SerializedName("goods_name")
        private String goodsName;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    /**
     * Keeps both the numeric order_id and the string order_num; neither is derived from the other.
     */
    public class OrderInfo {
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("order_num")
        private String orderNum;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }

    /**
     * Keeps product attributes as raw int codes; this class gives them no meaning and accepts any
     * value.
     */
    public class ProductInfo {
        @SerializedName("channel_count")
        private int channelCount;
        @SerializedName("product_ceil")
        private int productCeil;
        @SerializedName("product_cycle")
        private int productCycle;
        @SerializedName("product_kind")
        private int productKind;
        @SerializedName("product_length")
        private int productLength;
        @SerializedName("video_type")
        private int videoType;

        public int getChannelCount() {
            return channelCount;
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

        public int getVideoType() {
            return videoType;
        }

        public void setChannelCount(int channelCount) {
            this.channelCount = channelCount;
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

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }
}
