/*
 * Base class for logs that gather fields through put and send them with upload. upload runs only
 * while isUploaded is false and verifySelf passes. It calls beforeGenContent, reports to ANS
 * unless the platform is ONLY_ALI, then either runs reportSLSLog when SLS is supported or reports
 * to ALI unless the platform is ONLY_ANS, and ends with afterUpload. Both report paths build an
 * AppUseEvent from getSource, getTopic and getTag. A separate map holds the SLS-only extra
 * parameters.
 */
package com.dalvafen.http.log;

import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.log.ISLSReportCollector;
import com.dalvafen.bussiness.log.IStsLogCollector;
import com.ja.yr.module.collection.DataCollection;
import com.nordatra.base.log.JALog;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.base.ReportConstant;
import com.nordatra.base.report.event.AppUseEvent;
import com.nordatra.base.report.event.Event;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 日志基类：子类通过put收集字段，upload时按getAcceptPlatform交给JAReporter（ANS/ALI），
 * 支持SLS的日志另外通过reportSLSLog上报自己的事件
 */
public abstract class CommonStsLog implements IStsLogCollector, ISLSReportCollector {
    private static final String TAG = "CommonStsLog";
    public static final String PLATFORM_ALL = "ALL";
    public static final String PLATFORM_ONLY_ANS = "ONLY_ANS";
    public static final String PLATFORM_ONLY_ALI = "ONLY_ALI";

    /**
     * Fields kept in insertion order and read by getJson, report and genSLSLogParams. getContent
     * returns this map directly, so changes made through it show up in later uploads.
     */
    private final Map<String, Object> mContent = new LinkedHashMap<>();
    /**
     * 只随 SLS 上报的附加参数（如设备信息），不进入日志内容
     */
    private final Map<String, Object> mSLSExtraParam = new LinkedHashMap<>();

    public abstract String getSource();

    /**
     * Returning false makes upload return before any hook or report runs.
     */
    protected abstract boolean verifySelf();

    /**
     * Runs after the checks and before any report, so fields put here are included.
     */
    protected void beforeGenContent() {
    }

    protected void afterUpload() {
    }

    /**
     * Because the default is false, upload sends the log again on every call.
     */
    public boolean isUploaded() {
        return false;
    }

    public String getAcceptPlatform() {
        return PLATFORM_ALL;
    }

    public String getTag() {
        return "Android";
    }

    /**
     * The topic defaults to the source, so both AppUseEvent arguments match unless a subclass
     * overrides this.
     */
    public String getTopic() {
        return getSource();
    }

    /**
     * Null or empty keys are dropped silently. Null values are stored and later sent as
     * JSONObject.NULL.
     */
    public void put(String key, Object value) {
        if (!TextUtils.isEmpty(key)) {
            mContent.put(key, value);
        }
    }

    public void putAll(Map<String, Object> values) {
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * This skips put's key check. On duplicate keys the later value overwrites the earlier one.
     */
    public void putSLSLogExtraParam(Map<String, Object> values) {
        if (values != null) {
            mSLSExtraParam.putAll(values);
        }
    }

    public Object get(String key) {
        return mContent.get(key);
    }

    public void remove(String key) {
        mContent.remove(key);
    }

    public Map<String, Object> getContent() {
        return mContent;
    }

    /**
     * An exception ends the loop, so any entries after the failing one are missing from the
     * returned text.
     */
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : mContent.entrySet()) {
                json.put(entry.getKey(), toJsonValue(entry.getValue()));
            }
        } catch (Exception e) {
            JALog.e(TAG, "getJson error: " + e.getMessage());
        }
        return json.toString();
    }

    /**
     * Turns a Collection into a JSONArray and a Map into a JSONObject so they nest as JSON. Null
     * becomes JSONObject.NULL, and any other value passes through unchanged.
     */
    private static Object toJsonValue(Object value) {
        if (value instanceof Collection) return new JSONArray((Collection) value);
        if (value instanceof Map) return new JSONObject((Map) value);
        return value == null ? JSONObject.NULL : value;
    }

    @Override
    public void upload() {
        if (isUploaded() || !verifySelf()) {
            return;
        }
        beforeGenContent();
        String platform = getAcceptPlatform();
        // For example, with SLS unsupported, ALL reports to ANS and then ALI, ONLY_ANS reports to
        // ANS only, and ONLY_ALI reports to ALI only. With SLS supported, ONLY_ALI sends only the
        // SLS event.
        if (!PLATFORM_ONLY_ALI.equals(platform)) {
            report(ReportConstant.Platform.ANS);
        }
        // SLS takes the place of the ALI report instead of adding to it.
        if (supportSLSReport()) {
            reportSLSLog();
        } else if (!PLATFORM_ONLY_ANS.equals(platform)) {
            report(ReportConstant.Platform.ALI);
        }
        afterUpload();
    }

    private void report(String platform) {
        // A new event is built on each call, so ANS and ALI get separate events carrying the same
        // converted fields.
        Event event = new AppUseEvent(getSource(), getTopic());
        event.setOperation(getTag());
        event.setPlatform(platform);
        for (Map.Entry<String, Object> entry : mContent.entrySet()) {
            Object value = toJsonValue(entry.getValue());
            event.add(entry.getKey(), value);
        }
        JAReporter.report(event);
    }

    @Override
    public boolean supportSLSReport() {
        return false;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return false;
    }

    @Override
    public void reportSLSLog() {
        // Sends the generated parameters without setting a platform on the event.
        AppUseEvent event = new AppUseEvent(getSource(), getTopic());
        event.setOperation(getTag());
        event.addAll(genSLSLogParams());
        JAReporter.report(event);
    }

    @Override
    public Map<String, Object> genSLSLogParams() {
        // Log fields are included only when supportSLSInjectBaseMap is true. Extra parameters are
        // added afterwards, so they win on duplicate keys. Values are not converted to JSON, and
        // insertion order is lost in the HashMap.
        Map<String, Object> params = new HashMap<>();
        if (supportSLSInjectBaseMap()) {
            params.putAll(mContent);
        }
        params.putAll(mSLSExtraParam);
        return params;
    }

    /**
     * 添加当前用户ID
     */
    protected void appendLogUID() {
        String uid = UserCache.getInstance().getUserId();
        // Falls back to the user name when the user ID is null or empty.
        put("user", TextUtils.isEmpty(uid) ? UserCache.getInstance().getUserName() : uid);
    }

    /**
     * 添加用户标签
     */
    protected void appendYrLabel() {
        String label = DataCollection.getLabel();
        // A null label adds no YrLabel key, but an empty label is still put.
        if (label != null) {
            put("YrLabel", label);
        }
    }
}
