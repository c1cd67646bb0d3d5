/*
 * Carries an order summary decoded from JSON by Gson, with @SerializedName tying each snake_case
 * key to a field, plus a list of CloudService entries that each hold chal, starttime and endtime.
 * The outer class and CloudService both implement Serializable, so a whole OrderInfo, list
 * included, can pass through Java object serialization. The numbers here are primitives, so an
 * absent key leaves 0 or 0.0 rather than null, and a real zero cannot be told apart from a missing
 * value. Each top-level field has a plain getter and setter, and the class has no other behaviour.
 */
package com.dalvafen.modulelist.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class OrderInfo implements Serializable {
    @SerializedName("channel")
    private List<Integer> channel;
    private List<CloudService> cloud;
    /**
     * currency_type is read as a String here, so Gson turns a JSON number at that key into its
     * text form.
     */
    @SerializedName("currency_type")
    private String currencyType;
    @SerializedName("dev_name")
    private String devName;
    @SerializedName("eseeid")
    private String eseeid;
    @SerializedName("goods_count")
    private int goodsCount;
    @SerializedName("goods_describe")
    private String goodsDescribe;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_imgurl")
    private String goodsImgurl;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("is_bundle_goods")
    private int isBundleGoods;
    @SerializedName("is_sales")
    private int isSales;
    /**
     * orderExpire and orderTime are ints, so a JSON value above 2,147,483,647 cannot fit. Gson
     * rejects it with a JsonSyntaxException instead of truncating it.
     */
    @SerializedName("order_expire")
    private int orderExpire;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_num")
    private String orderNum;
    /**
     * Prices are doubles, so a decimal amount such as 9.9 decodes as the nearest binary value.
     * Summing or comparing such amounts exactly can be off in the last digits.
     */
    @SerializedName("order_price")
    private double orderPrice;
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("order_time")
    private int orderTime;
    @SerializedName("origin_price")
    private double originPrice;
    @SerializedName("renewal_template")
    private String renewalTemplate;

    public List<Integer> getChannel() {
        return channel;
    }

    public List<CloudService> getCloud() {
        return cloud;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getDevName() {
        return devName;
    }

    public String getEseeid() {
        return eseeid;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImgurl() {
        return goodsImgurl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getIsBundleGoods() {
        return isBundleGoods;
    }

    public int getIsSales() {
        return isSales;
    }

    public int getOrderExpire() {
        return orderExpire;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public String getRenewalTemplate() {
        return renewalTemplate;
    }

    public void setChannel(List<Integer> channel) {
        this.channel = channel;
    }

    public void setCloud(List<CloudService> cloud) {
        this.cloud = cloud;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImgurl(String goodsImgurl) {
        this.goodsImgurl = goodsImgurl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsBundleGoods(int isBundleGoods) {
        this.isBundleGoods = isBundleGoods;
    }

    public void setIsSales(int isSales) {
        this.isSales = isSales;
    }

    public void setOrderExpire(int orderExpire) {
        this.orderExpire = orderExpire;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(int orderTime) {
        this.orderTime = orderTime;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public void setRenewalTemplate(String renewalTemplate) {
        this.renewalTemplate = renewalTemplate;
    }

    /**
     * Serializable in its own right because its instances travel inside the outer cloud list
     * during Java serialization. Its fields use default naming, so the keys chal, endtime and
     * starttime map directly, and any that are absent stay 0.
     */
    public static class CloudService implements Serializable {
        private int chal;
        private long endtime;
        private long starttime;

        public int getChal() {
            return chal;
        }

        public long getEndtime() {
            return endtime;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setChal(int chal) {
            this.chal = chal;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }
    }

}
