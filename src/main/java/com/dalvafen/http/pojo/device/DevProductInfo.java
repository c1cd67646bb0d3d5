/*
 * Holds three strings for a device's product, productId, frontImgUrl and sideImgUrl, with plain
 * accessors, and implements Serializable.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

/**
 * 设备的产品信息
 */

public class DevProductInfo implements Serializable {

    private String frontImgUrl;
    private String sideImgUrl;
    private String productId;

    /**
     * The printed label is DataBean, not DevProductInfo, so searching logs for the class name will
     * not find this output.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "frontImgUrl='" + frontImgUrl + '\'' +
                ", sideImgUrl='" + sideImgUrl + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }

    public String getFrontImgUrl() {
        return frontImgUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getSideImgUrl() {
        return sideImgUrl;
    }

    public void setFrontImgUrl(String frontImgUrl) {
        this.frontImgUrl = frontImgUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSideImgUrl(String sideImgUrl) {
        this.sideImgUrl = sideImgUrl;
    }
}
