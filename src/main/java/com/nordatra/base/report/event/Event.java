/*
 * Base model for a report event: a fixed id and name, a mutable time, operation and platform, and
 * a content map from String to String. Callers add parameters through addAll or the typed add
 * methods, and each of them turns the value into a String before storing it. Subclasses name the
 * target log store. The two string methods build log lines from the getters, and the detailed one
 * also includes the content map.
 */
package com.nordatra.base.report.event;

import com.nordatra.base.report.base.ReportConstant;
import com.nordatra.base.report.support.ReportInnerUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 事件模型的父类
 */
public abstract class Event {

    /**
     * Starts at 0 and stays there until setEventTime is called; nothing in this class fills it.
     */
    private long eventTime;

    private final String eventId;

    private final String eventName;

    private String platform;

    private String operation;


    private final Map<String, String> content;

    public Event(String eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
        content = new HashMap<>();
    }


    //----------------------------添加参数为kv-----------------

    /**
     * 一次性添加多个参数，value 统一转换为 String 保存
     */
    public void addAll(Map<String, Object> otherContent) {
        if (otherContent == null || otherContent.isEmpty()) {
            return;
        }
        // Chooses by runtime type: a list [a, b] goes through addCollection as JSON, true becomes
        // "1", and 3 or a null value falls through to add and is stored as "3" or "null".
        for (Map.Entry<String, Object> entry : otherContent.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Collection) {
                addCollection(entry.getKey(), (Collection) value);
            } else if (value instanceof Boolean) {
                addBoolean(entry.getKey(), ((Boolean) value).booleanValue());
            } else {
                add(entry.getKey(), entry.getValue());
            }
        }
    }


    public void add(String key, Object value) {
        // String.valueOf never returns null, so a null value is stored as the text "null"; a
        // repeated key overwrites the earlier value.
        content.put(key, String.valueOf(value));
    }

    public void addBoolean(String key, boolean value) {
        // Booleans are stored as "1" or "0", not "true" or "false", the same encoding addAll uses
        // for Boolean values.
        content.put(key, value ? "1" : "0");
    }


    public void addCollection(String key, Collection value) {
        content.put(key, ReportInnerUtils.toJson(value));
    }
    //----------------------------添加参数为kv-----------------


    public String toSimpleString() {
        return "LogStore = " + getLogStore() +
                ", Operation = " + getOperation() +
                ", EventId = " + getEventId() +
                ", EventName = " + getEventName();
    }

    public String toDetailedString() {
        return "LogStore = " + getLogStore() +
                ", Operation = " + getOperation() +
                ", EventId = " + getEventId() +
                ", EventName = " + getEventName() +
                ", content = " + getContent();
    }

    public Map<String, String> getContent() {
        // Returns the live map, not a copy, so changes the caller makes alter this event's
        // content.
        return content;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * logStore 对应 SLS 的 store
     */
    @ReportConstant.LogStore
    public abstract String getLogStore();

    public String getOperation() {
        return operation;
    }

    @ReportConstant.Platform
    public String getPlatform() {
        // An unset platform reads as ALL; passing null to setPlatform also brings back ALL.
        return platform == null ? ReportConstant.Platform.ALL : platform;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPlatform(@ReportConstant.Platform String platform) {
        this.platform = platform;
    }
}
