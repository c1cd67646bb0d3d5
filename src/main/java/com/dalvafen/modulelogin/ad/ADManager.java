/*
 * Detects when the app comes back from the background through activity lifecycle callbacks, and on
 * that return picks, loads and shows a hot-start splash ad. Start and stop callbacks keep a
 * running-activity count. When the count reaches zero the app is marked as backgrounded, and the
 * next start runs refreshAdexStrategyOverInterval and then showAdWhenForeground. interceptDisplay
 * runs a chain of checks and also assigns mHotSplashAd as it goes; showAdWhenForeground then
 * attaches a listener to that ad and loads it. Ads come from ADService and ADFactory, using the
 * platform that ADExposeController picks for each ad type. Shared flags such as mIgnoreAd,
 * mConfigureNetworking and the cloud-boot flags gate later displays.
 */
package com.dalvafen.modulelogin.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.CheckConsentListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADManagerAdapter;
import com.dalvafen.bussiness.ad.SimpleSplashAdListener;
import com.dalvafen.http.label.YrLabelsUploadHelper;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.dalvafen.modulelogin.ad.placement.splash.BaseSplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.CommonBaseSplashAd;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;
import com.dalvafen.modulelogin.util.render.FirstScreenInterAdUtils;
import com.dalvafen.modulelogin.util.render.SplashBiddingAdUtils;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;

import java.util.Arrays;
import java.util.List;

public class ADManager implements IADManagerAdapter, Application.ActivityLifecycleCallbacks {
    private static final String TAG = ADManager.class.getSimpleName();

    /**
     * volatile so that the unlocked null check in initialize sees a fully constructed instance
     * published by another thread.
     */
    private static volatile ADManager sManager = null;
    private Application mAppContext;
    /**
     * Matched against Activity.getSimpleName(), so any class with one of these simple names
     * matches, whatever its package.
     */
    private List<String> mIgnoreActivityList;

    private final ADExposeController mADExposeController = new ADExposeController();
    /**
     * Wall-clock time of the last throttled refresh attempt; null until the first call.
     */
    private Long mRequestTime;

    /**
     * Incremented on every start and decremented on every stop; zero means no activity is started,
     * which is treated as the app being in the background.
     */
    private int mRunningActivityCount = 0;
    /**
     * Set when the count drops to zero and cleared by the next qualifying start, so only the first
     * start after backgrounding runs the ad flow.
     */
    private boolean isBackgroundToForeground = false;
    private boolean mHotStart = false;
    private boolean mConfigureNetworking;
    /**
     * True while a hot splash is loading or visible, which makes interceptDisplay reject another
     * one; reset on failure, click or dismissal.
     */
    private boolean mIgnoreAd;
    /**
     * Assigned inside interceptDisplay even when the display is then rejected, so resume and pause
     * callbacks may still forward to it.
     */
    private IAD mHotSplashAd;
    private boolean mCloudBootHadShow;
    private boolean mCloudBootShow;

    private AdListener mListener;

    /**
     * Double-checked locking: after the first call, later calls return the same instance and
     * ignore the Application passed in.
     */
    public static ADManager initialize(Application app) {
        if (sManager == null) {
            synchronized (ADManager.class) {
                if (sManager == null)
                    sManager = new ADManager(app);
            }
        }
        return sManager;
    }

    public ADManager(Application app) {
        mAppContext = app;

        mIgnoreActivityList = Arrays.asList(
                "AddDeviceTypeActivity",
                "AddDeviceTypeActivityV2",
                "AddDeviceTypeFengKangActivity",
                "SmartScanActivity",
                "CodeScanActivity",
                "CodeScanV5Activity",
                "ScanQrCodeGuideActivity"
        );

        // All foreground and background detection below depends on this registration; without it
        // no lifecycle callback would fire.
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 当设备内容变更时,更新分量参数
     */
    public void tryRefreshingAdexStrategy() {
        // Only requests new expose parameters when the controller reports a change in the device
        // list.
        if (mADExposeController.isDevListChanged()) {
            JALog.i(ADExposeController.TAG, "设备列表变化,需要更新分量配置");
            mADExposeController.requestExposeParam();
        } else {
            JALog.i(ADExposeController.TAG, "设备列表无变化,不更新分量配置");
        }
    }

    /**
     * 超过时间间隔时更新分量
     */
    public void refreshAdexStrategyOverInterval() {
        // Throttle to once per 5 minutes (300000 ms): with a last attempt at t, a call at t+120000
        // returns here and a call at t+300000 proceeds.
        if (mRequestTime != null && (System.currentTimeMillis() - mRequestTime) < 5 * 60 * 1000) {
            return;
        }
        // The timestamp is updated before the effectiveness check, so the next 5 minutes are
        // skipped even when no request is sent.
        mRequestTime = System.currentTimeMillis();

        // 判断当前分量参数配置是否生效 -> 未生效重新请求
        if (!GlobalCache.getADSetting().isConfigurationEffective()) {
            JALog.i(TAG, "超过30min更新分量或未请求过");
            mADExposeController.requestExposeParam();
        }
    }

    @Override
    public IAD obtain(Context ctx, ADTYPE type, boolean hotStart) {
        // The platform is chosen per ad type by the expose controller; hotStart is passed straight
        // to the factory.
        return ADFactory.gen(ctx, mADExposeController.getExposePlatform(type), type, hotStart);
    }

    @Override
    public void openPersonAdSwitch(boolean onOff) {
        // The switch is applied on the splash platform, and the label then uploads 1 if the cached
        // switch reads on, otherwise 2.
        ADFactory.openPersonAdSwitch(onOff, mADExposeController.getExposePlatform(ADTYPE.SPLASH));
        // 状态打点
        YrLabelsUploadHelper.upload("personalizationSettings", "switch", GlobalCache.getADSetting().getPersonAdSwitch() ? 1 : 2);
    }

    @Override
    public void checkEEConsentInfoUpdate(Activity activity, CheckConsentListener listener) {
        // If no platform is registered under this id, the consent check is skipped and the
        // listener is never invoked.
        BaseADPlatform mayAdPlatform = ADFactory.getPlatform(9);
        if (mayAdPlatform != null) {
            mayAdPlatform.checkEEAContentInfoUpdate(activity, listener);
        }
    }

    @Override
    public void loadAndShowConsentFormIfRequired(Activity activity) {
        BaseADPlatform mayAdPlatform = ADFactory.getPlatform(9);
        if (mayAdPlatform != null) {
            mayAdPlatform.loadAndShowConsentFormIfRequired(activity);
        }
    }

    @Override
    public boolean canRequestAdInEEA() {
        BaseADPlatform mayAdPlatform = ADFactory.getPlatform(9);
        // Defaults to true when that platform is absent, so ad requests are not blocked.
        return mayAdPlatform != null ? mayAdPlatform.canRequestAdInEEA() : true;
    }

    /**
     * Checks run in the listed order and the first hit returns true; each lookup passes hotStart
     * false.
     */
    private boolean isOtherAdShowing(Activity ctx) {
        // [1] 插屏广告正在展示
        // [2] 云存使用激励广告正在展示
        // [3] 免广告激励正在展示
        // [4] 首屏插屏正在展示
        // [5] 开屏插屏正在展示
        // [6] 云存获取到cloudBootShow标志
        IAD ad = ADService.obtain(ctx, ADTYPE.INTERSTITIAL, false);
        if (ad != null && ad.isInterShowing()) {
            JALog.d(TAG, () -> { return "【 插屏广告正在展示 】"; });
            return true;
        }
        ad = ADService.obtain(ctx, ADTYPE.CLOUD_REWARD, false);
        if (ad != null && ad.isRewardShowing()) {
            JALog.d(TAG, () -> { return "【 云存激励广告正在展示 】"; });
            return true;
        }
        ad = ADService.obtain(ctx, ADTYPE.AD_FREE_REWARD, false);
        if (ad != null && ad.isRewardShowing()) {
            JALog.d(TAG, () -> { return "【 免广告激励广告正在展示 】"; });
            return true;
        }
        ad = ADService.obtain(ctx, ADTYPE.FIRST_SCREEN_INTER, false);
        if (ad != null && ad.isInterShowing()) {
            JALog.d(TAG, () -> { return "【 首屏插屏广告正在展示 】"; });
            return true;
        }
        ad = ADService.obtain(ctx, ADTYPE.SPLASH_BIDDING_AD, false);
        if (ad != null && ad.isInterShowing()) {
            JALog.d(TAG, () -> { return "【 开插屏广告正在展示 】"; });
            return true;
        }
        if (isCloudBootShow()) {
            JALog.d(TAG, () -> { return "【 云存落地页正在展示 】"; });
            return true;
        }
        return false;
    }

    private boolean activityInLandscape(Activity ctx) {
        // Portrait or undefined orientation both yield false.
        return Configuration.ORIENTATION_LANDSCAPE == ctx.getResources().getConfiguration().orientation;
    }

    /***
     * 屏蔽不允许展示热启动开屏广告场景
     */
    private boolean interceptDisplay(Activity ctx) {
        // [0] 插屏广告展示
        if (isOtherAdShowing(ctx)) {
            // A true return makes the caller post false on the backend bus and skip the ad. Each
            // rejection path here notifies the pending push handler through
            // checkPushHotSplashListener, except the final landscape check.
            checkPushHotSplashListener();
            return true;
        }
        // [1] 本身的开屏界面不做处理
        if (TextUtils.equals("SplashActivity", ctx.getClass().getSimpleName())) {
            checkPushHotSplashListener();
            return true;
        }
        // [2] 获取热启动类型
        mHotSplashAd = ADService.obtain(ctx, ADTYPE.SPLASH_BIDDING_AD, true);
        if (mHotSplashAd == null) {
            mHotSplashAd = ADService.obtain(ctx, ADTYPE.SPLASH, true);
        }
        // [3] 展示首屏插屏
        if (mIgnoreAd
                || mConfigureNetworking
                || TextUtils.isEmpty(UserCache.getInstance().getAccessToken())
                || mHotSplashAd == null) {
            // Covers a hot splash already in progress, a flagged networking-setup activity, a
            // missing access token, or no ad obtained; in each case the first-screen interstitial
            // is requested with true instead.
            FirstScreenInterAdUtils.showFirstScreenInterAd(true);
            checkPushHotSplashListener();
            return true;
        }
        // [4] 屏蔽开屏广告场景
        if (TriggerScenariosHelper.getInstance().isScenariosLimit(ctx)) {
            checkPushHotSplashListener();
            return true;
        }
        // [5] 开屏广告正在展示时不加载新广告
        if (mHotSplashAd instanceof CommonBaseSplashAd) {
            // Only CommonBaseSplashAd exposes a showing flag; other splash types skip this check.
            CommonBaseSplashAd baseSplashAD = (CommonBaseSplashAd) mHotSplashAd;
            if (baseSplashAD.isSplashAdIsShowing()) {
                JALog.i(TAG, "Splash ad is showing, not load new ad");
                checkPushHotSplashListener();
                return true;
            }
        }
        // [6] 横屏时不展示
        return activityInLandscape(ctx);
    }

    private void showAdWhenForeground(Activity ctx) {
        // 屏蔽不满足条件下的广告
        if (interceptDisplay(ctx)) {
            // Tells observers of the backend bus that this return to the foreground produced no
            // hot splash.
            LiveDataBus.getInstance().with("action_back_to_the_backend", Boolean.class).postValue(false);
            return;
        }

        // 放开热启动
        if (mHotSplashAd != null) {
            // 进入前台，构造回调
            mHotSplashAd.onApplicationCreate(mAppContext);
            // onApplicationCreate runs before onCreate; the bundle marks the creation as a hot
            // splash.
            Bundle bundle = new Bundle();
            bundle.putBoolean("hot_splash", true);
            mHotSplashAd.onCreate(ctx, bundle);
            // The listener is attached before load so that ready or failure callbacks raised by
            // load reach it.
            mHotSplashAd.setAdListener(new SimpleSplashAdListener() {
                @Override
                public void onAdFreeClick() {
                    mHotSplashAd.destroy();
                }

                @Override
                public void onAdShow(boolean isFake, Object... oneself) {
                    // Keeps further hot splashes blocked while this one is visible.
                    mIgnoreAd = true;
                }

                @Override
                public void onAdFailed(boolean isFake, String errorMessage) {
                    mIgnoreAd = false;
                    mHotSplashAd.destroy();

                    // 加载首屏
                    FirstScreenInterAdUtils.showFirstScreenInterAd(true);

                    checkPushHotSplashListener();
                }

                @Override
                public void onAdReady(boolean isFake) {
                    // Both ready callbacks re-check orientation and other ads, because the state
                    // may have changed during loading. A real ad is shown at once after the
                    // first-screen call with false; a fake one also requires the activity not to
                    // be finishing.
                    if (activityInLandscape(ctx)) {
                        return;
                    }
                    if (isOtherAdShowing(ctx)) {
                        return;
                    }
                    if (!isFake) {
                        FirstScreenInterAdUtils.showFirstScreenInterAd(false);
                        mHotSplashAd.show();
                        return;
                    }
                    if (ctx.isFinishing()) {
                        return;
                    }
                    mHotSplashAd.show();
                }

                @Override
                public void onAdReady() {
                    if (activityInLandscape(ctx)) {
                        return;
                    }
                    if (isOtherAdShowing(ctx)) {
                        return;
                    }
                    if (ctx.isFinishing()) {
                        return;
                    }
                    mHotSplashAd.show();
                }

                @Override
                public void onAdClick(String ad) {
                    // The listener is detached after destroy, so no further callbacks arrive for
                    // this ad.
                    mIgnoreAd = false;
                    mHotSplashAd.destroy();
                    mHotSplashAd.setAdListener(null);
                    checkPushHotSplashListener();
                }

                @Override
                public void onAdDismissed() {
                    mIgnoreAd = false;
                    mHotSplashAd.destroy();

                    // Only BaseSplashAD reports whether it was a splash interstitial; that value
                    // becomes showDefaultSplash for the external listener.
                    if (mListener != null && mHotSplashAd instanceof BaseSplashAD) {
                        mListener.onAdClosed(((BaseSplashAD) mHotSplashAd).isSplashInter());
                    }

                    // The first-screen interstitial is requested only when the bidding
                    // interstitial cannot be shown.
                    if (!SplashBiddingAdUtils.canShowInterBiddingAd()) {
                        // 加载首屏
                        FirstScreenInterAdUtils.showFirstScreenInterAd(true);
                    }

                    checkPushHotSplashListener();
                }
            });

            // 更新触发场景
            TriggerScenariosHelper.getInstance().updateSplashAdScenarios(mHotSplashAd);

            // 设置状态
            mIgnoreAd = true;

            // 加载广告
            mHotSplashAd.load();

            // 加载首屏
            FirstScreenInterAdUtils.showFirstScreenInterAd(false);

        } else {
            // Marks the trigger scenario as no longer exposing an ad before notifying the push
            // handler.
            TriggerScenariosHelper.getInstance().setAdExposing(false);
            checkPushHotSplashListener();
            JALog.d(TAG, () -> { return "Restore the front-end, hot start screen opening advertisement does not comply with display rules, no request is initiated"; });
        }

    }

    /***
     * 检查推送热启动监听
     */
    private void checkPushHotSplashListener() {
        TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // 屏蔽广告Activity列表
        if (null != mIgnoreActivityList && mIgnoreActivityList.contains(activity.getClass().getSimpleName())) {
            mConfigureNetworking = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Incremented before the notification branch so that its later stop balances the count.
        mRunningActivityCount++;
        if (isBackgroundToForeground) {
            mHotStart = true;
            // If the first activity after backgrounding is the notification-click one, it is
            // dropped from the helper's stack and the current activity is brought to the front.
            // isBackgroundToForeground stays true, so that reordered start runs the ad flow.
            if ("NotificationClickedActivity".equals(activity.getClass().getSimpleName())) {
                ApplicationHelper.getInstance().removeActivity(activity);
                Activity currentActivity = ApplicationHelper.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    final Intent activityIntent = new Intent(activity, currentActivity.getClass());
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(activityIntent);
                }
                return;
            }
            // Cleared before the refresh and display steps so that later starts in the same
            // foreground session do nothing.
            isBackgroundToForeground = false;
            // 进入前台，按间隔更新分量
            refreshAdexStrategyOverInterval();
            // 展示广告
            showAdWhenForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (null != mHotSplashAd) mHotSplashAd.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (null != mHotSplashAd) mHotSplashAd.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mRunningActivityCount--;
        // Reaching zero resets the trigger scenario, posts true on the backend bus and stores the
        // backgrounding time under the splash type name.
        if (mRunningActivityCount == 0) {
            isBackgroundToForeground = true;

            // 重置最新触发事件
            TriggerScenariosHelper.getInstance().setFinished(false);
            // 进入后台
            LiveDataBus.getInstance().with("action_back_to_the_backend", Boolean.class).postValue(true);
            // 设置最新的后台时间
            GlobalCache.getADSetting().putTimeOfBackend(ADTYPE.SPLASH.getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static ADManager getInstance() {
        // Returns null until initialize has run.
        return sManager;
    }

    public boolean isBackgroundToForeground() {
        return isBackgroundToForeground;
    }

    public boolean isCloudBootHadShow() {
        return mCloudBootHadShow;
    }

    public boolean isCloudBootShow() {
        return mCloudBootShow;
    }

    public boolean isHotStart() {
        return mHotStart;
    }

    public void setAdListener(AdListener mListener) {
        this.mListener = mListener;
    }

    public void setCloudBootHadShow(boolean mCloudBootHadShow) {
        this.mCloudBootHadShow = mCloudBootHadShow;
    }

    public void setCloudBootShow(boolean mCloudBootShow) {
        this.mCloudBootShow = mCloudBootShow;
    }

    public void setConfigureNetworking(boolean mConfigureNetworking) {
        this.mConfigureNetworking = mConfigureNetworking;
    }

    public void setHotStart(boolean mHotStart) {
        this.mHotStart = mHotStart;
    }

    public interface AdListener {
        /**
         * showDefaultSplash receives the isSplashInter value of the closed splash.
         */
        void onAdClosed(boolean showDefaultSplash);
    }
}
