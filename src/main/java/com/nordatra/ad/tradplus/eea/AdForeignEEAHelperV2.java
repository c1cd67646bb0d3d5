/*
 * Wraps Google's User Messaging Platform consent flow behind one process-wide instance.
 * checkConsentInfoUpdate requests a consent status update and tracks two flags, one for a request
 * in flight and one for a request that succeeded; it reports success to the most recently passed
 * listener. loadAndShowConsentFormIfRequired shows the form when the platform requires it, logs
 * the first outcome, and on success saves a cached flag. canRequestAds reads that cached flag
 * before it falls back to the platform's own answer.
 */
package com.nordatra.ad.tradplus.eea;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.CheckConsentListener;
import com.dalvafen.modulelogin.ad.rule.CommonRuleHelper;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdForeignEEAHelperV2 {

    public final static String TAG = AdForeignEEAHelperV2.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdForeignEEAHelperV2 instance;
    private final AtomicBoolean checkConsentInfoUpdateIsSuccess = new AtomicBoolean(false);
    private final ConsentInformation consentInformation;
    /**
     * Overwritten by each checkConsentInfoUpdate call, so a request started by an earlier call
     * reports success to the latest listener.
     */
    private CheckConsentListener mListener;
    private final AtomicBoolean isInitConsentInfo = new AtomicBoolean(false);
    /**
     * Set once, on the first request, and never reset, so every logged duration is measured from
     * that first request.
     */
    private long startTime = 0;

    private AdForeignEEAHelperV2(Context context) {
        // Uses the application context so the singleton does not keep an Activity alive.
        consentInformation = UserMessagingPlatform.getConsentInformation(context.getApplicationContext());
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static AdForeignEEAHelperV2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdForeignEEAHelperV2.class) {
                if (instance == null) {
                    instance = new AdForeignEEAHelperV2(context);
                }
                return instance;
            }
        }
        return instance;
    }

    public void checkConsentInfoUpdate(Activity activity, CheckConsentListener listener) {
        mListener = listener;
        // On first install it returns before any request and never calls the listener.
        if (HabitCache.isFirstInstall()) {
            JALog.i(TAG, "is First install");
            return;
        }
        //已经初始化完成，直接回调
        if (checkConsentInfoUpdateIsSuccess.get()) {
            if (mListener != null) {
                mListener.onSuccess();
            }
            return;
        }
        //已经在请求中
        if (isInitConsentInfo.get()) {
            JALog.i(TAG, "is requesting");
            return;
        }
        if (startTime <= 0) {
            startTime = SystemClock.elapsedRealtime();
        }
        // Set before the request so that calls made while it is pending stop at the in-flight
        // check above.
        isInitConsentInfo.set(true);
        JALog.i(TAG, "checkConsentInfoUpdate begin");
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    JALog.i(TAG, "checkConsentInfoUpdate success");
                    checkConsentInfoUpdateIsSuccess.set(true);
                    // The consent information state was updated.
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                },
                formError -> {
                    // Handle the error.
                    JALog.i(TAG, "onConsentInfoUpdateFailure" + formError.getErrorCode() + "   " + formError.getMessage());
                    // A failure clears only the in-flight flag, so the next call retries; the
                    // listener is not told about the failure.
                    isInitConsentInfo.set(false);
                });
    }

    public void loadAndShowConsentFormIfRequired(Activity activity) {
        // Skips the form entirely when either the new-user limit or the dealer limit applies to
        // the splash ad type.
        if (CommonRuleHelper.isNewUserLimit(ADTYPE.SPLASH) || CommonRuleHelper.isDealerLimit(ADTYPE.SPLASH)) {
            return;
        }

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            if (formError != null) {
                JALog.e(TAG, "has error" + formError.getMessage() + " error code: " + formError.getErrorCode());
                // The shown flag is set only on the success path, so each failure before the first
                // success is logged, and nothing is logged after it.
                if (!HabitCache.isForeignEEAHadShow()) {
                    //如果没有提示过用户，才需要打
                    updateGDPRResultLog(false, formError.getMessage(), "", SystemClock.elapsedRealtime() - startTime);
                }
                return;
            }
            if (!HabitCache.isForeignEEAHadShow()) {
                //如果没有提示过用户，才需要打
                updateGDPRResultLog(true, "", "1", SystemClock.elapsedRealtime() - startTime);
                HabitCache.setForeignEEAHadShow(true);
            }
            //没有错误
            // Consent has been gathered.
            JALog.i(TAG, "Consent has been gathered");
            // This saved flag is what canRequestAds checks first.
            GlobalCache.getADSetting().saveCanRequestAdd(true);

        });
    }

    public boolean canRequestAds() {
        // The cached flag wins: once saved as true, this returns true whatever the platform's
        // current consent state says.
        if (GlobalCache.ADSetting.get(ApplicationHelper.getInstance().getContext()).canRequestAdd()) {
            JALog.i(TAG, "can request Ad flag is true");
            return true;
        } else if (consentInformation != null && consentInformation.canRequestAds()) {
            JALog.i(TAG, "can request Ad flag is true");
            return true;
        } else {
            JALog.i(TAG, "can request Ad flag is false");
            return false;
        }
    }

    private static void updateGDPRResultLog(boolean status,
                                            String errMsg,
                                            String userFeedback,
                                            long adProcessTime) {
        GDPRADLogCollector collector = new GDPRADLogger();
        collector.status(status);
        collector.userFeedback(userFeedback);
        if (!status) {
            collector.errorMsg(errMsg);
            // adProcessTime is already an elapsed duration in milliseconds
            collector.time(adProcessTime / 1000);
        }
        collector.upload();
    }

}
