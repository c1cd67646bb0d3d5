/*
 * Maps one eseeid to the list of integer goods types it may buy; read-only.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * 设备可购买的商品类型
 */
public class DeviceEligibleGoodsTypesResponse {
    private String eseeid;
    private List<Integer> goodsTypes;

    public String getEseeid() { return eseeid; }
    public List<Integer> getGoodsTypes() { return goodsTypes; }
}
