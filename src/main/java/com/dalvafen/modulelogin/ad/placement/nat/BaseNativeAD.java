/*
 * Base for native (feed) ad placements that tracks one request, load, show and click cycle and
 * reports each step to several loggers. A subclass calls performPreLoad when a request starts,
 * then performLoaded or performFailed, then performShown, performClick and performDismiss as
 * events arrive. The steps share mRequestId, mRequestTime and mResultTime. Each logger field is
 * created by an earlier step and used by a later one: the fill logger in preload, the show logger
 * on load, the click logger on show. So show and click logs are only sent after the step before
 * them has run.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.label.YrLabelCache;
import com.dalvafen.http.label.YrLabelsUploadHelper;
import com.dalvafen.http.log.ans.ADClickLogger;
import com.dalvafen.http.log.ans.ADFillLogger;
import com.dalvafen.http.log.ans.ADLoadLogger;
import com.dalvafen.http.log.ans.ADShowLogger;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.collector.ADTimeLogger;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonNativeRule;

import java.util.ArrayList;
import java.util.List;

/**
 * allowLoad is final, so a subclass cannot skip the native rule check before the base checks run.
 */
public abstract class BaseNativeAD extends BaseAD implements IAD {
    private static final String TAG = "BaseNativeAD";

    protected LifecycleOwner mLifecycleOwner;

    protected ADShowLogger mADShowLogger;
    protected ADClickLogger mADClickLogger;
    protected ADFillLogger mADFillLogger;
    /**
     * Ad type label sent in every load, fill, show and click log. It is protected and not final,
     * so a subclass can reassign it.
     */
    protected String PLACEMENT_NAME = "信息流";

    /**
     * Zero means no request is in flight. It is set in performPreLoad and cleared after a show or
     * a failure, and it guards the time logs.
     */
    protected long mRequestTime;//加载广告时间
    protected long mResultTime;//加载成功时间
    private boolean isAdLoaded;//是否加载成功
    protected NativeAdLoadListener nativeAdLoadListener;
    /**
     * Empty by default, which makes getPlacementId fall back to the base class value.
     */
    private String placementId = "";
    private boolean mIsLoadFailed = false;
    protected String mRequestId;

    @Override
    public String getPlacementId() {
        // A null or empty override also falls back, so setPlacementId("") restores the base id.
        if (!TextUtils.isEmpty(placementId)) {
            return placementId;
        }
        return super.getPlacementId();
    }

    public String getRequestId() {
        return mRequestId;
    }

    public BaseNativeAD(Context context, IADPlatform platform) {
        super(context, platform);
        // The collector gets an id at once, so logs sent before the first preload still carry a
        // request id. mRule is then replaced with the native rule.
        mRequestId = requestId();
        mADLogCollector.adId(mRequestId);
        mRule = new CommonNativeRule(this);
    }

    @Override
    protected int getAdTypeLog() {
        return IADPlatform.AdType.NATIVE.getAdType();
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.NATIVE;
    }

    protected void initLifeCycleObserver() {
    }

    @Override
    public final boolean allowLoad() {
        // On rule rejection the listener gets a failure with flag false, and the base checks never
        // run.
        if (!mRule.allow()) {
            JALog.d(TAG, () -> "【 信息流不允许加载 】");
            if (mListener != null) {
                mListener.onAdFailed(false, "不允许展示");
            }
            return false;
        }
        return super.allowLoad();
    }

    @Override
    public boolean allowShow() {
        if (!mRule.allowShow()) {
            JALog.d(TAG, () -> "【 信息流不允许展示 】");
            if (mListener != null) {
                mListener.onAdFailed(false, "不允许展示");
            }
            return false;
        }
        return super.allowShow();
    }

    protected void loadAndIgnoreLoadRule() {
    }

    /**
     * Replaces the collector with a fresh record for position 2 that keeps the current request id.
     * It is called after every collector upload, so the next event starts a clean record.
     */
    protected void createLogger() {
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.adId(mRequestId);
        mADLogCollector.adType(getAdTypeLog());
        mADLogCollector.type(mPlatform.getLogTye());
        mADLogCollector.Area(0);
    }

    /**
     * Type 1 is request-to-load time and type 2 is load-to-show time, in milliseconds cast to int.
     */
    private void uploadAdTimeLogger(long time, int type) {
        ADTimeLogger timeLogger = new ADTimeLogger();
        timeLogger.adType(getAdTypeLog());
        timeLogger.type(mPlatform.getLogTye());
        timeLogger.adId(mRequestId);
        timeLogger.adDuration((int) time);
        timeLogger.durationType(type);
        timeLogger.upload();
    }

    protected void performPreLoad() {
        mIsLoadFailed = false;
        mRequestTime = System.currentTimeMillis();
        // Each load gets a new request id, so each cycle's load, fill, show and click logs are
        // grouped under it.
        mRequestId = requestId();
        mADLogCollector.adId(mRequestId);
        CommonNativeRule.performASplashLoaded(getAdType());
        // Cleared here and set after a show, so only shows after the first on the same load are
        // marked as cached.
        setExposeCache(false);

        //上报请求日志
        ADLoadLogger adLoadLogger = new ADLoadLogger();
        adLoadLogger.setADType(getAdTypePlacementName());
        adLoadLogger.setPlacementId(getPlacementId());
        adLoadLogger.setRequestId(mRequestId);
        adLoadLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        adLoadLogger.upload();

        // performLoaded sends a success fill log only if this logger exists, that is, only after a
        // preload.
        mADFillLogger = new ADFillLogger();
    }

    /**
     * outer controls only the external listener. The internal load listener is always told.
     */
    protected void performLoaded(boolean outer) {
        if (nativeAdLoadListener != null) {
            nativeAdLoadListener.loadSuccess();
        }
        mIsLoadFailed = false;
        setAdLoaded(true);
        mResultTime = System.currentTimeMillis();
        if (outer && mListener != null) {
            mListener.onAdReady();
        }
        // For example, a request at 1000 loading at 1800 uploads a type 1 log of 800.
        if (mRequestTime > 0) {
            uploadAdTimeLogger(System.currentTimeMillis() - mRequestTime, 1); // 1：请求时长、2：展示时长
        }

        //上报填充成功日志
        if (mADFillLogger != null) {
            mADFillLogger.setStatus("成功");
            mADFillLogger.setADType(getAdTypePlacementName());
            mADFillLogger.setPlacementId(getPlacementId());
            mADFillLogger.setRequestId(mRequestId);
            mADFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            mADFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADFillLogger.upload();
        }

        // Created only on success, so performShown logs a show only after a load.
        mADShowLogger = new ADShowLogger();
        //请求成功开始，获取到数据
        mADLogCollector.load(false);
        mADLogCollector.upload();
        createLogger();
    }

    protected void performAttachView(View adView, ViewGroup.LayoutParams width) {
        if (mListener != null) {
            mListener.onAttachView(adView, width);
        }
    }

    protected void performShown(boolean outer) {
        if (outer && mListener != null) {
            mListener.onAdShow(false);
        }
        // For example, loaded at 1800 and shown at 5000 gives a type 2 log of 3200.
        if (mResultTime > 0) {
            uploadAdTimeLogger(System.currentTimeMillis() - mResultTime, 2); // 1：请求时长、2：展示时长
        }

        //上报广告展示日志
        if (mADShowLogger != null) {
            mADShowLogger.setADType(getAdTypePlacementName());
            mADShowLogger.setPlacementId(getPlacementId());
            mADShowLogger.setRequestId(mRequestId);
            mADShowLogger.setIsCache(isExposeCache());
            // After a first show clears the request time, a repeat show reports a duration of 0.
            if (mRequestTime == 0) {
                mADShowLogger.setDuration(0);
            } else {
                mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            }
            mADShowLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADShowLogger.upload();
        }

        // The click logger is created here, and both times are cleared, so a repeat show sends no
        // time log.
        mADClickLogger = new ADClickLogger();
        mResultTime = 0;
        mRequestTime = 0;
        mADLogCollector.show(false);
        mADLogCollector.upload();
        createLogger();
        CommonNativeRule.performASplashShown(getAdType());
        // From now on, shows of this load are reported as cached until the next preload.
        setExposeCache(true);
    }

    protected void performClick(boolean outer, String fallback) {
        if (outer && mListener != null) {
            mListener.onAdClick(fallback);
        }
        // The click goes into the same collector record as a show flag before it is uploaded.
        mADLogCollector.show(false);
        mADLogCollector.click();
        mADLogCollector.upload();
        createLogger();

        //上报广告点击日志
        if (mADClickLogger != null) {
            mADClickLogger.setADType(getAdTypePlacementName());
            mADClickLogger.setPlacementId(getPlacementId());
            mADClickLogger.setRequestId(mRequestId);
            mADClickLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADClickLogger.upload();
        }
    }


    @Override
    protected int getPosition() {
        // Position code used when createLogger builds each collector record.
        return 2;
    }

    protected void performFailed(boolean outer, String errMsg) {
        mIsLoadFailed = true;
        if (nativeAdLoadListener != null) {
            nativeAdLoadListener.loadFailed();
        }
        if (outer && mListener != null) {
            mListener.onAdFailed(false, errMsg);
        }
        // The listener above already got the original message. Only the logs get "" in place of
        // null.
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "";
        }
        mADLogCollector.error(false, errMsg);
        mADLogCollector.upload();
        createLogger();

        //上报填充失败日志
        ADFillLogger adFillLogger = new ADFillLogger();
        adFillLogger.setStatus("失败");
        List<String> errorMsg = new ArrayList<>();
        errorMsg.add(errMsg);
        adFillLogger.setMsg(errorMsg);
        adFillLogger.setADType(getAdTypePlacementName());
        adFillLogger.setPlacementId(getPlacementId());
        adFillLogger.setRequestId(mRequestId);
        adFillLogger.setDuration(elapsedSince(mRequestTime));
        adFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        adFillLogger.upload();

        // Cleared so that a late success or show after the failure skips the timed logs.
        mRequestTime = 0;
    }

    protected void performDismiss(boolean outer) {
        if (outer && mListener != null) {
            mListener.onAdDismissed();
        }
        // A close is recorded both in the label cache and as a "nativeAdReporting" label upload.
        YrLabelCache.getInstance().RecordNativeAdClosed();
        YrLabelsUploadHelper.upload("nativeAdReporting", "close", 1);
    }

    /**
     * Returns 0.0 unless a subclass overrides it.
     */
    public double getAdEcpm() {
        return 0.0;
    }

    protected String getAdTypePlacementName() {
        return PLACEMENT_NAME;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void setAdLoaded(boolean adLoaded) {
        isAdLoaded = adLoaded;
    }

    public boolean isLoadFailed() {
        return mIsLoadFailed;
    }

    public void setLifeCycleOwner(LifecycleOwner lifeCycleOwner) {
        this.mLifecycleOwner = lifeCycleOwner;
    }

    public void setNativeAdLoadListener(NativeAdLoadListener nativeAdLoadListener) {
        this.nativeAdLoadListener = nativeAdLoadListener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Internal callbacks fired by performLoaded and performFailed, whatever the outer flag is.
     */
    public interface NativeAdLoadListener {
        public void loadSuccess();

        public void loadFailed();
    }
}
