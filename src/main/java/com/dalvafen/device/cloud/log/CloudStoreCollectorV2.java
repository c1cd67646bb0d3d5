/*
 * Store log collector of no-argument counters: buy button presses, store and package load success
 * and failure, and an attempt, failure and success count for each of four pay channels.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudStoreCollectorV2 extends IStsLogCollector {
    void AliPayCnt();

    void AliPayFailCnt();

    void AliPaySucCnt();

    void BuyBtnCnt();

    void PackageLoadFailCnt();

    void PackageLoadSucCnt();

    void PaypalPayCnt();

    void PaypalPayFailCnt();

    void PaypalPaySucCnt();

    void StoreLoadFailCnt();

    void StoreLoadSucCnt();

    void StripePayCnt();

    void StripePayFailCnt();

    void StripePaySucCnt();

    void WXPayCnt();

    void WXPayFailCnt();

    void WXPaySucCnt();
}
