/*
 * Store log counters without arguments: buy button, store and package load results, and attempt,
 * failure and success counts for two pay channels.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IOTStoreCollector extends IStsLogCollector {
    void AliPayCnt();

    void AliPayFailCnt();

    void AliPaySucCnt();

    void BuyBtnCnt();

    void PackageLoadFailCnt();

    void PackageLoadSucCnt();

    void StoreLoadFailCnt();

    void StoreLoadSucCnt();

    void WXPayCnt();

    void WXPayFailCnt();

    void WXPaySucCnt();
}
