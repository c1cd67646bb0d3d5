/*
 * Groups a goods count, a list of goods entries and a list of per-device CloudFreeGoodsDeviceInfo
 * records, with getters, setters and a toString that prints all three.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

public class CloudFreeGoodsInfoList {

    /**
     * goods_count : 1
     * goods_list : [{"goods_id":1,"promo_type":1,"goods_name":"\u8d60\u9001\u4e91\u5b58\u50683\u4e2a\u6708","cloud_days":86400,"cloud_ceil":2,"cloud_length":14,"chal_number":16}]
     * device_list : [{"eseeid":"111122340001","allow_receive":1,"receive_times":0,"allow_receive_promo_type":[3]},{"eseeid":"222233340002","allow_receive":1,"receive_times":1}]
     */

    private int goods_count;
    /**
     * goods_count is stored separately and is not derived from this list, so the two can disagree.
     * Use size() when iterating.
     */
    private List<GoodsInfo> goods_list;
    /**
     * Devices and goods are separate lists, and nothing pairs their entries by position.
     */
    private List<CloudFreeGoodsDeviceInfo> device_list;

    @Override
    public String toString() {
        return "CloudFreeGoodsInfoList{" +
                "goods_count=" + goods_count +
                ", goods_list=" + goods_list +
                ", device_list=" + device_list +
                '}';
    }

    public List<CloudFreeGoodsDeviceInfo> getDevice_list() {
        return device_list;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public List<GoodsInfo> getGoods_list() {
        return goods_list;
    }

    public void setDevice_list(List<CloudFreeGoodsDeviceInfo> device_list) {
        this.device_list = device_list;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public void setGoods_list(List<GoodsInfo> goods_list) {
        this.goods_list = goods_list;
    }

}
