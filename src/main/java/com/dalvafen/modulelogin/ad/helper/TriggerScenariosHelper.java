package com.dalvafen.modulelogin.ad.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.http.pojo.user.TriggerScenariosConfig;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 触发场景: which scene (page, or a tapped alarm push) brought the app to front, whether the hot
 * splash may show there (switch, daily limit, page white list), and the push click that waits
 * for the splash to finish.
 */
public class TriggerScenariosHelper {

    private static final String TAG = "TriggerScenarios";

    /**
     * A waiting push click is opened at the latest after this time, even if no splash decision came.
     */
    private static final long LISTENER_TIMEOUT = 3000;

    private static TriggerScenariosHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Map<String, TriggerScenariosConfig> mConfigs = new HashMap<>();

    /**
     * "yyyyMMdd|scene" -> splash shows in that scene that day.
     */
    private final Map<String, Integer> mShownNum = new HashMap<>();

    private String mScenario;

    private String mAdScenario;

    private boolean mAdExposing;

    private boolean mFinished;

    private ScenariosListener mListener;

    public interface ScenariosListener {
        void onScenariosFinished();
    }

    public static synchronized TriggerScenariosHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TriggerScenariosHelper();
        }
        return sInstance;
    }

    /**
     * Scene configs of the splash placement (server ad config).
     */
    public void setScenariosConfigs(List<TriggerScenariosConfig> configs) {
        mConfigs.clear();
        if (configs != null) {
            for (TriggerScenariosConfig config : configs) {
                if (config != null && !TextUtils.isEmpty(config.getName())) {
                    mConfigs.put(config.getName(), config);
                }
            }
        }
    }

    /**
     * The app was not running when the push was tapped: no activity is up yet.
     */
    public boolean justCordStart() {
        ApplicationHelper helper = ApplicationHelper.getInstance();
        return helper == null || helper.getCurrentActivity() == null;
    }

    /**
     * A tapped alarm push brings the app to front: true when its scene shows no splash, so the
     * push opens at once.
     */
    public boolean isWarningNoticeLimit(String type) {
        mScenario = TriggerScenariosConfig.ScenariosTag.WARNING_NOTICE;
        TriggerScenariosConfig config = mConfigs.get(mScenario);
        boolean limit = config != null && (!config.enableShow() || isOverDailyLimit(config));
        debugLog("warning notice " + type + " limit:" + limit);
        return limit;
    }

    /**
     * Whether the hot splash is blocked in the scene of this page.
     */
    public boolean isScenariosLimit(Activity activity) {
        String page = activity.getClass().getSimpleName();
        String scenario = mScenario != null ? mScenario : page;
        TriggerScenariosConfig config = mConfigs.get(scenario);
        if (config == null) {
            return false;
        }
        if (!config.enableShow() || isOverDailyLimit(config)) {
            debugLog("scenario " + scenario + " limit");
            return true;
        }
        List<String> whiteList = config.getDisplayAdWhitleList();
        return config.enableDisplayAdWhitleStatus() && (whiteList == null || !whiteList.contains(page));
    }

    private boolean isOverDailyLimit(TriggerScenariosConfig config) {
        Integer num = mShownNum.get(dayKey(config.getName()));
        return config.getDailyDisplayLimit() > 0 && num != null && num >= config.getDailyDisplayLimit();
    }

    private static String dayKey(String scenario) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "|" + scenario;
    }

    public void updateSplashAdScenarios(IAD ad) {
        mAdScenario = mScenario != null ? mScenario : TriggerScenariosConfig.ScenariosTag.COLD_START;
        ApplicationHelper helper = ApplicationHelper.getInstance();
        if (mScenario == null && helper != null && helper.getCurrentActivity() != null) {
            mAdScenario = helper.getCurrentActivity().getClass().getSimpleName();
        }
    }

    /**
     * A splash was shown in the current scene.
     */
    public void appendScenariosNum(ADTYPE type) {
        String scenario = mAdScenario != null ? mAdScenario : TriggerScenariosConfig.ScenariosTag.COLD_START;
        String key = dayKey(scenario);
        Integer num = mShownNum.get(key);
        mShownNum.put(key, num == null ? 1 : num + 1);
    }

    public void clearScenarios(ADTYPE type) {
        mAdScenario = null;
    }

    public void setAdExposing(boolean exposing) {
        mAdExposing = exposing;
    }

    public void setFinished(boolean finished) {
        mFinished = finished;
        if (!finished) {
            mScenario = null;
        }
    }

    public boolean isFinished() {
        return mFinished;
    }

    /**
     * The push click waits until the hot splash has been decided or closed.
     */
    public void setListener(ScenariosListener listener) {
        mListener = listener;
        mHandler.postDelayed(() -> {
            if (mListener == listener) {
                debugLog("scenario listener timeout");
                mAdExposing = false;
                checkPushHotSplashListener();
            }
        }, LISTENER_TIMEOUT);
    }

    /**
     * Runs the waiting push click once no splash is on screen.
     */
    public void checkPushHotSplashListener() {
        if (mAdExposing) {
            return;
        }
        mFinished = true;
        mScenario = null;
        ScenariosListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onScenariosFinished();
        }
    }

    public void debugLog(String msg) {
        JALog.d(TAG, () -> msg);
    }
}
