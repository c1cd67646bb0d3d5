/*
 * Singleton ad platform that starts the TradPlus SDK, creates TradPlus-backed ad objects for each
 * ad type, and routes EEA consent calls. Ad objects queue work through addInitResponse. The SDK's
 * init listener then calls callSuccessResponse, which runs that queue, empties it and sets
 * initCompleted so that later callers run at once. Consent calls go to the platform ADFactory
 * returns for id 9 when one exists, and otherwise to AdForeignEEAHelperV2.
 */
package com.nordatra.ad.tradplus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.nordatra.ad.tradplus.banner.TPBannerAd;
import com.nordatra.ad.tradplus.eea.AdForeignEEAHelperV2;
import com.nordatra.ad.tradplus.interstitial.TPInterstitialAd;
import com.nordatra.ad.tradplus.splash.TPSplashAd;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AggregationAd;
import com.dalvafen.bussiness.ad.CheckConsentListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.placement.spbidad.BaseSplashBiddingAd;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;
import com.tradplus.ads.base.common.TPPrivacyManager;
import com.tradplus.ads.base.network.TPSettingManager;
import com.tradplus.ads.open.TradPlusSdk;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.util.ArrayList;
import java.util.List;

public class TradPlusAdPlatform extends BaseADPlatform {

    private static final String PLATFORM_NAME = "Tradplus";
    private static final TradPlusAdPlatform instance = new TradPlusAdPlatform();
    /**
     * Set when the SDK init listener fires and never reset, so any response added afterwards runs
     * immediately.
     */
    private boolean initCompleted;
    /**
     * Pending callbacks. The list is created on the first add before init completes and emptied
     * after its callbacks run.
     */
    private List<InitResponse> initResponse;

    /**
     * Runs each queued non-null callback once, in insertion order, then clears the list so none of
     * them runs twice.
     */
    private void callSuccessResponse() {
        initCompleted = true;
        if (initResponse != null && !initResponse.isEmpty()) {
            for (InitResponse response : initResponse) {
                if (response != null) {
                    response.onInitSuccess();
                }
            }
            initResponse.clear();
        }
    }

    /**
     * Calls the callback at once if init has already completed. Otherwise it is queued, even when
     * null, because callSuccessResponse skips nulls.
     */
    public void addInitResponse(InitResponse response) {
        if (initCompleted) {
            if (response != null) {
                response.onInitSuccess();
            }
            return;
        }
        if (initResponse == null) {
            initResponse = new ArrayList<>();
        }
        initResponse.add(response);
    }

    @Override
    protected IAD obtainInternal(Context context, ADTYPE adType, boolean isEnableWhite) {
        switch (adType) {
            case SPLASH:
                return new TPSplashAd(context, this);
            case INTERSTITIAL:
                return new TPInterstitialAd(context, this);
            case NATIVE:
                return new TPBannerAd(context, this);
            case SPLASH_BIDDING_AD:
                return new BaseSplashBiddingAd(context, this);
            default:
                break;
        }
        return null;
    }


    private void initTPSDK(Application app) {
        // These two settings run before the early return, so they apply even when the SDK is
        // already initialized or no app id is configured.
        TradPlusSdk.setCOPPAIsAgeRestrictedUser(app, false);
        TPSettingManager.getInstance().setGlobalCloseAutoload(true);
        String appId = getAppId();
        // Returns without registering an init listener when the SDK reports it is already
        // initialized or the app id is null or empty.
        if (TradPlusSdk.getIsInit() || TextUtils.isEmpty(appId)) {
            return;
        }
        // The listener is set before initSdk, so the success callback that releases queued ad
        // loads is registered before initialization starts.
        TradPlusSdk.setTradPlusInitListener(() -> {
            JALog.d("TradPlusLog", () -> "初始化SDK成功, appId:" + appId);
            callSuccessResponse();
        });
        JALog.d("TradPlusLog", () -> "开始初始化SDK, appId:" + appId);
        TradPlusSdk.initSdk(app, appId);
    }

    @Override
    public void init(Application application) {
        // When ads may be requested, the SDK is initialized directly. Otherwise the privacy region
        // is checked first, and initialization follows on both success and failure.
        if (GlobalCache.getADSetting().canRequestAdd()) {
            initTPSDK(application);
        } else {
            TradPlusSdk.checkCurrentArea(application, new TPPrivacyManager.OnPrivacyRegionListener() {
                @Override
                public void onSuccess(boolean isEEA, boolean isGDPR, boolean isCcpaRegion) {
                    // The limited-data-use option and the do-not-sell flag are applied before
                    // initTPSDK, so the SDK starts with them already in place.
                    if (isCcpaRegion) {
                        try {
                            // Audience Network 5.8 has no setDataProcessingOptions; newer ones do.
                            AdSettings.class.getMethod("setDataProcessingOptions", String[].class, int.class, int.class)
                                    .invoke(null, new String[]{"LDU"}, 0, 0);
                        } catch (ReflectiveOperationException e) {
                            JALog.w("TradPlusLog", "setDataProcessingOptions: " + e);
                        }
                        TradPlusSdk.setCCPADoNotSell(application, true);
                    }
                    initTPSDK(application);
                }

                @Override
                public void onFailed() {
                    initTPSDK(application);
                }
            });
        }
    }

    @Override
    public AggregationAd getAggregationAd() {
        return AggregationAd.TRADPLUS;
    }


    /**
     * Returns the platform ADFactory registers under id 9, or null when there is none.
     */
    private BaseADPlatform obtainAdmobOverseaModule() {
        return ADFactory.getPlatform(9);
    }

    @Override
    public void checkEEAContentInfoUpdate(Activity activity, CheckConsentListener listener) {
        // When that platform exists, the method returns without doing anything and does not call
        // the listener. The helper is used only when the platform is absent.
        BaseADPlatform module = obtainAdmobOverseaModule();
        if (module != null) {
            return;
        }
        AdForeignEEAHelperV2.getInstance(activity.getApplicationContext()).checkConsentInfoUpdate(activity, listener);
    }

    @Override
    public void loadAndShowConsentFormIfRequired(Activity activity) {
        BaseADPlatform module = obtainAdmobOverseaModule();
        if (module != null) {
            return;
        }
        AdForeignEEAHelperV2.getInstance(activity.getApplicationContext()).loadAndShowConsentFormIfRequired(activity);
    }

    @Override
    public boolean canRequestAdInEEA() {
        // Uses the answer from the id-9 platform when it is present; otherwise it asks the helper
        // with the application context.
        BaseADPlatform module = obtainAdmobOverseaModule();
        if (module != null) {
            return module.canRequestAdInEEA();
        }
        return AdForeignEEAHelperV2.getInstance(ApplicationHelper.getInstance().getContext()).canRequestAds();
    }

    public static TradPlusAdPlatform instance() {
        return instance;
    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }

    @Override
    public int getLogTye() {
        return 21;
    }

    @Override
    protected int getODMConfigType() {
        return 21;
    }

    @Override
    public int getExposureType() {
        return 21;
    }

    @Override
    protected boolean supportGetConfigurationFromServer() {
        return true;
    }
}
