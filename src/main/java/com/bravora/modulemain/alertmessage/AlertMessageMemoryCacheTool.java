/*
 * Process-wide singleton holding alert message lists per date string; synchronized methods let
 * several threads merge into and read the shared map.
 */
package com.bravora.modulemain.alertmessage;

import com.dalvafen.http.pojo.message.AlertMessageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单设备模式下按日期(yyyy-MM-dd)缓存已加载的告警消息
 */
public class AlertMessageMemoryCacheTool {

    private static final AlertMessageMemoryCacheTool sInstance = new AlertMessageMemoryCacheTool();

    private final Map<String, List<AlertMessageList>> mCache = new HashMap<>();

    public static AlertMessageMemoryCacheTool getInstance() {
        return sInstance;
    }

    public synchronized void mergeDataIntoCache(String date, List<AlertMessageList> lists) {
        // A null date or a null list is ignored.
        if (date == null || lists == null) {
            return;
        }
        List<AlertMessageList> cached = mCache.get(date);
        if (cached == null) {
            cached = new ArrayList<>();
            mCache.put(date, cached);
        }
        for (AlertMessageList list : lists) {
            // Duplicates are detected with equals, so merging [A, B] and then [B, C] leaves [A, B,
            // C].
            if (!cached.contains(list)) {
                cached.add(list);
            }
        }
    }

    public synchronized List<AlertMessageList> getCache(String date) {
        List<AlertMessageList> cached = mCache.get(date);
        // Returns a copy, or a new empty list for an unknown date, so callers can change it
        // without touching the cache.
        return cached == null ? new ArrayList<>() : new ArrayList<>(cached);
    }

    public synchronized void clear() {
        mCache.clear();
    }
}
