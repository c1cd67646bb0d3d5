/*
 * Describes one catalogue item in product_* terms: name, icon, channel count, capacity, cycle,
 * length, area, kind, video type, a limit count and detail links. The fields have no annotations,
 * so under Gson's default naming each JSON key matches its field name exactly. product_ceil,
 * product_cycle, product_length, product_name, product_describe and product_kind are the same keys
 * GoodsInfo accepts as alternates, so a payload using those keys fills the matching fields in
 * either class. product_area, product_detail, icon_url, video_type and limit have no counterpart
 * in GoodsInfo.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;

public class LvGoodInfo extends BaseInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps streams written earlier readable after compatible field
     * changes; changing this number makes those earlier streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4298378227374308403L;
    /**
     * 图标地址
     */
    private String icon_url;

    /**
     * 商品名称
     */
    private String goods_name;

    /**
     * 通道数
     */
    private int channel_count;

    /**
     * 容量
     */
    private int product_ceil;

    /**
     * 服务介绍
     */
    private String product_describe;

    /**
     * 服务详情界面地址
     */
    private String product_detail;

    /**
     * 商品介绍
     */
    private String goods_describe;

    /**
     * 服务周期
     */
    private int product_cycle;

    /**
     * 商品id
     */
    private int goods_id;

    /**
     * 商品详情界面地址
     */
    private String goods_detail;

    /**
     * 服务地域
     */
    private int product_area;

    /**
     * 服务名称
     */
    private String product_name;

    /**
     * 影片类型
     */
    private int video_type;

    /**
     * 服务类型
     */
    private int product_kind;

    /**
     * 限制次数
     */
    private int limit;

    /**
     * 服务时长
     */
    private int product_length;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * channel_count, product_ceil and product_cycle are ints, so a missing key reads as 0 and
     * cannot be told apart from a real 0.
     */
    public int getChannel_count() {
        return channel_count;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public int getProduct_ceil() {
        return product_ceil;
    }

    public void setProduct_ceil(int product_ceil) {
        this.product_ceil = product_ceil;
    }

    public String getProduct_describe() {
        return product_describe;
    }

    public void setProduct_describe(String product_describe) {
        this.product_describe = product_describe;
    }

    public String getProduct_detail() {
        return product_detail;
    }

    public void setProduct_detail(String product_detail) {
        this.product_detail = product_detail;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public int getProduct_cycle() {
        return product_cycle;
    }

    public void setProduct_cycle(int product_cycle) {
        this.product_cycle = product_cycle;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    /**
     * product_area is an int code whose values are not named anywhere in this class.
     */
    public int getProduct_area() {
        return product_area;
    }

    public void setProduct_area(int product_area) {
        this.product_area = product_area;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * The field is named video_type here but type_video in GoodsInfo, so the two classes read
     * different keys for it.
     */
    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public int getProduct_kind() {
        return product_kind;
    }

    public void setProduct_kind(int product_kind) {
        this.product_kind = product_kind;
    }

    /**
     * A plain int with no check; 0 results both from an explicit 0 and from a missing key.
     */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Only the caller pairs product_length with product_cycle; nothing here combines them.
     */
    public int getProduct_length() {
        return product_length;
    }

    public void setProduct_length(int product_length) {
        this.product_length = product_length;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order with strings quoted; BaseInfo fields and
        // serialVersionUID are left out.
        return "LvGoodInfo{" +
                "icon_url='" + icon_url + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", channel_count=" + channel_count +
                ", product_ceil=" + product_ceil +
                ", product_describe='" + product_describe + '\'' +
                ", product_detail='" + product_detail + '\'' +
                ", goods_describe='" + goods_describe + '\'' +
                ", product_cycle=" + product_cycle +
                ", goods_id=" + goods_id +
                ", goods_detail='" + goods_detail + '\'' +
                ", product_area=" + product_area +
                ", product_name='" + product_name + '\'' +
                ", video_type=" + video_type +
                ", product_kind=" + product_kind +
                ", limit=" + limit +
                ", product_length=" + product_length +
                '}';
    }
}
