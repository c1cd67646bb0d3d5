/*
 * Interstitial base that adds rule gating and analytics around a load, fill, show, click and
 * dismiss cycle. Subclasses call the perform* hooks from their SDK callbacks in that order:
 * pre-load, then loaded or failed, then shown, click and dismiss. The hooks share mRequestTime,
 * mResultTime, mRequestId and mEcpm, which set the time costs and fields of the tracker uploads.
 * The deprecated hooks pass logger objects from one step to the next, so they report only when
 * called in that order.
 */
package com.dalvafen.modulelogin.ad.placement.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.log.ad.data.AdClickTracker;
import com.dalvafen.http.log.ad.data.AdFillTracker;
import com.dalvafen.http.log.ad.data.AdRequestTracker;
import com.dalvafen.http.log.ad.data.AdSceneTriggerTracker;
import com.dalvafen.http.log.ad.data.AdShowTracker;
import com.dalvafen.http.log.ad.data.AdShowTriggerTracker;
import com.dalvafen.http.log.ans.ADClickLogger;
import com.dalvafen.http.log.ans.ADFillLogger;
import com.dalvafen.http.log.ans.ADLoadLogger;
import com.dalvafen.http.log.ans.ADShowLogger;
import com.dalvafen.http.log.ans.AdCloseLogger;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.collector.ADTimeLogger;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonADRule;
import com.dalvafen.modulelogin.ad.rule.CommonInterRule;
import com.bravora.commonutils.cache.GlobalCache;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInterAD extends BaseAD implements IAD {
    private static final String TAG = "BaseInterAD";

    /**
     * Ad-type label sent by the deprecated loggers; it is protected and non-final, so subclasses
     * can replace it.
     */
    protected String PLACEMENT_NAME = "插屏";
    /**
     * Read once when the class loads, so later changes to the ad setting are not seen by any
     * instance.
     */
    private static final String STRATEGY_TYPE = GlobalCache.getADSetting().getInterAdStrategyStr();
    /**
     * Subclasses set this before the V2 fill, show and click hooks, which copy it into their
     * trackers.
     */
    protected double mEcpm;


    /**
     * Renewed by each pre-load; the deprecated loggers and the time logger tag their records with
     * it.
     */
    private String mRequestId;
    /**
     * True from a show until a failure or dismissal; isInterShowing reports it.
     */
    private boolean mIsShowing;
    /**
     * Request start, set by pre-load and reset to 0 on dismiss; 0 means no request is being timed.
     */
    private long mRequestTime;
    /**
     * Fill time, used as the start of the show time cost; dismiss also resets it to 0.
     */
    private long mResultTime;
    /**
     * Cleared on each deprecated show, so only the first deprecated click of that show is
     * uploaded.
     */
    private boolean mSingleClickUploaded;
    /**
     * One-shot guard for preloadNativeAd.
     */
    private boolean mLoadedNativeAD;

    /**
     * Deprecated loggers pass from step to step: pre-load creates the fill logger, load creates
     * the show logger, and show creates the click and close loggers. Each step uploads only if its
     * logger exists.
     */
    protected ADFillLogger mADFillLogger;
    protected ADShowLogger mADShowLogger;
    protected ADClickLogger mADClickLogger;
    protected AdCloseLogger mADCloseLogger;


    public BaseInterAD(Context context, IADPlatform platform) {
        super(context, platform);
        // The request id must exist before createLogger tags the collector with it; this collector
        // replaces the one BaseAD built.
        mRequestId = requestId();
        createLogger();
        // allowLoad and allowShow both consult this rule.
        mRule = new CommonInterRule(this);
    }

    @Override
    protected int getAdTypeLog() {
        return IADPlatform.AdType.INTERSTITIAL.getAdType();
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.INTERSTITIAL;
    }


    @Override
    public boolean allowLoad() {
        if (!mRule.allow()) {
            JALog.d(TAG, () -> "【 插屏不允许加载 】");
            // 拦截不允许调接口
            if (mListener != null) mListener.onAdFailed(false, "不允许加载");
            // A refusal skips the inherited check and reports the failure through onAdFailed.
            return false;
        }
        // The inherited IAD check decides only after the rule allows.
        return super.allowLoad();
    }

    protected void trackerShowScene() {
        // The scene comes from getAdScene, so a subclass that overrides it changes the scene in
        // every tracker.
        AdShowTriggerTracker.create()
                .setAdIntType(STRATEGY_TYPE)
                .setAdScene(getAdScene().getScene())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .upload();
    }

    protected void trackerReadyScene() {
        AdSceneTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(getAggregationId())
                .setAdPlacementId(getPlacementId())
                .upload();
    }

    protected String getAggregationId() {
        if (mPlatform != null) {
            // Uses the platform's aggregation name; the fixed AggregationAd constant applies only
            // when no platform was given.
            return mPlatform.getAggregationAd().getPlatformName();
        } else {
            return AggregationAd.TAKU.getPlatformName();

        }
    }

    protected AdScene getAdScene() {
        // Default scene for every tracker upload; subclasses override it to report another scene.
        return AdScene.DEV_LIST_INTER;
    }

    @Override
    public boolean allowShow() {
        if (!mRule.allowShow()) {
            JALog.d(TAG, () -> "【 插屏不允许展示 】");
            // 拦截不允许调接口
            if (mListener != null) mListener.onAdFailed(false, "不允许展示");
            return false;
        }

        // Sent only after the rule allows and before the inherited check, so it is recorded even
        // if that check then refuses.
        trackerReadyScene();
        return super.allowShow();
    }


    /**
     * 同时预加载原生广告
     */
    private void preloadNativeAd() {
        if (mLoadedNativeAD) {
            return;
        }
        // The flag is set before obtaining the ad, so a null result from ADService is not retried.
        mLoadedNativeAD = true;
        // 关联的原生广告同时预加载
        IAD nativeAD = ADService.obtain(getContext(), ADTYPE.NATIVE);
        if (nativeAD != null) {
            nativeAD.load();
        }
    }

    private void createLogger() {
        // Each call starts a fresh collector tagged with the current mRequestId. Callers run it
        // right after an upload, so the next event is not merged into the record just sent.
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.adId(mRequestId);
        mADLogCollector.adType(getAdTypeLog());
        mADLogCollector.type(mPlatform.getLogTye());
        mADLogCollector.Area(0);
    }

    private void uploadAdTimeLogger(long adDuration, int durationType) {
        ADTimeLogger mADTimeLogger = new ADTimeLogger();
        mADTimeLogger.adType(getAdTypeLog());
        mADTimeLogger.type(mPlatform.getLogTye());
        mADTimeLogger.adId(mRequestId);
        // Narrowed to int; callers send load time with type 1 and the wait from fill to show with
        // type 2.
        mADTimeLogger.adDuration((int) adDuration);
        mADTimeLogger.durationType(durationType);
        mADTimeLogger.upload();
    }

    // 以下提供日志相关

    /**
     * 加载前日志
     */
    @Deprecated
    protected void performPreLoad() {
        // Starts a new cycle: the timestamp and request id are renewed and the expose-cache flag
        // is cleared, so the next show reports as not cached.
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        CommonADRule.performASplashLoaded(getAdType());
        setExposeCache(false);
        ADLoadLogger mLoadLogger = new ADLoadLogger();
        mLoadLogger.setADType(PLACEMENT_NAME);
        mLoadLogger.setPlacementId(getPlacementId());
        mLoadLogger.setRequestId(mRequestId);
        mLoadLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        mLoadLogger.setStrategyType(STRATEGY_TYPE);
        mLoadLogger.setAdvertisingStyle(getAdvertisingStyle());
        mLoadLogger.upload();
        // performLoaded fills in this logger; without this call the deprecated load uploads no
        // fill record.
        mADFillLogger = new ADFillLogger();

    }

    /**
     * 加载前日志
     */
    protected void performPreLoadV2() {
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        CommonADRule.performASplashLoaded(getAdType());
        setExposeCache(false);
        AdRequestTracker.create()
                .setAdIntType(STRATEGY_TYPE)
                .setAdScene(getAdScene().getScene())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .upload();
    }

    private String getAdvertisingStyle() {
        // A style of 1 gives the first label and any other value gives the second.
        if (GlobalCache.getADSetting().getAdShowStyle(getAdType().getName()) == 1) {//信息流插屏
            return "信息流插屏";
        } else {
            return "模版插屏";
        }
    }

    /**
     * 加载回调
     */
    @Deprecated
    protected void performLoaded(boolean callbackListener) {
        mResultTime = System.currentTimeMillis();
        if (callbackListener && mListener != null) {
            mListener.onAdReady();
        }
        if (mADFillLogger != null) {
            mADFillLogger.setStatus("成功");
            mADFillLogger.setADType(PLACEMENT_NAME);
            mADFillLogger.setPlacementId(getPlacementId());
            mADFillLogger.setRequestId(mRequestId);
            mADFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            mADFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADFillLogger.setStrategyType(STRATEGY_TYPE);
            mADFillLogger.setAdvertisingStyle(getAdvertisingStyle());
            mADFillLogger.upload();
        }

        // Prepares the logger that the deprecated performShown fills in later.
        mADShowLogger = new ADShowLogger();
        mResultTime = System.currentTimeMillis();
        mADLogCollector.load(false);
        // Load time is sent only when a pre-load set the start stamp.
        if (mRequestTime > 0) {
            uploadAdTimeLogger(System.currentTimeMillis() - mRequestTime, 1);
        }
        // The collector is uploaded with load(false) and then replaced, so the show record starts
        // empty.
        mADLogCollector.upload();
        createLogger();

    }


    /**
     * 加载回调
     */
    protected void performLoaded(boolean callbackListener, String inGroupID, String companyAdID, String source) {
        mResultTime = System.currentTimeMillis();
        if (callbackListener && mListener != null) {
            mListener.onAdReady();
        }
        // Time cost is now minus mRequestTime: a request at 1000 and a fill at 1800 give 800.
        AdFillTracker.create()
                .setAdIntType(STRATEGY_TYPE)
                .setAdEcpm(mEcpm)
                .setAdStatus(true)
                .setAdFailReason(null)
                .setAdGroupId(inGroupID)
                .setAdNetworkId(companyAdID)
                .setAdSource(source)
                .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();
        // The later mResultTime marks when the fill was reported and starts the show time cost.
        mResultTime = System.currentTimeMillis();
    }

    /**
     * 展示日志
     */
    @Deprecated
    protected void performShown(boolean callbackListener) {
        mIsShowing = true;
        // Each show resets the click guard, so the first click of this show is uploaded.
        mSingleClickUploaded = false;
        if (callbackListener && mListener != null) {
            mListener.onAdShow(false);
        }

        if (mADShowLogger != null) {
            mADShowLogger.setADType(PLACEMENT_NAME);
            mADShowLogger.setPlacementId(getPlacementId());
            mADShowLogger.setRequestId(mRequestId);
            // Read before setExposeCache(true) below, so the first show after a pre-load reports
            // false and a repeated show without a new pre-load reports true.
            mADShowLogger.setIsCache(isExposeCache());
            mADShowLogger.setStrategyType(STRATEGY_TYPE);
            mADShowLogger.setAdvertisingStyle(getAdvertisingStyle());
            if (mRequestTime == 0) {
                mADShowLogger.setDuration(0);
            } else {
                mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            }
            mADShowLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADShowLogger.upload();
        }
        // New click and close loggers are created for each show, for performClick and
        // performDismiss to fill.
        this.mADClickLogger = new ADClickLogger();
        this.mADCloseLogger = new AdCloseLogger();

        // The fill-to-show wait (type 2) is sent only if a load recorded mResultTime.
        if (mResultTime > 0) {
            uploadAdTimeLogger(System.currentTimeMillis() - mResultTime, 2);
        }
        mADLogCollector.show(false);
        mADLogCollector.upload();
        createLogger();
        // After the show record is uploaded, the new collector is marked shown again so a later
        // click record carries it.
        mADLogCollector.show(false);
        CommonADRule.performASplashShown(getAdType());
        setExposeCache(true);
    }


    /**
     * 展示日志
     */
    protected void performShown(boolean callbackListener, String inGroupID, String companyAdID, String source) {
        mIsShowing = true;
        mSingleClickUploaded = false;
        if (callbackListener && mListener != null) {
            mListener.onAdShow(false);
        }

        // Time cost is elapsedSince(mResultTime): a fill at 2000 and a show at 3500 give 1500, and
        // it is 0 if no fill was recorded or a dismiss reset the stamp.
        AdShowTracker.create()
                .setAdIntType(STRATEGY_TYPE)
                .setAdEcpm(mEcpm)
                .setAdCache(isExposeCache())
                .setAdGroupId(inGroupID)
                .setAdNetworkId(companyAdID)
                .setAdSource(source)
                .setAdTimeCost(elapsedSince(mResultTime))
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();

        CommonADRule.performASplashShown(getAdType());
        setExposeCache(true);
    }

    /**
     * 点击日志
     *
     * @param callbackListener
     * @param adId
     */
    @Deprecated
    protected void performClick(boolean callbackListener, String adId) {
        if (callbackListener && mListener != null) {
            mListener.onAdClick(adId);
        }
        // Only the first deprecated click per show is uploaded, but the listener is told of every
        // click.
        if (!mSingleClickUploaded) {
            mSingleClickUploaded = true;
            this.mADLogCollector.show(false);
            this.mADLogCollector.click();
            this.mADLogCollector.upload();
            createLogger();
            this.mADLogCollector.show(false);
            if (this.mADClickLogger != null) {
                this.mADClickLogger.setADType(PLACEMENT_NAME);
                this.mADClickLogger.setPlacementId(getPlacementId());
                this.mADClickLogger.setRequestId(mRequestId);
                this.mADClickLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                mADClickLogger.setStrategyType(STRATEGY_TYPE);
                mADClickLogger.setAdvertisingStyle(getAdvertisingStyle());
                this.mADClickLogger.upload();
            }

        }
    }


    /**
     * 点击日志
     *
     * @param callbackListener
     * @param adId
     */
    protected void performClick(boolean callbackListener, String adId, String inGroupID, String companyAdID, String source) {
        if (callbackListener && mListener != null) {
            mListener.onAdClick(adId);
        }
        // Every click is uploaded; this variant has no once-per-show guard.
        AdClickTracker.create()
                .setAdIntType(STRATEGY_TYPE)
                .setAdEcpm(mEcpm)
                .setAdGroupId(inGroupID)
                .setAdNetworkId(companyAdID)
                .setAdSource(source)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();
    }

    /**
     * 加载失败回调
     *
     * @param callbackListener
     * @param errMsg
     */
    @Deprecated
    protected void performFailed(boolean callbackListener, String errMsg) {
        mIsShowing = false;
        if (callbackListener && mListener != null) {
            mListener.onAdFailed(false, errMsg);
        }
        // The listener gets the original message; only the logs use the empty-string replacement
        // for null.
        errMsg = TextUtils.isEmpty(errMsg) ? "" : errMsg;
        // 填充失败
        ADFillLogger logger = new ADFillLogger();
        logger.setStatus("失败");
        List<String> reason = new ArrayList<>();
        reason.add(errMsg);
        logger.setMsg(reason);
        logger.setADType(PLACEMENT_NAME);
        logger.setPlacementId(getPlacementId());
        logger.setRequestId(mRequestId);
        // The duration is 0 when no pre-load set the start stamp.
        logger.setDuration(elapsedSince(mRequestTime));
        logger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
        logger.setStrategyType(STRATEGY_TYPE);
        logger.upload();
        mADLogCollector.error(false, errMsg);
        mADLogCollector.upload();
        createLogger();
    }


    /**
     * 加载失败回调
     *
     * @param errMsg
     */
    protected void performFailedV2(String errMsg) {
        mIsShowing = false;
        // This variant takes no flag: a set listener is always told.
        if (mListener != null) {
            mListener.onAdFailed(false, errMsg);
        }
        AdFillTracker.create()
                .setAdStatus(false)
                .setAdIntType(STRATEGY_TYPE)
                .setAdFailReason(errMsg)
                .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .upload();
    }

    /**
     * 关闭回调
     *
     * @param callbackListener
     * @param closeResult      关闭结果描述
     */
    protected void performDismiss(boolean callbackListener, String closeResult) {
        mIsShowing = false;
        if (callbackListener && mListener != null) {
            mListener.onAdDismissed();
        }
        // Both stamps go to 0, so later time costs read 0 until a new pre-load and fill set them
        // again.
        mResultTime = mRequestTime = 0;

        uploadAdClosedReason(closeResult);
    }

    private void uploadAdClosedReason(String closeResult) {
        // The close logger exists only after a deprecated show, so a cycle that used only V2 hooks
        // uploads nothing here.
        if (mADCloseLogger != null) {
            mADCloseLogger.setADType(PLACEMENT_NAME);
            mADCloseLogger.setRequestId(mRequestId);
            mADCloseLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            mADCloseLogger.setAdPersonalization();
            List<String> tips = new ArrayList<>();
            tips.add(closeResult);
            mADCloseLogger.setMsg(tips);
            mADCloseLogger.upload();
        }
    }


    public double getEcpm() {
        return mEcpm;
    }

    @Override
    protected int getPosition() {
        return 4;
    }

    @Override
    public boolean isInterShowing() {
        return mIsShowing;
    }
}
