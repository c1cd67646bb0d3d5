/*
 * Tallies seventeen store and payment events for one instance: each public method adds one to the
 * field of the same name, and beforeGenContent writes every counter above zero under that name as
 * its key. For each of WX, AliPay, Paypal and Stripe there is an attempt, a success and a failure
 * count, alongside store load, package load and buy-button counts. Unlike CloudStoreLogger there
 * is no shared instance, so counts belong only to the object the caller holds.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

public class CloudStoreV2Logger extends CommonStsLog implements CloudStoreCollectorV2 {

    /**
     * Fields share their names with the methods that increment them; Java keeps fields and methods
     * in separate namespaces, so AliPayCnt++ inside AliPayCnt() touches the field.
     */
    private int AliPayCnt;
    private int AliPayFailCnt;
    private int AliPaySucCnt;
    private int BuyBtnCnt;
    private int PackageLoadFailCnt;
    private int PackageLoadSucCnt;
    private int PaypalPayCnt;
    private int PaypalPayFailCnt;
    private int PaypalPaySucCnt;
    private int StoreLoadFailCnt;
    private int StoreLoadSucCnt;
    private int StripePayCnt;
    private int StripePayFailCnt;
    private int StripePaySucCnt;
    private int WXPayCnt;
    private int WXPayFailCnt;
    private int WXPaySucCnt;

    @Override
    public void AliPayCnt() {
        // Each increment is a plain ++ on an int; past Integer.MAX_VALUE the count wraps negative
        // and beforeGenContent then leaves it out.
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
    public void PaypalPayCnt() {
        PaypalPayCnt++;
    }

    @Override
    public void PaypalPayFailCnt() {
        PaypalPayFailCnt++;
    }

    @Override
    public void PaypalPaySucCnt() {
        PaypalPaySucCnt++;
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
    public void StripePayCnt() {
        StripePayCnt++;
    }

    @Override
    public void StripePayFailCnt() {
        StripePayFailCnt++;
    }

    @Override
    public void StripePaySucCnt() {
        StripePaySucCnt++;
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
        // Keys are written in a fixed order: store load, package load, buy button, then attempts,
        // successes and failures across the payment channels; a zero counter is skipped rather
        // than sent as 0.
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
        // One buy tap followed by a WX payment that fails gives BuyBtnCnt=1, WXPayCnt=1 and
        // WXPayFailCnt=1, with no WXPaySucCnt field.
        if (BuyBtnCnt > 0) {
            put("BuyBtnCnt", BuyBtnCnt);
        }
        if (WXPayCnt > 0) {
            put("WXPayCnt", WXPayCnt);
        }
        if (AliPayCnt > 0) {
            put("AliPayCnt", AliPayCnt);
        }
        if (PaypalPayCnt > 0) {
            put("PaypalPayCnt", PaypalPayCnt);
        }
        if (StripePayCnt > 0) {
            put("StripePayCnt", StripePayCnt);
        }
        if (WXPaySucCnt > 0) {
            put("WXPaySucCnt", WXPaySucCnt);
        }
        if (AliPaySucCnt > 0) {
            put("AliPaySucCnt", AliPaySucCnt);
        }
        if (PaypalPaySucCnt > 0) {
            put("PaypalPaySucCnt", PaypalPaySucCnt);
        }
        if (StripePaySucCnt > 0) {
            put("StripePaySucCnt", StripePaySucCnt);
        }
        if (WXPayFailCnt > 0) {
            put("WXPayFailCnt", WXPayFailCnt);
        }
        if (AliPayFailCnt > 0) {
            put("AliPayFailCnt", AliPayFailCnt);
        }
        if (PaypalPayFailCnt > 0) {
            put("PaypalPayFailCnt", PaypalPayFailCnt);
        }
        if (StripePayFailCnt > 0) {
            put("StripePayFailCnt", StripePayFailCnt);
        }
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "CloudStoreV2";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
