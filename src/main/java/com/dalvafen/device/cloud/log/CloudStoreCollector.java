/*
 * Log collector made only of no-argument count methods, one per store page: desc, detail,
 * exchange, FB, IoT, order and package.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudStoreCollector extends IStsLogCollector {
    void descPageCnt();

    void detailPageCnt();

    void exchangePageCn();

    void fBPageCnt();

    void iotPageCnt();

    void orderPageCnt();

    void packagePageCnt();
}
