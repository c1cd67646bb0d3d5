/*
 * Carries one cloud-storage order record as plain fields, extending BaseInfo and implementing
 * Serializable so the object can go through Java serialization. No method checks or converts
 * values: each setter stores its argument and each getter returns it unchanged. Unset numbers
 * therefore read as 0, and unset strings or the channel list read as null. toString prints only
 * the fields declared in this class, in its own order rather than declaration order.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo extends BaseInfo implements Serializable {
    private int buy_count;          //购买份数
    private int cloud_id;           //租赁阵列订单id
    private String currency_type;   //货币类型
    private String eseeid;          //关联设备ID编号
    private int goods_id;           //商品ID
    private String goods_imgurl;    //商品图片URL
    private String goods_name;     //商品名称
    /**
     * The getter returns the same list reference the setter received, so later changes made
     * through that list show up in this object.
     */
    private List<Integer> order_channel;      //通道
    private String order_num;       //全局唯一订单号
    /**
     * A float holds a price such as 19.9 only as the nearest binary value, so adding many prices
     * can drift by small fractions.
     */
    private float order_price;       //交易总价
    private int order_status;       //订单状态
    /**
     * The timestamp is a signed 32-bit int, so it only holds values up to 2147483647.
     */
    private int order_time;         //下单时间戳
    private int service_ceil;       //封顶存储容量 ,单位G
    private int service_length;     //服务产品时长，单位天
    private int service_cycle;      //服务出租周期类型。0表示可续租产品，1表示周租产品，2表示月租产品，3表示年租产品
    public int getBuy_count() {
        return buy_count;
    }

    public int getCloud_id() {
        return cloud_id;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getEseeid() {
        return eseeid;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_imgurl() {
        return goods_imgurl;
    }

    public String getGoods_name() {
        return goods_name;
    }

    /**
     * Returns null if setOrder_channel was never called.
     */
    public List<Integer> getOrder_channel() {
        return order_channel;
    }

    public String getOrder_num() {
        return order_num;
    }

    public float getOrder_price() {
        return order_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_time() {
        return order_time;
    }

    public int getService_ceil() {
        return service_ceil;
    }

    public int getService_cycle() {
        return service_cycle;
    }

    public int getService_length() {
        return service_length;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setCloud_id(int cloud_id) {
        this.cloud_id = cloud_id;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_imgurl(String goods_imgurl) {
        this.goods_imgurl = goods_imgurl;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_channel(List<Integer> order_channel) {
        this.order_channel = order_channel;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setOrder_price(float order_price) {
        this.order_price = order_price;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(int order_time) {
        this.order_time = order_time;
    }

    public void setService_ceil(int service_ceil) {
        this.service_ceil = service_ceil;
    }

    /**
     * Stores any int; the 0 to 3 codes listed on the field are not checked here.
     */
    public void setService_cycle(int service_cycle) {
        this.service_cycle = service_cycle;
    }

    public void setService_length(int service_length) {
        this.service_length = service_length;
    }
    @Override
    public String toString() {
        // Lists every field declared in this class, but none inherited from BaseInfo; a new field
        // must be added here by hand to appear in logs.
        return "OrderDetailInfo{" +
                "order_num='" + order_num + '\'' +
                ", goods_id=" + goods_id +
                ", goods_name='" + goods_name + '\'' +
                ", order_time=" + order_time +
                ", order_price=" + order_price +
                ", buy_count=" + buy_count +
                ", currency_type='" + currency_type + '\'' +
                ", service_ceil=" + service_ceil +
                ", service_length=" + service_length +
                ", service_cycle=" + service_cycle +
                ", order_status=" + order_status +
                ", goods_imgurl='" + goods_imgurl + '\'' +
                ", cloud_id=" + cloud_id +
                ", eseeid='" + eseeid + '\'' +
                ", order_channel=" + order_channel +
                '}';
    }
}
