/*
 * Tallies eleven IoT store events for one instance: store and package loads, buy-button taps, and
 * attempts, successes and failures for the WX and AliPay channels, each method adding one to the
 * same-named field. beforeGenContent writes every counter above zero under its field name,
 * following the same scheme as CloudStoreV2Logger without the Paypal and Stripe counters.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

public class IOTStoreLogger extends CommonStsLog implements IOTStoreCollector {

    /**
     * The counters have package access, so other classes in this package can read or change them
     * directly, bypassing the increment methods.
     */
    int AliPayCnt;
    int AliPayFailCnt;
    int AliPaySucCnt;
    int BuyBtnCnt;
    int PackageLoadFailCnt;
    int PackageLoadSucCnt;
    int StoreLoadFailCnt;
    int StoreLoadSucCnt;
    int WXPayCnt;
    int WXPayFailCnt;
    int WXPaySucCnt;

    @Override
    public void AliPayCnt() {
        AliPayCnt++;
    }

    @Override
    public void AliPayFailCnt() {
        AliPayFailCnt++;
    }

    @Override
    public void AliPaySucCnt() {
        AliPaySucCnt++;
    }

    @Override
    public void BuyBtnCnt() {
        BuyBtnCnt++;
    }

    @Override
    public void PackageLoadFailCnt() {
        PackageLoadFailCnt++;
    }

    @Override
    public void PackageLoadSucCnt() {
        PackageLoadSucCnt++;
    }

    @Override
    public void StoreLoadFailCnt() {
        StoreLoadFailCnt++;
    }

    @Override
    public void StoreLoadSucCnt() {
        StoreLoadSucCnt++;
    }

    @Override
    public void WXPayCnt() {
        WXPayCnt++;
    }

    @Override
    public void WXPayFailCnt() {
        WXPayFailCnt++;
    }

    @Override
    public void WXPaySucCnt() {
        WXPaySucCnt++;
    }

    @Override
    protected void beforeGenContent() {
        // Fields are written in a fixed order, loads, buy button, then per-channel attempts,
        // successes and failures, and a count of 0 produces no field.
        if (StoreLoadSucCnt > 0) {
            put("StoreLoadSucCnt", StoreLoadSucCnt);
        }
        if (StoreLoadFailCnt > 0) {
            put("StoreLoadFailCnt", StoreLoadFailCnt);
        }
        if (PackageLoadSucCnt > 0) {
            put("PackageLoadSucCnt", PackageLoadSucCnt);
        }
        if (PackageLoadFailCnt > 0) {
            put("PackageLoadFailCnt", PackageLoadFailCnt);
        }
        if (BuyBtnCnt > 0) {
            put("BuyBtnCnt", BuyBtnCnt);
        }
        if (WXPayCnt > 0) {
            put("WXPayCnt", WXPayCnt);
        }
        // Two AliPay attempts with one success give AliPayCnt=2 and AliPaySucCnt=1, with no
        // AliPayFailCnt since it stays 0.
        if (AliPayCnt > 0) {
            put("AliPayCnt", AliPayCnt);
        }
        if (WXPaySucCnt > 0) {
            put("WXPaySucCnt", WXPaySucCnt);
        }
        if (AliPaySucCnt > 0) {
            put("AliPaySucCnt", AliPaySucCnt);
        }
        if (WXPayFailCnt > 0) {
            put("WXPayFailCnt", WXPayFailCnt);
        }
        if (AliPayFailCnt > 0) {
            put("AliPayFailCnt", AliPayFailCnt);
        }
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "IOTStore";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
