/*
 * Carries four int settings with accessors and a toString that lists them: averagePriceStyle,
 * trafficPurchaseBootPageSwitch, secondaryRetentionSwitch and priceDisplayStyle. The class is
 * Serializable, so the whole set can be passed or stored as one object.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class DistributorTrafficMallCustomizationInfo implements Serializable {
    private int averagePriceStyle;              //平均价格样式
    /**
     * Like the other switch it is a plain int, so any value is accepted, not only 0 or 1. It reads
     * 0 when never set.
     */
    private int trafficPurchaseBootPageSwitch;
    private int secondaryRetentionSwitch;       //二级留存弹窗开关
    private int priceDisplayStyle;              //价格展示模式

    @Override
    public String toString() {
        // Prints the fields in declaration order, so two instances can be compared line by line in
        // logs.
        return "DistributorTrafficMallCustomizationInfo{" +
                "averagePriceStyle=" + averagePriceStyle +
                ", trafficPurchaseBootPageSwitch=" + trafficPurchaseBootPageSwitch +
                ", secondaryRetentionSwitch=" + secondaryRetentionSwitch +
                ", priceDisplayStyle=" + priceDisplayStyle +
                '}';
    }

    /**
     * Getters return the stored ints unchanged; nothing here maps a style number to a meaning.
     */
    public int getAveragePriceStyle() {
        return averagePriceStyle;
    }

    public int getPriceDisplayStyle() {
        return priceDisplayStyle;
    }

    public int getSecondaryRetentionSwitch() {
        return secondaryRetentionSwitch;
    }

    public int getTrafficPurchaseBootPageSwitch() {
        return trafficPurchaseBootPageSwitch;
    }

    public void setAveragePriceStyle(int averagePriceStyle) {
        this.averagePriceStyle = averagePriceStyle;
    }

    public void setPriceDisplayStyle(int priceDisplayStyle) {
        this.priceDisplayStyle = priceDisplayStyle;
    }

    public void setSecondaryRetentionSwitch(int secondaryRetentionSwitch) {
        this.secondaryRetentionSwitch = secondaryRetentionSwitch;
    }

    public void setTrafficPurchaseBootPageSwitch(int trafficPurchaseBootPageSwitch) {
        this.trafficPurchaseBootPageSwitch = trafficPurchaseBootPageSwitch;
    }
}
