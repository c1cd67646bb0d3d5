/*
 * Builds one statistics event: the constructor fixes the event id, tag and logStore, the put
 * methods collect fields, and upload sends them as a LogStoreEvent on the ALI platform.
 */
package com.dalvafen.http.log.stat;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.base.ReportConstant;
import com.nordatra.base.report.event.LogStoreEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 阿里SLS统计事件：event为事件ID，tag为触发的控件/页面，category为logStore（默认appUse）
 */
public class NewAliStatLog {
    private final String mEvent;
    private final String mTag;
    private final String mCategory;
    /**
     * Keeps fields in the order they were put; a repeated key overwrites the value but keeps its
     * first position.
     */
    private final Map<String, Object> mStatMap = new LinkedHashMap<>();

    public NewAliStatLog(String event, String tag) {
        this(event, tag, ReportConstant.LogStore.APP_USE);
    }

    public NewAliStatLog(String event, String tag, String category) {
        mEvent = event;
        mTag = tag;
        mCategory = category;
    }

    public NewAliStatLog putStatItem(String key, Object value) {
        mStatMap.put(key, value);
        return this;
    }

    public NewAliStatLog putStatMap(Map<String, Object> map) {
        if (map != null) {
            mStatMap.putAll(map);
        }
        return this;
    }

    public void upload() {
        // mEvent fills both identity arguments of LogStoreEvent, and the tag becomes the
        // operation.
        LogStoreEvent event = new LogStoreEvent(mCategory, mEvent, mEvent);
        event.setOperation(mTag);
        event.setPlatform(ReportConstant.Platform.ALI);
        event.addAll(mStatMap);
        JAReporter.report(event);
    }
}
