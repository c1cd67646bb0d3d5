/*
 * Bean holding the details of one order as four strings and two ints. It has only the default
 * constructor, so every string starts as null and each int starts as 0 until its setter runs.
 * Accessor names repeat the field names, underscores included.
 */
package com.dalvafen.device.cloud.pojo;

public class ThirdDeviceOrderInfo {
    private String order_id;
    private String pay_type;
    private String packageName;
    private String paymentId;
    /**
     * For renewal and order_type, a value that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int renewal;
    private int order_type;

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public int getRenewal() {
        return renewal;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setRenewal(int renewal) {
        this.renewal = renewal;
    }
}
