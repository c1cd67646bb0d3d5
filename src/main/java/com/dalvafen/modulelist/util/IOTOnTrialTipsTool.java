/*
 * Holds on-trial records for 4G packages and IoT cards in one map. By the getter parameters, the
 * keys are device UIDs for package data and card ICCIDs for card data. Each record is loaded from
 * SharedPreferences on its first read, and getters return 0 when it is neither in memory nor on
 * disk. addCache changes memory only: saveLocalCache writes a record to disk, and pushWithPack or
 * pushWithCard announce a change. Tip counting and timeout flags are held in memory only and are
 * never saved.
 */
package com.dalvafen.modulelist.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.dalvafen.modulelist.ModuleList;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 4G 试用套餐/物联网卡的试用信息: 内存缓存 + 本地保存, 变化时通过 LiveDataBus 通知
 */
public class IOTOnTrialTipsTool {
    /**
     * LiveDataBus channel names. Each posted value is the UID or ICCID whose record changed.
     */
    public static final String KEY_PACK_CHANGED = "iot_on_trial_pack_changed";
    public static final String KEY_CARD_CHANGED = "iot_on_trial_card_changed";
    private static final String SP_NAME = "iot_on_trial";

    /**
     * volatile so that the double-checked locking in getDefault publishes a fully built instance.
     */
    private static volatile IOTOnTrialTipsTool sDefault;
    private final Map<String, OnTrialCacheBean> mCache = new HashMap<>();
    private final Map<String, Boolean> mTimeCounting = new HashMap<>();
    private final Map<String, Boolean> mTimeOutTags = new HashMap<>();
    private final Gson mGson = new Gson();

    public static IOTOnTrialTipsTool getDefault() {
        if (sDefault == null) {
            synchronized (IOTOnTrialTipsTool.class) {
                if (sDefault == null) sDefault = new IOTOnTrialTipsTool();
            }
        }
        return sDefault;
    }

    private SharedPreferences sp() {
        // Every call goes through the module context and uses the same preferences name.
        return ModuleList.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private synchronized OnTrialCacheBean get(String key) {
        OnTrialCacheBean bean = mCache.get(key);
        // Reads through to disk. A memory miss loads the record and caches it. A null key skips
        // the disk, and a record missing from both places stays uncached, so later calls try the
        // disk again.
        if (bean == null && key != null) {
            bean = loadLocalCache(key);
            if (bean != null) mCache.put(key, bean);
        }
        return bean;
    }

    public synchronized void addCache(String key, OnTrialCacheBean bean) {
        mCache.put(key, bean);
    }

    public long getStartTime(String uid) {
        OnTrialCacheBean bean = get(uid);
        return bean == null ? 0 : bean.getStartTime();
    }

    public long getStopTime(String uid) {
        OnTrialCacheBean bean = get(uid);
        return bean == null ? 0 : bean.getStopTime();
    }

    public int getPackageTotalTimes(String uid) {
        OnTrialCacheBean bean = get(uid);
        return bean == null ? 0 : bean.getPackageTotalTimes();
    }

    public int getPackageUseTimes(String uid) {
        OnTrialCacheBean bean = get(uid);
        return bean == null ? 0 : bean.getPackageUseTimes();
    }

    public long getPackageEndTimes(String uid) {
        OnTrialCacheBean bean = get(uid);
        return bean == null ? 0 : bean.getPackageEndTimes();
    }

    public int getCardTotalTimes(String iccid) {
        OnTrialCacheBean bean = get(iccid);
        return bean == null ? 0 : bean.getIotCardTotalTimes();
    }

    public int getCardUseTimes(String iccid) {
        OnTrialCacheBean bean = get(iccid);
        return bean == null ? 0 : bean.getIotCardUseTimes();
    }

    public long getCardEndTimes(String iccid) {
        OnTrialCacheBean bean = get(iccid);
        return bean == null ? 0 : bean.getIotCardEndTimes();
    }

    public void pushWithPack(String uid) {
        // The event carries only the key, and listeners read the values back through the getters.
        LiveDataBus.getInstance().with(KEY_PACK_CHANGED, String.class).postValue(uid);
    }

    public void pushWithCard(String iccid) {
        LiveDataBus.getInstance().with(KEY_CARD_CHANGED, String.class).postValue(iccid);
    }

    public void saveLocalCache(String key) {
        OnTrialCacheBean bean;
        // Only the map lookup holds the lock. Serializing and writing happen outside it, and
        // nothing is written when memory has no record for the key.
        synchronized (this) {
            bean = mCache.get(key);
        }
        if (bean != null) saveLocalCache(key, mGson.toJson(bean));
    }

    public void saveLocalCache(String key, String json) {
        // apply writes to disk asynchronously, but loadLocalCache in this process reads the new
        // value right away.
        sp().edit().putString(key, json).apply();
    }

    public OnTrialCacheBean loadLocalCache(String key) {
        String json = sp().getString(key, null);
        // A missing or empty string gives null. Any other string is parsed by Gson into a bean.
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, OnTrialCacheBean.class);
    }

    public synchronized void deleteLocalCache(String key) {
        // Removes both the memory and the disk copy, so the next reads return 0.
        mCache.remove(key);
        sp().edit().remove(key).apply();
    }

    /**
     * 试用提示的计时状态(如预览跳回放时暂停计时)
     */
    public synchronized void setTipsTimeCounting(String tag, boolean counting) {
        mTimeCounting.put(tag, counting);
    }

    public synchronized void setTipsTimeOutTag(String tag, boolean timeout) {
        mTimeOutTags.put(tag, timeout);
    }

    public synchronized boolean getTipsTimeOutTag(String tag, boolean def) {
        Boolean v = mTimeOutTags.get(tag);
        // def is used only when this tag has never been set.
        return v == null ? def : v;
    }

    /**
     * Gson saves and loads these fields by name, so a field absent from stored JSON loads as 0 or
     * null.
     */
    public static class OnTrialCacheBean {
        private long startTime, stopTime;
        private int packageTotalTimes, packageUseTimes, packageCanUseCnt;
        private long packageEndTimes;
        private String packageOrderId;
        private int iotCardTotalTimes, iotCardUseTimes, iotCardCanUseCnt;
        private long iotCardEndTimes;

        public long getStartTime() { return startTime; }
        public void setStartTime(long startTime) { this.startTime = startTime; }
        public long getStopTime() { return stopTime; }
        public void setStopTime(long stopTime) { this.stopTime = stopTime; }
        public int getPackageTotalTimes() { return packageTotalTimes; }
        public void setPackageTotalTimes(int times) { this.packageTotalTimes = times; }
        public int getPackageUseTimes() { return packageUseTimes; }
        public void setPackageUseTimes(int times) { this.packageUseTimes = times; }
        public int getPackageCanUseCnt() { return packageCanUseCnt; }
        public void setPackageCanUseCnt(int count) { this.packageCanUseCnt = count; }
        public long getPackageEndTimes() { return packageEndTimes; }
        public void setPackageEndTimes(long time) { this.packageEndTimes = time; }
        public String getPackageOrderId() { return packageOrderId; }
        public void setPackageOrderId(String orderId) { this.packageOrderId = orderId; }
        public int getIotCardTotalTimes() { return iotCardTotalTimes; }
        public void setIotCardTotalTimes(int times) { this.iotCardTotalTimes = times; }
        public int getIotCardUseTimes() { return iotCardUseTimes; }
        public void setIotCardUseTimes(int times) { this.iotCardUseTimes = times; }
        public int getIotCardCanUseCnt() { return iotCardCanUseCnt; }
        public void setIotCardCanUseCnt(int count) { this.iotCardCanUseCnt = count; }
        public long getIotCardEndTimes() { return iotCardEndTimes; }
        public void setIotCardEndTimes(long time) { this.iotCardEndTimes = time; }
    }
}
