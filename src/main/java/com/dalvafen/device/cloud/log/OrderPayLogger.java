/*
 * Records one order-and-payment outcome: each setter puts its value into the record at call time
 * under a capitalized key, so beforeGenContent has nothing left to add.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

public class OrderPayLogger extends CommonStsLog implements OrderPayLogCollector {
    @Override
    protected void beforeGenContent() {

    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "OrderPay";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public void payResult(int payResult) {
        // payResult and orderResult keep their raw int codes; no mapping happens here.
        put("PayResult", payResult);
    }

    @Override
    public void payDetail(String mPayDetail) {
        put("PayDetail", mPayDetail);
    }

    @Override
    public void deviceID(String deviceID) {
        put("DeviceID", deviceID);
    }

    @Override
    public void channel(String mChannel) {
        // Channel takes a String here, unlike the int channel used in CloudMigrateLogger.
        put("Channel", mChannel);
    }

    @Override
    public void orderID(String orderID) {
        put("OrderID", orderID);
    }

    @Override
    public void orderResult(int orderResult) {
        put("OrderResult", orderResult);
    }

}
