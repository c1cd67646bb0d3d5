/*
 * A singleton that records when a device's page is entered and, on leaving, logs how long it
 * stayed. Entries are keyed by device ID and source joined with an underscore. The channel
 * therefore plays no part, and a second enter for the same pair replaces the first time.
 */
package com.bravora.modulemain.manager;

import android.os.SystemClock;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.log.JALog;

import java.util.HashMap;
import java.util.Map;

/**
 * 4G设备在各页面停留期间的流量统计: 记录进入与离开页面的时间
 */
public class DataTrafficManager {
    private static final String TAG = "DataTrafficManager";
    private static final DataTrafficManager INSTANCE = new DataTrafficManager();

    private final Map<String, Long> mEnterTimes = new HashMap<>();

    public static DataTrafficManager getInstance() {
        return INSTANCE;
    }

    /**
     * 只统计使用4G卡的设备
     */
    public static boolean isSupportUploadDataTraffic(DeviceWrapper wrapper, int channel) {
        // The channel argument is not consulted; support depends on the LTE helper alone.
        return wrapper != null && wrapper.getLTE() != null && wrapper.getLTE().isSupport();
    }

    public synchronized void enterPage(String uid, int channel, String source) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not distort durations.
        // Example: entered at 10000 and left at 12500 logs stay 2500ms.
        mEnterTimes.put(uid + "_" + source, SystemClock.elapsedRealtime());
    }

    public synchronized void leavePage(String uid, String source) {
        // Removing the entry means that a second leave, or a leave without an enter, logs nothing.
        Long enter = mEnterTimes.remove(uid + "_" + source);
        if (enter != null) {
            JALog.i(TAG, source + " " + uid + " stay " + (SystemClock.elapsedRealtime() - enter) + "ms");
        }
    }
}
