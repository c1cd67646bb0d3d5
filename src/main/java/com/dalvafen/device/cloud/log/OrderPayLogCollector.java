/*
 * Log collector for one order payment: pay and order result codes, a pay detail text, the device
 * ID, the channel and the order ID.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface OrderPayLogCollector extends IStsLogCollector {
    void payResult(int payResult);

    void payDetail(String mPayDetail);

    void deviceID(String deviceID);

    void channel(String mChannel);

    void orderID(String orderID);

    void orderResult(int orderResult);
}
