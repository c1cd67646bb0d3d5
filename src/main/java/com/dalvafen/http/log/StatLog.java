/*
 * Collects key-value pairs in insertion order and sends them as one ANS-only AppUseEvent. The
 * event name is passed as both constructor arguments.
 */
package com.dalvafen.http.log;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.base.ReportConstant;
import com.nordatra.base.report.event.AppUseEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ANS统计事件
 */
public class StatLog {
    private final String mEvent;
    private final Map<String, Object> mStatMap = new LinkedHashMap<>();

    public StatLog(String event) {
        mEvent = event;
    }

    public StatLog putStatItem(String key, Object value) {
        // A later value for the same key replaces the earlier one.
        mStatMap.put(key, value);
        return this;
    }

    public StatLog putStatMap(Map<String, ?> map) {
        if (map != null) {
            // A null map is ignored.
            mStatMap.putAll(map);
        }
        return this;
    }

    /**
     * Each call sends the current map, so calling upload again repeats the event.
     */
    public void upload() {
        AppUseEvent event = new AppUseEvent(mEvent, mEvent);
        event.setPlatform(ReportConstant.Platform.ANS);
        event.addAll(mStatMap);
        JAReporter.report(event);
    }
}
