/*
 * Records one cloud-service order payment under source "OrderPay". Each setter writes its key into
 * the record at once, and beforeGenContent adds nothing. The record is valid unless OrderID was
 * stored as the empty string.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

public class CloudPayLogger extends CommonStsLog implements CloudPayLogCollector {

    @Override
    public String getSource() {
        return "OrderPay";
    }

    @Override
    protected boolean verifySelf() {
        // get returns an Object; the cast matches the String value that orderID() puts.
        return !"".equals((String) get("OrderID"));
    }

    /**
     * 支付结果
     */
    @Override
    public void payResult(int result) {
        put("PayResult", result);
    }

    /**
     * 异常的详细信息
     */
    @Override
    public void payDetail(String detail) {
        put("PayDetail", detail);
    }

    /**
     * 设备ID
     */
    @Override
    public void deviceID(String deviceID) {
        put("DeviceID", deviceID);
    }

    /**
     * 订单ID
     */
    @Override
    public void orderID(String orderID) {
        put("OrderID", orderID);
    }

    /**
     * 是否续费：int类型 0：未续费订单，1：续费订单
     */
    @Override
    public void renewStatus(int status) {
        put("Renew", status);
    }

    /**
     * 创建订单结果
     */
    @Override
    public void orderResult(int orderResult) {
        put("OrderResult", orderResult);
    }

    /**
     * 创建订单的来源，为空时不记录
     */
    @Override
    public void referModel(String refer) {
        // An empty string is still recorded; only null is skipped.
        if (refer != null) {
            put("refermodel", refer);
        }
    }

    @Override
    protected void beforeGenContent() {}

    @Override
    public boolean isUploaded() {
        return false;
    }
}
