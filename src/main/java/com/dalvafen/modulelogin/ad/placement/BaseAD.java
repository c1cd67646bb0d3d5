/*
 * Base for ad placements that passes configuration and lifecycle work to an IADPlatform and adds
 * placement lookups, a main-thread Handler and request-id generation. The constructor builds an
 * ADLogCollector from the subclass's getPosition() and getAdTypeLog(). Every getPlacement*
 * accessor queries the platform with a key built from the ad type's name and logs the answer under
 * the ADFac tag. Lifecycle hooks are forwarded to the platform or update the stored context.
 * mListener, mRule, the log collector and the expose-cache flag are state that subclasses read and
 * write.
 */
package com.dalvafen.modulelogin.ad.placement;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.PhoneUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.bussiness.ad.IADRule;
import com.dalvafen.http.log.collector.ADLogCollector;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.modulelogin.ad.bean.RewardVideSkipAdCache;
import com.bravora.commonutils.cache.UserCache;

import java.util.List;
import java.util.Map;

public abstract class BaseAD implements IAD {
    protected static final int NETWORK_FROM_ID_OF_ADMOB = 2;
    protected static final int NETWORK_FROM_ID_OF_VIVO = 100510;
    public final static String AD_FAILED_NOT_ALLOW_SHOW = "不允许展示";

    /**
     * Created on the first getHandler() call and null until then.
     */
    private Handler mHandler;
    /**
     * BaseAD only stores this flag; subclasses set and clear it around their load and show steps.
     */
    private boolean mExposeCache;
    protected final IADPlatform mPlatform;
    protected Context mContext;
    /**
     * Stays null until setAdListener is called, so every caller of the listener must null-check
     * it.
     */
    public AdListener mListener;

    protected ADLogCollector mADLogCollector;
    protected IADRule mRule;
    /**
     * Optional override set by setUnitId; when non-empty it takes priority over the platform
     * lookup in getPlacementId.
     */
    private String unitId;

    public abstract ADTYPE getAdType();

    public BaseAD(Context context, IADPlatform platform) {
        mContext = context;
        mPlatform = platform;
        // getPosition() and getAdTypeLog() are abstract and run here, during super-construction,
        // so overrides must not depend on subclass fields, which still hold their default values.
        mADLogCollector = new ADLogger(getPosition());
        mADLogCollector.adType(getAdTypeLog());
        mADLogCollector.type(platform.getLogTye());
        mADLogCollector.Area(0);
    }

    /** Milliseconds since the given stamp, or 0 while the stamp is unset (0). */
    protected static long elapsedSince(long stamp) {
        // A stamp taken 1500 ms ago gives 1500, and a stamp reset to 0 gives 0 instead of the
        // whole epoch time.
        return stamp > 0 ? System.currentTimeMillis() - stamp : 0;
    }

    protected abstract int getAdTypeLog();

    protected abstract int getPosition();

    @Override
    public void syncAdConfiguration() {
        mPlatform.syncAdConfiguration();
    }

    @Override
    public void onCreate(Context context, Bundle savedInstanceState) {
        updateContext(context);
    }

    @Override
    public void attachBaseContext(Context base) {
        mPlatform.attachBase(base);
    }

    @Override
    public void onApplicationCreate(Application application) {
        // 华为且 SDK <= 27 时不初始化
        if (PhoneUtil.isHuaWei() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return;
        }
        // Because of the early return above, the platform is never initialised on the excluded
        // devices.
        mPlatform.init(application);
    }

    @Override
    public int getType() {
        return mPlatform.getExposureType();
    }

    @Override
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    private String getPlacementKey() {
        // Key used for every per-placement lookup: the ad type's name followed by an underscore,
        // so a name X gives X_.
        return getAdType().getName() + "_";
    }

    public String getPlacementId() {
        // A non-empty unitId wins; an empty or null one falls through to the platform lookup by
        // key.
        if (!TextUtils.isEmpty(unitId)) {
            JALog.d("ADFac", () -> getClass().getSimpleName() + "修正后 getPlacementId: " + unitId);
            return unitId;
        }
        // Whatever the platform holds for the key, null included, is returned unchanged.
        String id = mPlatform.getPlacementByName(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementId: " + id);

        return id;
    }

    public final String getSplashSource() {
        String splashSource = mPlatform.getSplashSource();
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getSplashSource: " + splashSource);
        return splashSource;
    }

    public final String getPlacementIcon() {
        String icon = mPlatform.getPlacementIcon(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementIcon: " + icon);
        return icon;
    }

    public final  String getPlacementUrl(){
        String url = mPlatform.getPlacementUrl(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementUrl: " + url);
        return url;
    }

    public final int getPlacementTimeInterval() {
        int timeInterval = mPlatform.getPlacementTimeInterval(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementTimeInterval: " + timeInterval);
        return timeInterval;
    }

    public final int getPlacementLimitNum() {
        int num = mPlatform.getPlacementLimitNum(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementLimitNum: " + num);
        return num;
    }

    public final int getPlacementEcpm() {
        int ecpm = mPlatform.getPlacementEcpm(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementEcpm: " + ecpm);
        return ecpm;
    }

    public final int getPlacementViewSize() {
        // The logging lambda below can capture only effectively final locals, so the reassigned
        // viewSize is copied into finalViewSize first.
        int viewSize=0;
        // Only the NATIVE type uses the native size; every other type, interstitial included, uses
        // the alarm-native size.
        if (ADTYPE.NATIVE == getAdType()) {
            viewSize = mPlatform.getNativeSize();
        } else {
            viewSize = mPlatform.getAlarmNativeSize();
        }
        int finalViewSize = viewSize;
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementViewSize: " + finalViewSize);
        return viewSize;
    }

    public final int getPlacementNoDeviceGet() {
        int num = mPlatform.getPlacementNoDeviceGet(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementNoDeviceGet: " + num);
        return num;
    }

    public final int getPlacementPayCloudGet() {
        int num = mPlatform.getPlacementPayCloudGet(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementPayCloudGet: " + num);
        return num;
    }

    public final Map<String, Integer> getPlacementDevInBlackList() {
        Map<String, Integer> num = mPlatform.getPlacementDevInBlackList(getPlacementKey());
        // JSON conversion happens inside the log lambda and is guarded, so a null map logs as
        // null.
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementBlackList: " + (num == null ? null : JsonUtils.toJson(num)));
        return num;
    }

    public final List<String> getPlacementBlackList() {
        List<String> num = mPlatform.getPlacementBlackList(getPlacementKey());
        JALog.d("ADFac", () -> getClass().getSimpleName() + " getPlacementBlackList: " + (num == null ? null : num.toString()));
        return num;
    }


    protected final Context getContext() {
        return mContext;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void updateContext(Context newContext) {
        // A null context is ignored, so the last non-null context is kept.
        if (newContext != null) {
            this.mContext = newContext;
        }
    }

    @Override
    public final void setAdListener(AdListener listener) {
        mListener = listener;
    }

    protected final Handler getHandler() {
        if (mHandler == null) {
            // The Handler is bound to the main looper, so posted work runs on the UI thread
            // whatever the calling thread is.
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    protected boolean isExposeCache() {
        return mExposeCache;
    }

    protected void setExposeCache(boolean expose) {
        mExposeCache = expose;
    }

    protected String requestId() {
        String accessToken = UserCache.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            // Keeps only the part of the token after the last '-' and appends the current millis,
            // so a token a-b-123 gives 123-<millis>. With no '-', lastIndexOf is -1 and the whole
            // token is used.
            return accessToken.substring(accessToken.lastIndexOf('-') + 1) + "-" + System.currentTimeMillis();
        } else {
            // Without a token the id is only the current millis, so two calls in the same
            // millisecond give the same id.
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * 记录展示广告的 ecpm
     */
    protected void performShownEcpm(double ecpm) {
        // BaseAD itself never calls this; subclasses use it to add a shown ecpm to
        // RewardVideSkipAdCache.
        RewardVideSkipAdCache.structure().addEcpm(ecpm);
    }
}
