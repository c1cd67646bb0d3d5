/*
 * Declares the setters for a cloud-payment log record: payment and order results, detail text,
 * device and order ids, renewal status and a referring model.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudPayLogCollector extends IStsLogCollector {
    void payResult(int result);

    void payDetail(String detail);

    void deviceID(String deviceID);

    void orderID(String orderID);

    void renewStatus(int status);

    void orderResult(int orderResult);

    void referModel(String refer);
}
