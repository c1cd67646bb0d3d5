/*
 * Base for splash ad placements that turns an ad SDK's load, fill, show, click, failure and
 * dismiss events into listener callbacks, log uploads and shared trigger-scenario state.
 * Subclasses call load to arm a timeout and performPreLoad or performPreLoadV2 when a request
 * starts, then performLoaded, performShown, performClick and performDismiss, or a failure method,
 * as events arrive. The V2 overloads report through tracker builders, while the deprecated ones
 * fill ADLogger-based loggers. mAlreadyResult lets the first terminal outcome win over later
 * timeouts and failures, and onResume/onPause drive the canJumpToNextStep handshake that decides
 * when the splash is dismissed.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.bussiness.ad.SimpleSplashAdListener;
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
import com.dalvafen.http.log.ans.ADTimeoutLogger;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.collector.ADTimeLogger;
import com.dalvafen.http.utils.PackageListHelper;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonSplashRule;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSplashAD extends BaseAD {
    private static final String TAG = BaseSplashAD.class.getSimpleName();

    /**
     * Base timeout in milliseconds; load adds 1000 to it, so the timeout check fires 6000 ms after
     * load.
     */
    protected static final int DEFAULT_DURATION_OF_TIMEOUT = 5 * 1000;
    public static final String BUNDLE_KEY_HOT_SPLASH = "hot_splash";
    /**
     * 字符串位置名称
     */
    protected String PLACEMENT_NAME = "开屏";
    /**
     * 是否可以跳转下一个步骤
     */
    private boolean canJumpToNextStep = false;

    /**
     * Set once a show, failure or timeout has been reported. performLoadTimeout, the timeout
     * runnable and both failure methods return early when it is true, and load clears it for the
     * next request.
     */
    protected boolean mAlreadyResult = false;
    /**
     * Stamped into every logger; regenerated by each preload so all logs of one request share it.
     * createLogger reads it, so it must be assigned before createLogger runs, as in the
     * constructor.
     */
    private String mRequestId;

    protected ViewGroup mContainerLayout;

    /**
     * False when a fresh request starts and true after dismiss; only written in this class.
     */
    protected boolean mIsCache;

    /**
     * Epoch milliseconds when the current request started, zeroed on dismiss. Durations subtract
     * it: a request at 1000 and a fill at 2500 report 1500 ms.
     */
    protected long mRequestTime;
    /**
     * Time the fill arrived, used as the start of the fill-to-show interval; zeroed after a
     * deprecated show and on dismiss.
     */
    protected long mResultTime;

    /**
     * Created by each deprecated show, so a deprecated click is logged only after a show has
     * happened.
     */
    protected ADClickLogger mADClickLogger;
    protected ADShowLogger mADShowLogger;
    protected ADFillLogger mADFillLogger;

    /**
     * Read once at construction: on first install it is false, which disables every upload and the
     * preloading of native and first-screen interstitial ads.
     */
    private final boolean mCanUpload;
    private String scenarios;
    protected boolean mHotStart;
    /**
     * Keeps the native preload to at most one request per instance.
     */
    private boolean mLoadedNativeAD;

    /**
     * True from show until dismiss; onPause uses it to arm the dismiss handshake while the ad is
     * on screen.
     */
    private boolean isExposing;

    /**
     * Limits the deprecated click upload to one per show; reset by the deprecated performShown.
     */
    private boolean mSingleClickUploaded;

    /**
     * Cleared when a timeout runnable is created and set when it runs, whether or not a result
     * already arrived.
     */
    protected boolean isReqTimeout;
    /**
     * Sent unchanged in the V2 fill, show and click trackers and returned by getEcpm.
     */
    protected double mEcpm;

    //全面屏沉浸式处理方案
    private Integer systemUiVisibility;

    /**
     * Order matters: the request id is assigned before createLogger, which tags the collector with
     * it. createLogger dereferences platform, so platform must not be null here.
     */
    public BaseSplashAD(Context context, IADPlatform platform) {
        super(context, platform);
        mCanUpload = !HabitCache.isFirstInstall();
        mRequestId = requestId();
        createLogger();
        mRule = new CommonSplashRule(this);
    }

    @Override
    protected int getAdTypeLog() {
        return IADPlatform.AdType.SPLASH.getAdType();
    }

    @Override
    protected int getPosition() {
        // Position 0 is passed into every new ADLogger built by createLogger.
        return 0;
    }


    @Override
    public ADTYPE getAdType() {
        return ADTYPE.SPLASH;
    }

    /**
     * Dismisses only if the flag was armed before this resume. On the first resume the flag is
     * false, so nothing happens and it is then armed. If the ad was showing when paused, for
     * example after a click opened another screen, onPause armed it and this resume dismisses.
     */
    @Override
    public void onResume() {
        if (canJumpToNextStep) {
            tryToGoNextStep();
        }
        canJumpToNextStep = true;
    }

    /**
     * Disarms first, so a lone tryToGoNextStep while paused cannot dismiss. If the ad is exposing,
     * that call re-arms the flag so the following onResume dismisses.
     */
    @Override
    public void onPause() {
        canJumpToNextStep = false;
        if (isExposing) {
            tryToGoNextStep();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Two calls are needed to dismiss: the first arms the flag and the second calls
     * performDismiss. Either onResume or a subclass can make either call, so the splash closes
     * only once both the ad and the activity are ready.
     */
    protected final void tryToGoNextStep() {
        if (canJumpToNextStep) {
            performDismiss(true);
        } else {
            canJumpToNextStep = true;
        }
    }

    @Override
    public void show() {

    }

    /**
     * Ignored if a result was already reported. Otherwise it marks the result, uploads the
     * failure, notifies the listener and re-checks the hot-splash trigger.
     */
    protected final void performLoadTimeout() {
        if (mAlreadyResult) {
            return;
        }
        mAlreadyResult = true;
        if (mCanUpload) {
            mADLogCollector.error(false, "广告请求超时");
            mADLogCollector.upload();
            // Each upload is followed by a fresh collector, so later events are not added to the
            // one already sent.
            createLogger();

            ADTimeoutLogger logger = new ADTimeoutLogger();
            logger.setStatus("失败");
            List<String> msg = new ArrayList<>();
            msg.add("广告请求超时");
            logger.setMsg(msg);
            logger.setADType(PLACEMENT_NAME);
            logger.setPlacementId(getPlacementId());
            logger.setRequestId(mRequestId);
            // Elapsed time since the request began; if mRequestTime is 0, this is the raw current
            // time.
            logger.setDuration(System.currentTimeMillis() - mRequestTime);
            logger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            logger.upload();
        }
        if (mListener != null) {
            mListener.onAdFailed(false, "广告请求超时");
        }
        // Every terminal path (timeout, failure, click, dismiss) ends with this check.
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    /**
     * Runs once per instance and only when uploads are allowed; a null from ADService skips the
     * load.
     */
    private void preloadNativeAd() {
        if (mCanUpload) {
            if (!mLoadedNativeAD) {
                mLoadedNativeAD = true;
                IAD ad = ADService.obtain(getContext(), ADTYPE.NATIVE);
                if (ad != null) {
                    ad.load();
                }
            }
        }
    }

    @Override
    public final boolean allowLoad() {
        if (!mRule.allow()) {
            JALog.d(TAG, () -> "【 开屏不允许加载 】");

            if (mListener != null) {
                mListener.onAdFailed(false, "不允许加载");
            }
            return false;
        }
        trackerReadyScene();
        return super.allowLoad();
    }

    private void trackerShowScene() {
        AdShowTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdPlacementId(getPlacementId())
                .setAdPlatform(getAggregationId())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .upload();
    }

    private void trackerReadyScene() {
        // Bidding splash ads skip the scene-trigger report.
        if (ADTYPE.SPLASH_BIDDING_AD == getAdType()) {
            return;
        }
        AdSceneTriggerTracker.create()
                .setAdScene(getAdScene().getScene())
                .setAdType(getAdScene().getTrackerAdTypeName())
                .setAdPlatform(getAggregationId())
                .setAdPlacementId(getPlacementId())
                .upload();
    }

    protected String getAggregationId() {
        // With no platform, reports the TAKU aggregation name instead of dereferencing null.
        return mPlatform != null ? mPlatform.getAggregationAd().getPlatformName() : AggregationAd.TAKU.getPlatformName();
    }

    protected AdScene getAdScene(){
        // Hot start picks the hot-start scene; otherwise cold start. Every tracker takes its scene
        // and type name from here.
        return mHotStart ? AdScene.SPLASH_HOT_START : AdScene.SPLASH_COLD_START;
    }

    @Override
    public void load() {
        // Clears the previous result so the new timeout check and failure paths can fire again.
        mAlreadyResult = false;
        delayAndCheckTimeout(DEFAULT_DURATION_OF_TIMEOUT + 1000);
    }

    /**
     * 检查在规定延迟时间之后，广告是否加载成功或者失败，为了避免会超时的情况发生。
     *
     * @param delayed 延迟时间
     */
    protected void delayAndCheckTimeout(int delayed) {
        // Each call posts its own runnable and none is removed, so several can be pending;
        // mAlreadyResult keeps only the first effective.
        getHandler().postDelayed(new TimeoutCheckingRunnable(this), delayed);
    }

    @Override
    public final boolean allowShow() {
        if (!mRule.allowShow()) {
            JALog.d(TAG, () -> "【 开屏不允许展示 】");

            if (mListener != null) {
                mListener.onAdFailed(false, "不允许展示");
            }
            return false;
        }
        trackerShowScene();
        return super.allowShow();
    }

    /**
     * 开屏超时，统一归到失败处理。
     */
    private static class TimeoutCheckingRunnable implements Runnable {
        /**
         * Weak, so a pending handler message does not keep the ad alive; if it was collected, run
         * does nothing to it.
         */
        WeakReference<BaseSplashAD> splashAdRef;

        private TimeoutCheckingRunnable(BaseSplashAD splashAD) {
            this.splashAdRef = new WeakReference<>(splashAD);
            // Arming a check resets the timeout flag for the new request.
            syncReqTimeout(false);
        }

        private void syncReqTimeout(boolean isTimeout) {
            if (splashAdRef != null && splashAdRef.get() != null) {
                splashAdRef.get().isReqTimeout = isTimeout;
            }
        }

        @Override
        public void run() {
            // The hot-splash check and the timeout flag run even if a result already arrived; only
            // the failure report depends on mAlreadyResult.
            TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
            BaseSplashAD realAd = splashAdRef.get();
            syncReqTimeout(true);
            if (realAd != null) {
                if (!realAd.mAlreadyResult) {
                    realAd.mAlreadyResult = true;
                    // The collector is flushed only when getAdType reports INTERSTITIAL; otherwise
                    // only the listener hears of the timeout.
                    if (realAd.getAdType() == ADTYPE.INTERSTITIAL) {
                        realAd.mADLogCollector.error(false, "[ 广告超时 ]");
                        realAd.mADLogCollector.upload();
                        realAd.createLogger();
                    }
                    if (realAd.mListener != null) {
                        realAd.mListener.onAdFailed(false, "[ 广告超时 ]");
                    }
                }
            }
        }
    }

    /**
     * Builds a new collector tagged with position, request id, ad type and platform log type;
     * called after every collector upload.
     */
    private void createLogger() {
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.adId(mRequestId);
        mADLogCollector.adType(getAdTypeLog());
        mADLogCollector.type(mPlatform.getLogTye());
        mADLogCollector.Area(0);
    }

    /**
     * Only when uploads are allowed. Milliseconds are cast to int. Type 1 covers request to fill
     * and type 2 covers fill to show.
     */
    private void uploadAdTimeLogger(long time, int durationType) {
        if (mCanUpload) {
            ADTimeLogger logger = new ADTimeLogger();
            logger.adType(getAdTypeLog());
            logger.type(mPlatform.getLogTye());
            logger.adId(mRequestId);
            logger.adDuration((int) time);
            //1为发起请求到加载广告,2为广告填充成功到展示
            logger.durationType(durationType);
            logger.upload();
        }
    }

    @Deprecated
    protected void performPreLoad() {
        if (mCanUpload) {
            setExposeCache(false);
            mRequestId = requestId();

            mIsCache = false;
            mRequestTime = System.currentTimeMillis();

            mADLogCollector.startLoad(false);
            mADLogCollector.upload();
            createLogger();

            ADLoadLogger loadLogger = new ADLoadLogger();
            loadLogger.setADType(PLACEMENT_NAME);
            loadLogger.setPlacementId(getPlacementId());
            loadLogger.setRequestId(mRequestId);
            loadLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            // A nonpositive startup time gives duration 0 instead of a huge value.
            long startupTime = GlobalCache.getADSetting().getStartAppTime();
            if (startupTime > 0) {
                loadLogger.setDuration(System.currentTimeMillis() - startupTime);
            } else {
                loadLogger.setDuration(0);
            }
            loadLogger.setScenarios(scenarios);
            loadLogger.upload();

            // The deprecated performLoaded uploads a fill only if this exists, so a fill is
            // reported only after a preload.
            mADFillLogger = new ADFillLogger();

            CommonSplashRule.performASplashLoaded(getAdType());
        }

        preloadNativeAd();
        preloadFirstScreenInterAd();

        // A new request means no ad is exposing yet.
        TriggerScenariosHelper.getInstance().setAdExposing(false);
    }

    /**
     * Same start sequence as performPreLoad, but it reports one request tracker and creates no
     * collector or fill logger.
     */
    protected void performPreLoadV2() {
        if (mCanUpload) {
            setExposeCache(false);
            mRequestId = requestId();

            mIsCache = false;
            mRequestTime = System.currentTimeMillis();

            AdRequestTracker.create()
                    .setAdScene(getAdScene().getScene())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .upload();

            CommonSplashRule.performASplashLoaded(getAdType());
        }

        preloadNativeAd();
        preloadFirstScreenInterAd();

        TriggerScenariosHelper.getInstance().setAdExposing(false);
    }

    private void preloadFirstScreenInterAd() {
        if (mCanUpload) {
            IAD ad = ADService.obtain(getContext(), ADTYPE.FIRST_SCREEN_INTER);
            if (ad != null) {
                ad.load();
            }
        }
    }

    /**
     * Notifies ready but keeps any existing show logger, creating one only if none exists.
     */
    protected void performLoadedFromCache() {
        if (mListener != null) {
            mListener.onAdReady();
        }
        if (mCanUpload && mADShowLogger == null) {
            mADShowLogger = new ADShowLogger();
        }
    }

    @Deprecated
    protected void performLoaded(boolean notifyListener, boolean isTimeout) {
        if (notifyListener && !isTimeout && mListener != null) {
            mListener.onAdReady();
        }
        if (mCanUpload) {
            if (mADFillLogger != null) {
                if (isTimeout) {
                    mADFillLogger.setStatus("失败");
                    List<String> msg = new ArrayList<>();
                    msg.add("广告超时后填充");
                    mADFillLogger.setMsg(msg);
                } else {
                    mADFillLogger.setStatus("成功");
                }
                mADFillLogger.setADType(PLACEMENT_NAME);
                mADFillLogger.setPlacementId(getPlacementId());
                mADFillLogger.setRequestId(mRequestId);
                mADFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
                mADFillLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                mADFillLogger.setScenarios(scenarios);
                mADFillLogger.upload();
            }

            mADShowLogger = new ADShowLogger();

            if (isTimeout) {
                mADLogCollector.error(false, "【 广告超时后填充 】");
            } else {
                mResultTime = System.currentTimeMillis();
                mADLogCollector.load(false);
            }

            // After dismiss zeroes mRequestTime, the request-to-fill timing is skipped.
            if (mRequestTime > 0) {
                uploadAdTimeLogger(System.currentTimeMillis() - mRequestTime, 1);
            }
            mADLogCollector.upload();

            createLogger();
        }
    }

    /**
     * Sets mResultTime even for a late fill, and the fill tracker carries the timeout as a failure
     * reason. The listener hears only of on-time fills.
     */
    protected void performLoaded(boolean notifyListener, boolean isTimeout,
                                 String groupId, String netWorkId, String requestId) {
        mResultTime = System.currentTimeMillis();

        if (mCanUpload) {
            AdFillTracker.create()
                    .setAdEcpm(mEcpm)
                    .setAdStatus(!isTimeout)
                    .setAdFailReason(!isTimeout ? null : "广告超时后填充")
                    .setAdGroupId(groupId)
                    .setAdNetworkId(netWorkId)
                    .setAdSource(requestId)
                    .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .upload();
        }

        if (notifyListener && !isTimeout && mListener != null) {
            mListener.onAdReady();
        }
    }

    /**
     * Marks the ad exposing and settled, and re-allows one click upload. Duration is 0 when there
     * is no request start, such as after dismiss. The fill-to-show time is sent only when
     * mResultTime is set, then zeroed so a second show does not repeat it.
     */
    @Deprecated
    protected void performShown(boolean notifyListener) {
        isExposing = true;
        mAlreadyResult = true;
        mSingleClickUploaded = false;
        if (notifyListener && mListener != null) {
            mListener.onAdShow(false);
        }
        if (mCanUpload) {
            if (mADShowLogger != null) {
                mADShowLogger.setADType(PLACEMENT_NAME);
                mADShowLogger.setPlacementId(getPlacementId());
                mADShowLogger.setRequestId(mRequestId);
                mADShowLogger.setIsCache(isExposeCache());
                mADShowLogger.setScenarios(scenarios);
                if (mRequestTime == 0) {
                    mADShowLogger.setDuration(0);
                } else {
                    mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
                }
                mADShowLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));

                mADShowLogger.upload();
            }
            //创建新日志Logger，发生点击的时候上报
            mADClickLogger = new ADClickLogger();
            if (mResultTime > 0) {
                uploadAdTimeLogger(System.currentTimeMillis() - mResultTime, 2);
            }
            mResultTime = 0;
            mADLogCollector.show(false);
            mADLogCollector.upload();
            createLogger();

            //更新列表
            PackageListHelper.report();
        }
        CommonSplashRule.performASplashShown(getAdType());
        setExposeCache(true);
        TriggerScenariosHelper.getInstance().appendScenariosNum(getAdType());
        TriggerScenariosHelper.getInstance().setAdExposing(true);
    }

    /**
     * groupId  广告组id
     * netWorkId  广告网络id
     * requestId  广告源id
     */
    protected void performShown(boolean notifyListener, String groupId, String netWorkId, String requestId) {
        isExposing = true;
        mAlreadyResult = true;

        if (notifyListener && mListener != null) {
            mListener.onAdShow(false);
        }

        if (mCanUpload) {
            AdShowTracker.create()
                    .setAdEcpm(mEcpm)
                    .setAdCache(isExposeCache())
                    .setAdGroupId(groupId)
                    .setAdNetworkId(netWorkId)
                    .setAdSource(requestId)
                    .setAdTimeCost(elapsedSince(mResultTime))
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .upload();

            //更新列表
            PackageListHelper.report();
        }

        CommonSplashRule.performASplashShown(getAdType());
        setExposeCache(true);
        TriggerScenariosHelper.getInstance().appendScenariosNum(getAdType());
        TriggerScenariosHelper.getInstance().setAdExposing(true);
    }

    /**
     * Only the first click per deprecated show is uploaded, and the collector records a show
     * before the click. The listener is notified on every call.
     */
    @Deprecated
    protected void performClick(boolean notifyListener, String landingPageUrl) {
        if (notifyListener && mListener != null) {
            mListener.onAdClick(landingPageUrl);
        }

        if (mCanUpload && !mSingleClickUploaded) {
            mSingleClickUploaded = true;
            mADLogCollector.show(false);
            mADLogCollector.click();
            mADLogCollector.upload();
            createLogger();

            if (mADClickLogger != null) {
                mADClickLogger.setADType(PLACEMENT_NAME);
                mADClickLogger.setPlacementId(getPlacementId());
                mADClickLogger.setRequestId(mRequestId);
                mADClickLogger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
                mADClickLogger.setScenarios(scenarios);
                mADClickLogger.upload();
            }
        }

        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    /**
     * groupId  广告组id
     * netWorkId  广告网络id
     * requestId  广告源id
     */
    protected void performClick(boolean notifyListener, String landingPageUrl,
                                String groupId, String netWorkId, String requestId) {
        if (notifyListener && mListener != null) {
            mListener.onAdClick(landingPageUrl);
        }

        if (mCanUpload) {
            AdClickTracker.create()
                    .setAdEcpm(mEcpm)
                    .setAdGroupId(groupId)
                    .setAdNetworkId(netWorkId)
                    .setAdSource(requestId)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .upload();
        }

        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    @Deprecated
    protected void performFailed(boolean userClick, String msg) {
        if (mAlreadyResult) {
            return;
        }
        mAlreadyResult = true;

        if (userClick && mListener != null) {
            mListener.onAdFailed(false, msg);
        }

        if (mCanUpload) {
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            ADFillLogger logger = new ADFillLogger();
            logger.setStatus("失败");
            List<String> logMsgs = new ArrayList<>();
            logMsgs.add(msg);
            logger.setMsg(logMsgs);
            logger.setADType(PLACEMENT_NAME);
            logger.setPlacementId(getPlacementId());
            logger.setRequestId(mRequestId);
            logger.setDuration(elapsedSince(mRequestTime));
            logger.setAggregationId(String.valueOf(mPlatform.getLogTye()));
            logger.setScenarios(scenarios);
            logger.upload();
            mADLogCollector.error(false, msg);
            mADLogCollector.upload();

            createLogger();
        }

        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    /**
     * V2 上报
     */
    protected void performFailedV2(String msg) {
        if (mAlreadyResult) {
            return;
        }

        mAlreadyResult = true;
        if (mListener != null) {
            mListener.onAdFailed(false, msg);
        }

        if (mCanUpload) {
            AdFillTracker.create()
                    .setAdStatus(false)
                    .setAdFailReason(msg)
                    .setAdTimeCost(System.currentTimeMillis() - mRequestTime)
                    .setAdScene(getAdScene().getScene())
                    .setAdType(getAdScene().getTrackerAdTypeName())
                    .setAdPlacementId(getPlacementId())
                    .setAdPlatform(getAggregationId())
                    .upload();
        }

        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    /**
     * Ends the cycle: flushes the collector, zeroes both timestamps, clears scenarios and the
     * exposing flags, and marks the next result as cached.
     */
    protected void performDismiss(boolean notifyListener) {
        if (notifyListener && mListener != null) {
            mListener.onAdDismissed();
        }

        if (mCanUpload) {
            mADLogCollector.upload();
        }

        mResultTime = 0;
        mRequestTime = 0;
        mIsCache = true;
        TriggerScenariosHelper.getInstance().clearScenarios(getAdType());
        TriggerScenariosHelper.getInstance().setAdExposing(false);
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();

        scenarios = "";

        isExposing = false;
    }

    /**
     * Only a SimpleSplashAdListener gets the ad-free click; disarming the flag then stops the next
     * onResume from dismissing, which instead re-arms it.
     */
    protected void performAdFree() {
        if (mListener instanceof SimpleSplashAdListener) {
            ((SimpleSplashAdListener) mListener).onAdFreeClick();
            canJumpToNextStep = false;
        }
        if (mCanUpload) {
            mADLogCollector.upload();
        }
    }

    @Override
    public void onDestroy() {

    }

    public boolean isHotStart() {
        return mHotStart;
    }

    /**
     * Copied into the deprecated loggers and cleared to empty by performDismiss.
     */
    public void setScenarios(String scenarios) {
        this.scenarios = scenarios;
    }

    /**
     * 对于一些全屏广告，应该有独立的一套沉浸式处理方案
     */
    protected void toggleFullScreen(View rootView) {
        systemUiVisibility = null;
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        final Window window = ((Activity) mContext).getWindow();
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        systemUiVisibility = decorView.getSystemUiVisibility();
        ViewUtil.attachViewVisibilityChanged(rootView, visible -> {
            if (!visible) {
                resetStateBar();
                return;
            }
            int systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(systemUiVisibility);
        });
    }

    /**
     * Restores only flags captured by toggleFullScreen; a null saved value leaves the bar
     * untouched.
     */
    protected void resetStateBar() {
        if (mContext == null || !(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        if (window == null || systemUiVisibility == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    public double getEcpm() {
        return mEcpm;
    }

    public abstract boolean isSplashInter();
}
