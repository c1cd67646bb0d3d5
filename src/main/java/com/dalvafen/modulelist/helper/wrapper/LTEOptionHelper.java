/*
 * Answers 4G questions for one device from two sources: fields under the LTE key of the device
 * options (ICCID, package type, trial counts), and a SimCardInfo fetched from the IoT server by
 * ICCID in checkMobileTraffic. Trial uses made locally are subtracted from the device-reported
 * counts until syncFreeUseInfo refreshes the options. The bought-package list is set from outside
 * and pruned by stop time. Asynchronous results go to a CommandResultListener keyed by the device
 * UID.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.business.EseeIOTApi;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.pojo.device.SimCardInfo;

import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 从设备 LTE 选项读取卡与套餐信息, 套餐列表由服务器查询后写入
 */
public class LTEOptionHelper implements LTEAPI {
    /**
     * Name of the options object that holds every LTE field read here.
     */
    private static final String LTE = "LTE";
    private final DeviceWrapper mWrapper;
    /**
     * Guarded by its own monitor; readers get copies.
     */
    private final List<PackageListInfo> mBoughtPackages = new ArrayList<>();
    /** trial plays used since the device last reported its counts */
    private int mUsedPackCnt;
    private int mUsedCardCnt;

    public LTEOptionHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    private Object opt(String key) {
        Options options = mWrapper.getDevice().getOptions();
        // Options are fetched on every call, so values from a refreshed session are picked up.
        return options.optObject(LTE, key);
    }

    private long num(String key, long def) {
        Object v = opt(key);
        // Anything that is not a Number, including an absent key, gives the default; fractional
        // values are truncated.
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    private Boolean bool(String key) {
        Object v = opt(key);
        if (v instanceof Boolean) return (Boolean) v;
        // Numeric flags count as true when non-zero.
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        // Null means unknown; callers wrapping this in Boolean.TRUE.equals treat unknown as false.
        return null;
    }

    @Override
    public boolean isSupport() {
        // Supported when the LTE object exists or an ICCID string is present.
        return mWrapper.getDevice().getOptions().optObject(LTE) != null || !TextUtils.isEmpty(getICCID());
    }

    @Override
    public String getICCID() {
        Object v = opt("ICCID");
        return v instanceof String ? (String) v : null;
    }

    @Override
    public int getPackageType() {
        // Returns -1 when not reported. Type 2 is handled as the trial package throughout this
        // class.
        return (int) num("PackageType", -1);
    }

    @Override
    public String getPackageName() {
        Object v = opt("PackageName");
        return v instanceof String ? (String) v : "";
    }

    @Override
    public long getPackageStartTime() {
        return num("PackageStartTime", 0);
    }

    @Override
    public long getPackageStopTime() {
        return num("PackageStopTime", 0);
    }

    @Override
    public boolean hasKnowPackageStopTime() {
        return getPackageStopTime() > 0;
    }

    @Override
    public int getPackageTotalCnt() {
        return (int) num("PackageTotalCnt", 0);
    }

    @Override
    public int getPackageCanUseCnt() {
        // If the device reports 3 uses left and two were used locally, this gives 1; it never
        // drops below 0.
        return Math.max(0, (int) num("PackageCanUseCnt", 0) - mUsedPackCnt);
    }

    @Override
    public long getPackageUseOverTime() {
        return num("PackageUseOverTime", 0);
    }

    @Override
    public String getPackageOrderId() {
        Object v = opt("PackageOrderId");
        return v instanceof String ? (String) v : null;
    }

    @Override
    public int getCardTotalCnt() {
        return (int) num("CardTotalCnt", 0);
    }

    @Override
    public int getCardCanUseCnt() {
        return Math.max(0, (int) num("CardCanUseCnt", 0) - mUsedCardCnt);
    }

    @Override
    public long getCardUseOverTime() {
        return num("CardUseOverTime", 0);
    }

    @Override
    public boolean isMaybeTrialStop() {
        // A trial is treated as possibly stopped when no uses remain or a known stop time, in
        // seconds, is already past.
        return getPackageType() == 2 && (getPackageCanUseCnt() <= 0
                || (hasKnowPackageStopTime() && getPackageStopTime() * 1000 < System.currentTimeMillis()));
    }

    public void setBoughtPackages(List<PackageListInfo> list) {
        // Replaces the list under the lock; null leaves it empty.
        synchronized (mBoughtPackages) {
            mBoughtPackages.clear();
            if (list != null) mBoughtPackages.addAll(list);
        }
    }

    @Override
    public List<PackageListInfo> getCurrentBoughtPackageList(boolean valid) {
        synchronized (mBoughtPackages) {
            // The valid flag is not read; the full list is copied.
            return new ArrayList<>(mBoughtPackages);
        }
    }

    @Override
    public void decrementPackCanUseCnt(boolean card) {
        if (card) {
            // These local counts only grow until syncFreeUseInfo resets them.
            mUsedCardCnt++;
        } else {
            mUsedPackCnt++;
        }
    }

    @Override
    public int getIOTOnTrialPlayOnce() {
        return (int) num("OnTrialPlayOnce", -1);
    }

    @Override
    public String getOnTrailPackName() {
        // getPackageName never returns null, so for a trial-type device this returns the device's
        // name even when it is empty.
        if (getPackageType() == 2 && getPackageName() != null) {
            return getPackageName();
        }
        // Otherwise takes the name of the first bought trial package, or "" when there is none.
        for (PackageListInfo info : getCurrentBoughtPackageList(true)) {
            if (info != null && info.getPackageType() == 2 && info.getPackageName() != null) {
                return info.getPackageName();
            }
        }
        return "";
    }

    @Override
    public boolean hasCanUsePackAfterOnTrial() {
        // True when the device is not on a trial package and at least one bought package is
        // stored.
        return getPackageType() != 2 && !getCurrentBoughtPackageList(true).isEmpty();
    }

    @Override
    public Boolean isLimitTraffic() {
        return bool("LimitTraffic");
    }

    @Override
    public Boolean isOpenLimitTraffic() {
        return bool("OpenLimitTraffic");
    }

    @Override
    public boolean isLimitByUsingOtherCard() {
        // Unknown counts as false here and in the next two checks.
        return Boolean.TRUE.equals(bool("UsingOtherCard"));
    }

    @Override
    public boolean isPreSpeedLimited() {
        return Boolean.TRUE.equals(bool("PreSpeedLimited"));
    }

    @Override
    public boolean isCardStateException() {
        return Boolean.TRUE.equals(bool("CardStateException"));
    }

    // 4G卡与流量套餐: 服务器查询的卡信息, 未查询到时按无卡信息处理

    private SimCardInfo mSimCardInfo;
    /**
     * Guarded by its own monitor; getTelephoneCustomer returns a copy.
     */
    private final List<String> mTelephoneCustomer = new ArrayList<>();

    /**
     * Set by checkMobileTraffic on success. Passing null brings back the no-card-info answers of
     * the getters below.
     */
    public void setSimCardInfo(SimCardInfo info) {
        mSimCardInfo = info;
    }

    public void setTelephoneCustomer(List<String> tels) {
        synchronized (mTelephoneCustomer) {
            mTelephoneCustomer.clear();
            if (tels != null) mTelephoneCustomer.addAll(tels);
        }
    }

    @Override
    public int getSpChannel() {
        return mSimCardInfo == null ? 0 : mSimCardInfo.getSpChannel();
    }

    @Override
    public int getCardStatus() {
        return mSimCardInfo == null ? 0 : mSimCardInfo.getCardStatus();
    }

    @Override
    public SimCardInfo.TipsType getTipsType() {
        // NO_TIPS when no card info has been fetched.
        return mSimCardInfo == null ? SimCardInfo.TipsType.NO_TIPS : SimCardInfo.TipsType.get(mSimCardInfo.getTipsType());
    }

    @Override
    public boolean canRecharge() {
        return mSimCardInfo != null && mSimCardInfo.getCanRecharge() == 1;
    }

    /**
     * 卡状态 4: 卡被锁定(停机)
     */
    @Override
    public boolean isLockCard() {
        return getCardStatus() == 4;
    }

    @Override
    public boolean isOverseasSimCard() {
        // An empty country is not overseas; any country other than CN, in any letter case, is.
        return mSimCardInfo != null && !TextUtils.isEmpty(mSimCardInfo.getCountry()) && !"CN".equalsIgnoreCase(mSimCardInfo.getCountry());
    }

    @Override
    public boolean isUnlimited() {
        return mSimCardInfo != null && mSimCardInfo.getIsUnlimited() == 1;
    }

    @Override
    public boolean lifeTimePackage() {
        return mSimCardInfo != null && mSimCardInfo.getLifeTimePackage() == 1;
    }

    @Override
    public boolean hasPaidPackageType() {
        // Prefers the server's package type and falls back to the device option. Both -1 and trial
        // type 2 count as unpaid.
        int type = mSimCardInfo == null ? getPackageType() : mSimCardInfo.getPackageType();
        return type >= 0 && type != 2;
    }

    @Override
    public boolean hasValidPackageBoughtByTime() {
        long now = System.currentTimeMillis() / 1000;
        for (PackageListInfo info : getCurrentBoughtPackageList(true)) {
            // Only the first non-null package is looked at, and the answer comes from the card's
            // flow stop time: an unknown stop time (0) counts as valid.
            if (info != null) return getFlowStopTime() == 0 || getFlowStopTime() > now;
        }
        return false;
    }

    @Override
    public boolean hasKnowPackageTotalFlow() {
        return mSimCardInfo != null && mSimCardInfo.getTotalFlow() > 0;
    }

    /**
     * 有卡信息但总流量未知且不是无限流量卡
     */
    @Override
    public boolean isFlowPackageException() {
        // An exception means the card info reports a negative total flow and the card is not
        // unlimited.
        return mSimCardInfo != null && !isUnlimited() && mSimCardInfo.getTotalFlow() < 0;
    }

    @Override
    public boolean isNoFlow() {
        // Requires a known positive total, so unknown totals never report "no flow".
        return mSimCardInfo != null && !isUnlimited() && getAllFlow() > 0 && getLeftFlow() <= 0;
    }

    @Override
    public boolean isExpired() {
        long stop = getFlowStopTime();
        // The stop time is in seconds; 0 never counts as expired.
        return stop > 0 && stop * 1000 < System.currentTimeMillis();
    }

    @Override
    public long getFlowStopTime() {
        if (mSimCardInfo == null) return 0;
        // A positive display stop time takes precedence over the raw stop time.
        return mSimCardInfo.getShowStopTime() > 0 ? mSimCardInfo.getShowStopTime() : mSimCardInfo.getStopTime();
    }

    @Override
    public float getUsedFlow() {
        // Returns -1 without card info; getLeftFlow clamps that to 0.
        return mSimCardInfo == null ? -1f : mSimCardInfo.getUsedFlow();
    }

    @Override
    public float getUnUsedFlow() {
        return mSimCardInfo == null ? 0f : mSimCardInfo.getNotUsedFlow();
    }

    @Override
    public float getAllFlow() {
        return mSimCardInfo == null ? 0f : mSimCardInfo.getTotalFlow();
    }

    @Override
    public float getLeftFlow() {
        // Total 10 and used 3.5 give 6.5; used -1 (unknown) gives the full total.
        return Math.max(0f, getAllFlow() - Math.max(0f, getUsedFlow()));
    }

    /**
     * 套餐剩余天数(向上取整), 没有结束时间时为 0
     */
    @Override
    public int getLteRemainDay() {
        long stop = getFlowStopTime();
        if (stop <= 0) return 0;
        long left = stop * 1000 - System.currentTimeMillis();
        // Ceiling division on milliseconds. 25 hours left gives (90,000,000 + 86,399,999) /
        // 86,400,000 = 2 days.
        return left <= 0 ? 0 : (int) ((left + 86400000L - 1) / 86400000L);
    }

    /**
     * 套餐已过期的天数
     */
    @Override
    public int getLteExpiredDay() {
        long stop = getFlowStopTime();
        if (stop <= 0 || !isExpired()) return 0;
        // Floor division, so a stop time 25 hours ago gives 1 day.
        return (int) ((System.currentTimeMillis() - stop * 1000) / 86400000L);
    }

    @Override
    public List<PackageListInfo> getPackList(int channel) {
        // The channel is not used; every channel gets the same list.
        return getCurrentBoughtPackageList(true);
    }

    @Override
    public List<String> getTelephoneCustomer() {
        synchronized (mTelephoneCustomer) {
            return new ArrayList<>(mTelephoneCustomer);
        }
    }

    private SharedPreferences prefs() {
        // A single file for all devices; keys are suffixed with the UID to keep them apart.
        return ApplicationHelper.getInstance().getContext().getSharedPreferences("lte_option", Context.MODE_PRIVATE);
    }

    @Override
    public long getLteOptionCloseOrClickTime() {
        return prefs().getLong("close_or_click_" + mWrapper.getUID(), 0);
    }

    @Override
    public void saveLteOptionCloseOrClickTime() {
        // Stored in milliseconds.
        prefs().edit().putLong("close_or_click_" + mWrapper.getUID(), System.currentTimeMillis()).apply();
    }

    @Override
    public void trySaveData() {
        String iccid = getICCID();
        if (!TextUtils.isEmpty(iccid)) {
            // Saves the ICCID so checkMobileTraffic can still query after the options no longer
            // carry it.
            prefs().edit().putString("iccid_" + mWrapper.getUID(), iccid).apply();
        }
    }

    @Override
    public void checkMobileTraffic(CommandResultListener listener, boolean force) {
        String iccid = getICCID();
        if (TextUtils.isEmpty(iccid)) {
            // Falls back to the ICCID saved by trySaveData.
            iccid = prefs().getString("iccid_" + mWrapper.getUID(), null);
        }
        // Without an ICCID the listener gets -1. With card info already cached and force false, it
        // gets 0 without a request.
        if (TextUtils.isEmpty(iccid) || (!force && mSimCardInfo != null)) {
            if (listener != null) listener.onCommandResult(mWrapper.getUID(), TextUtils.isEmpty(iccid) ? -1 : 0, 0);
            return;
        }
        EseeIOTApi.getSimCardInfo(UserCache.getInstance().getAccessToken(), iccid, new IHttpObserver<SimCardInfo>() {
            @Override
            public void onHttpSuccess(String taskId, SimCardInfo result) {
                setSimCardInfo(result);
                if (listener != null) listener.onCommandResult(mWrapper.getUID(), 0, 0);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                // An error code of 0 becomes -1, so callers testing result < 0 see the failure.
                if (listener != null) listener.onCommandResult(mWrapper.getUID(), code == 0 ? -1 : code, 0);
            }
        });
    }

    @Override
    public void refreshLimitTrafficState(CommandResultListener listener) {
        // Re-reads the LTE section from the device with the password, connecting if needed and
        // closing the session when done.
        mWrapper.getDevice().getOptions().newGetSession()
                .usePassword()
                .closeAfterFinish()
                .autoConnect(true)
                .appendLTE()
                .addListener((device, handlerId, options, error) -> {
                    // Success goes in the third argument (0 when handlerId is 0, otherwise -1);
                    // the second is always 0. syncFreeUseInfo reads the third as its error.
                    if (listener != null) listener.onCommandResult(mWrapper.getUID(), 0, handlerId == 0 ? 0 : -1);
                }).commit();
    }

    private String rechargeGoTo(int type) {
        SimCardInfo.ReChargeBean bean = mSimCardInfo == null ? null : mSimCardInfo.getReChargeBean();
        // Returns the target only when the recharge bean's type equals the requested type,
        // otherwise null.
        return bean != null && bean.getType() == type ? bean.getGoTo() : null;
    }

    @Override
    public String getRechargeUrl() {
        return rechargeGoTo(1);
    }

    @Override
    public String getOfficialAccountRechargeUrl() {
        return rechargeGoTo(2);
    }

    @Override
    public boolean useEmbeddedBrowser2Recharge() {
        // Browser type 2 selects the embedded browser.
        return mSimCardInfo != null && mSimCardInfo.getReChargeBean() != null && mSimCardInfo.getReChargeBean().getBrowserType() == 2;
    }

    @Override
    public SimCardInfo.MiniProgramConfig getRechargeMiniProgram() {
        SimCardInfo.MiniProgramConfig config = mSimCardInfo == null ? null : mSimCardInfo.getMiniProgramConfig();
        // Null when the config is missing or has no inner config.
        return config == null || config.getConfig() == null ? null : config;
    }

    @Override
    public long getFlowStartTime() {
        return mSimCardInfo == null ? 0 : mSimCardInfo.getStartTime();
    }

    @Override
    public float getLeftFlowPercent() {
        float all = getAllFlow();
        // Returns 0 when the total is unknown; 6.5 left of 10 gives 0.65.
        return all <= 0 ? 0f : getLeftFlow() / all;
    }

    @Override
    public boolean isMaybeOnTrialOnCard() {
        // True when the device reported card trials and at least one remains after local uses are
        // subtracted.
        return getCardTotalCnt() > 0 && getCardCanUseCnt() > 0;
    }

    @Override
    public boolean containAutomaticRenewOrder() {
        // The automatic renewal flag comes only from the server's card info.
        return mSimCardInfo != null && mSimCardInfo.getAutomaticRenewalOrder() == 1;
    }

    private List<PackageListInfo> validByTime(List<PackageListInfo> list) {
        long now = System.currentTimeMillis() / 1000;
        List<PackageListInfo> valid = new ArrayList<>();
        for (PackageListInfo info : list) {
            // A stop time of 0 or less means no end, so the package is kept.
            if (info != null && (info.getStopTime() <= 0 || info.getStopTime() > now)) valid.add(info);
        }
        return valid;
    }

    @Override
    public void judgePackageListChange(boolean fixFromCache, CommandResultListener listener) {
        // Snapshot taken before any change, for comparison.
        List<PackageListInfo> before = getCurrentBoughtPackageList(true);
        if (fixFromCache) {
            List<PackageListInfo> valid = validByTime(before);
            setBoughtPackages(valid);
            // Prunes only locally and reports 1 when something was dropped, else 0.
            if (listener != null) listener.onCommandResult(mWrapper.getUID(), valid.size() != before.size() ? 1 : 0, 0);
            return;
        }
        queryValidPackageBoughtByTime((key, result, channel) -> {
            if (listener == null) return;
            // Negative results pass through. Otherwise reports 1 when the list changed across the
            // query, compared with List.equals and therefore with PackageListInfo equality.
            listener.onCommandResult(key, result < 0 ? result : (before.equals(getCurrentBoughtPackageList(true)) ? 0 : 1), channel);
        });
    }

    @Override
    public void queryValidPackageBoughtByTime(CommandResultListener listener) {
        // Forces a card-info fetch, which updates only the card info, then prunes the stored
        // packages by stop time and reports how many remain.
        checkMobileTraffic((key, result, channel) -> {
            if (result < 0) {
                if (listener != null) listener.onCommandResult(key, result, channel);
                return;
            }
            List<PackageListInfo> valid = validByTime(getCurrentBoughtPackageList(true));
            setBoughtPackages(valid);
            if (listener != null) listener.onCommandResult(key, valid.size(), channel);
        }, true);
    }

    @Override
    public void syncFreeUseInfo(boolean force, CommandResultListener listener) {
        // Without force and with no local uses, reports 0 without contacting the device.
        if (!force && mUsedPackCnt == 0 && mUsedCardCnt == 0) {
            if (listener != null) listener.onCommandResult(mWrapper.getUID(), 0, 0);
            return;
        }
        refreshLimitTrafficState((key, result, error) -> {
            if (error == 0) {
                // Local counts are cleared only after a successful refresh, so the counts from the
                // refreshed options are no longer reduced.
                mUsedPackCnt = 0;
                mUsedCardCnt = 0;
            }
            // Reports -1 on failure, 7 when the trial may have stopped, and 2 otherwise.
            if (listener != null) listener.onCommandResult(key, error != 0 ? -1 : (isMaybeTrialStop() ? 7 : 2), 0);
        });
    }

    @Override
    public void syncLimitTraffic2Device(CommandResultListener listener) {
        // Needs fetched card info; without it the listener gets -1 and nothing is sent.
        if (mSimCardInfo == null) {
            if (listener != null) listener.onCommandResult(mWrapper.getUID(), -1, 0);
            return;
        }
        // Writes both traffic flags from the card info into the device's LTE object as booleans.
        mWrapper.getDevice().getOptions().newSetSession()
                .usePassword()
                .closeAfterFinish()
                .set(LTE, new org.json.JSONObject(java.util.Map.of("LimitTraffic", mSimCardInfo.getIsLimitTraffic() == 1,
                        "OpenLimitTraffic", mSimCardInfo.getOpenLimitTraffic() == 1)))
                .addListener((device, handlerId, options, error) -> {
                    // Reports 0 when handlerId is 0, otherwise -1.
                    if (listener != null) listener.onCommandResult(mWrapper.getUID(), handlerId == 0 ? 0 : -1, 0);
                }).commit();
    }
}
