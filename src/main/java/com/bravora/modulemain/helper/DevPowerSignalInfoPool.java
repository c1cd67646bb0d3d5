/*
 * Keeps a process-wide, per-device cache of a power value and a signal value, keyed by device ID
 * in a concurrent map. Each value carries the tag of the source that wrote it, and writes follow a
 * priority rule: a BLE-tagged write always replaces the stored value, while any other tag only
 * fills a value that is still negative (unset). Reads return -1 for an empty ID, an unknown device
 * or, if requested, a value not last written by BLE. The class also holds plain static counters
 * and play-signal fields, which are read and written through simple accessors and reset by
 * cleanPlaySignalData.
 */
package com.bravora.modulemain.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DevPowerSignalInfoPool {

    public static final String CACHE_TAG_BLE = "BLE";
    public static final String CACHE_TAG_ALI_LOG = "ali_log";

    /**
     * A null power or signal leaves that half untouched. Each non-null value goes through its own
     * priority rule, so one call can update power yet be refused for signal.
     */
    public static void updateDeviceInfo(String deviceID, Integer powerValue, String powerUpdateTag,  Integer signalValue, String signalUpdateTag) {
        if (powerValue != null) {
            updateDevicePowerInfo(deviceID, powerValue, powerUpdateTag);
        }
        if (signalValue != null) {
            updateDeviceSignalInfo(deviceID, signalValue, signalUpdateTag);
        }
    }

    /**
     * For example, with 80 stored from "ali_log", a later "ali_log" write of 60 is ignored, but a
     * BLE write of 60 replaces it and refreshes the timestamp. Existing entries are changed in
     * place without locking.
     */
    public static void updateDevicePowerInfo(String devID, float powerValue, String updateTag) {
        if (TextUtils.isEmpty(devID)) return;

        DevPowerSignalInfo info = _cache.get(devID);
        if (info == null) {
            info = new DevPowerSignalInfo();
            info.deviceID = devID;
            info.powerValue = powerValue;
            info.powerUpdateTag = updateTag;
            info.powerUpdateTime = System.currentTimeMillis();
            // If another thread inserted an entry first, the fresh object is discarded. The call
            // then repeats against the winner, where it falls into the priority branch below.
            if (_cache.putIfAbsent(devID, info) != null) updateDevicePowerInfo(devID, powerValue, updateTag);
        } else if (TextUtils.equals(updateTag, CACHE_TAG_BLE) || info.powerValue < 0) {
            info.powerValue = powerValue;
            info.powerUpdateTag = updateTag;
            info.powerUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * When the stored power value was taken (ms), 0 when none is stored.
     */
    public static long getDevicePowerUpdateTime(String devID) {
        DevPowerSignalInfo info = TextUtils.isEmpty(devID) ? null : _cache.get(devID);
        return info == null ? 0 : info.powerUpdateTime;
    }

    /**
     * A -1 result is ambiguous: it covers a missing entry and also an entry created only by a
     * signal update, whose power keeps its -1 default.
     */
    public static float getDevicePower(String devID) {
        if (TextUtils.isEmpty(devID)) return -1;

        DevPowerSignalInfo info = _cache.get(devID);
        if (info == null) return  -1;

        return info.powerValue;
    }

    public static float getDevicePower(String devID, boolean onlyAcceptBLECache) {
        if (TextUtils.isEmpty(devID)) return -1;

        DevPowerSignalInfo info = _cache.get(devID);
        if (info == null) return  -1;
        // For example, a value of 55 written by "ali_log" is reported as -1 here when the caller
        // demands BLE data.
        if (onlyAcceptBLECache && !TextUtils.equals(info.powerUpdateTag, CACHE_TAG_BLE)) return -1;

        return info.powerValue;
    }

    /**
     * Follows the same create-or-prioritise rule as the power update, but no timestamp is kept for
     * signal.
     */
    public static void updateDeviceSignalInfo(String devID, int signalValue, String updateTag) {
        if (TextUtils.isEmpty(devID)) return;

        DevPowerSignalInfo info = _cache.get(devID);
        if (info == null) {
            info = new DevPowerSignalInfo();
            info.deviceID = devID;
            info.signalValue = signalValue;
            info.signalUpdateTag = updateTag;
            // This repeats the call after losing an insertion race, so the update is judged
            // against the entry that won.
            if (_cache.putIfAbsent(devID, info) != null) updateDeviceSignalInfo(devID, signalValue, updateTag);
        } else if (TextUtils.equals(updateTag, CACHE_TAG_BLE) || info.signalValue < 0) {
            info.signalValue = signalValue;
            info.signalUpdateTag = updateTag;
        }
    }

    public static int getDeviceSignal(String devID) {
        if (TextUtils.isEmpty(devID)) return -1;

        DevPowerSignalInfo info = _cache.get(devID);
        if (info == null) return -1;

        return info.signalValue;
    }

    public static int getDeviceSignal(String devID, boolean onlyAcceptBLECache) {
        if (TextUtils.isEmpty(devID)) return -1;

        DevPowerSignalInfo info = _cache.get(devID);
        if (info == null) return -1;
        // Only the tag of the last accepted signal write is checked; the power tag has no effect
        // here.
        if (onlyAcceptBLECache && !TextUtils.equals(info.signalUpdateTag, CACHE_TAG_BLE)) return -1;

        return info.signalValue;
    }
    
    /**
     * The -1 defaults mark a value as unset. That is what lets a non-BLE source write it once
     * before BLE takes priority.
     */
    private static class DevPowerSignalInfo {
        String deviceID;

        float powerValue = -1;
        String powerUpdateTag;
        /**
         * This stays 0 until the first accepted power write, which getDevicePowerUpdateTime
         * reports as "none stored".
         */
        long powerUpdateTime;

        int signalValue = -1;
        String signalUpdateTag;
    }

    /**
     * Entries are never removed; they live for the process and are mutated after insertion.
     */
    private final static ConcurrentHashMap<String, DevPowerSignalInfo> _cache = new ConcurrentHashMap<>();

    // 连续帮助点击处理
    private static int sCardClickWeakHelpCnt                = 0;        // 连续帮助点击数量(卡片)
    private static int sPreviewClickWeakHelpCnt             = 0;        // 连续帮助点击数量(预览页)

    /**
     * Restores all four play-signal fields to their initial values. It replaces the description
     * list with a new one instead of clearing the old list.
     */
    public static void cleanPlaySignalData() {
        sPlaySignalValue = 0;
        sPlaySignalType = 0;
        sPlaySignalMsg = "";
        sPlaySignalDescArr = new ArrayList<>();
    }

    /**
     * Passing true resets the count to 0; false adds one. The counter is a plain static int with
     * no synchronization.
     */
    public static void addCardClickWeakHelpCnt(boolean clean) {
        if (clean) {
            sCardClickWeakHelpCnt = 0;
        } else {
            sCardClickWeakHelpCnt++;
        }
    }

    public static void addPreviewClickWeakHelpCnt(boolean clean) {
        if (clean) {
            sPreviewClickWeakHelpCnt = 0;
        } else {
            sPreviewClickWeakHelpCnt++;
        }
    }

    public static int getCardClickWeakHelpCnt() {
        return sCardClickWeakHelpCnt;
    }

    public static int getPreviewClickWeakHelpCnt() {
        return sPreviewClickWeakHelpCnt;
    }

    private static List<String> sPlaySignalDescArr          = new ArrayList<>();        // 连接信号描述
    private static int sPlaySignalType                      = 0;                        // 卡顿源最高占比类型
    private static String sPlaySignalMsg                    = "";                       // 卡顿源最高占比描述
    private static int sPlaySignalValue                     = 0;                        // 信号质量值

    public static String getsPlaySignalMsg() {
        return sPlaySignalMsg;
    }

    public static int getsPlaySignalType() {
        return sPlaySignalType;
    }

    public static int getsPlaySignalValue() {
        return sPlaySignalValue;
    }

    /**
     * These setters store into shared static fields, so the last caller wins and values persist
     * until cleanPlaySignalData runs.
     */
    public static void setsPlaySignalMsg(String sPlaySignalMsg) {
        DevPowerSignalInfoPool.sPlaySignalMsg = sPlaySignalMsg;
    }

    public static void setsPlaySignalType(int sPlaySignalType) {
        DevPowerSignalInfoPool.sPlaySignalType = sPlaySignalType;
    }

    public static void setsPlaySignalValue(int sPlaySignalValue) {
        DevPowerSignalInfoPool.sPlaySignalValue = sPlaySignalValue;
    }
}
