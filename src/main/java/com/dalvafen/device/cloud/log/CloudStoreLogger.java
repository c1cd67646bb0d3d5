/*
 * Counts visits to the cloud store's pages through one shared instance: each of the seven page
 * methods adds one to its own counter, and beforeGenContent writes only the counters that are
 * above zero.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

public class CloudStoreLogger extends CommonStsLog implements CloudStoreCollector {
    private static final String CLOUD_STORE = "CloudStore";
    /**
     * Filled lazily by getInstance under a class lock; the second null check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    private static CloudStoreLogger mInstance;

    /**
     * No method in this class resets these counters, so each generated record carries the totals
     * since the instance was created.
     */
    private int mPackagePageCnt;
    private int mIotPageCnt;
    private int mExchangePageCnt;
    private int mOrderPageCnt;
    private int mDetailPageCnt;
    private int mFBPageCnt;
    private int mDescPageCnt;

    public static CloudStoreLogger getInstance() {
        if (mInstance == null) {
            synchronized (CloudStoreLogger.class) {
                if (mInstance == null) {
                    mInstance = new CloudStoreLogger();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected void beforeGenContent() {
        // With packagePageCnt called twice and no other page method called, the record gets only
        // PackagePageCnt=2.
        if (mPackagePageCnt > 0) {
            put("PackagePageCnt", mPackagePageCnt);
        }
        if (mIotPageCnt > 0) {
            put("IOTPageCnt", mIotPageCnt);
        }
        if (mExchangePageCnt > 0) {
            put("ExchangePageCnt", mExchangePageCnt);
        }
        if (mOrderPageCnt > 0) {
            put("OrderPageCnt", mOrderPageCnt);
        }
        if (mDetailPageCnt > 0) {
            put("DetailPageCnt", mDetailPageCnt);
        }
        if (mFBPageCnt > 0) {
            put("FBPageCnt", mFBPageCnt);
        }
        if (mDescPageCnt > 0) {
            put("DescPageCnt", mDescPageCnt);
        }
    }

    @Override
    public void descPageCnt() {
        mDescPageCnt++;
    }

    @Override
    public void detailPageCnt() {
        mDetailPageCnt++;
    }

    /**
     * The name lacks the final t because it must match the interface method it overrides.
     */
    @Override
    public void exchangePageCn() {
        mExchangePageCnt++;
    }

    @Override
    public void fBPageCnt() {
        mFBPageCnt++;
    }

    @Override
    public void iotPageCnt() {
        mIotPageCnt++;
    }

    @Override
    public void orderPageCnt() {
        mOrderPageCnt++;
    }

    @Override
    public void packagePageCnt() {
        mPackagePageCnt++;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return CLOUD_STORE;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
