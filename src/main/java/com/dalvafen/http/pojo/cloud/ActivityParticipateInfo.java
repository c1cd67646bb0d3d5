/*
 * Carries the result of joining a promotion: order and goods ids, a goods name, three service
 * numbers, a kind code, a channel count, and one CloudInfo per channel in cloud_list. The class
 * only stores and prints these values. No field is validated or derived from another.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * 优惠活动参与的信息实体类
 */
public class ActivityParticipateInfo {

    /**
     * order_id : 99
     * goods_id : 187
     * goods_name : 赠送云存储
     * service_ceil : 100
     * service_length : 30
     * service_cycle : 12
     * type_kind : 27
     * channel_count : 4
     * cloud_list : [{"channel":0,"cloud_id":3672},{"channel":1,"cloud_id":3673},{"channel":2,"cloud_id":3674},{"channel":3,"cloud_id":3675}]
     */

    private int order_id;
    private int goods_id;
    private String goods_name;
    /**
     * service_ceil, service_length and service_cycle are plain ints copied as given. The sample's
     * 100, 30 and 12 are not combined or converted anywhere in this class.
     */
    private int service_ceil;
    private int service_length;
    private int service_cycle;
    private int type_kind;
    /**
     * Nothing ties channel_count to cloud_list.size(). In the sample, a count of 4 matches four
     * entries for channels 0 to 3, each with its own cloud_id, but code that indexes cloud_list by
     * channel should still check bounds.
     */
    private int channel_count;
    private List<CloudInfo> cloud_list;


    /**
     * Prints cloud_list through CloudInfo.toString, so each entry appears as
     * CloudInfo{channel=..., cloud_id=...}.
     */
    @Override
    public String toString() {
        return "ActivityParticipateInfo{" +
                "order_id=" + order_id +
                ", goods_id=" + goods_id +
                ", goods_name='" + goods_name + '\'' +
                ", service_ceil=" + service_ceil +
                ", service_length=" + service_length +
                ", service_cycle=" + service_cycle +
                ", type_kind=" + type_kind +
                ", channel_count=" + channel_count +
                ", cloud_list=" + cloud_list +
                '}';
    }


    public int getChannel_count() {
        return channel_count;
    }

    public List<CloudInfo> getCloud_list() {
        return cloud_list;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getOrder_id() {
        return order_id;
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

    public int getType_kind() {
        return type_kind;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setCloud_list(List<CloudInfo> cloud_list) {
        this.cloud_list = cloud_list;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setService_ceil(int service_ceil) {
        this.service_ceil = service_ceil;
    }

    public void setService_cycle(int service_cycle) {
        this.service_cycle = service_cycle;
    }

    public void setService_length(int service_length) {
        this.service_length = service_length;
    }

    public void setType_kind(int type_kind) {
        this.type_kind = type_kind;
    }

}
