/*
 * Writes debug entries to JALog under the tag ReportDebug as "event: message". A map is serialized
 * as a JSON object, and a null map is written as {}.
 */
package com.nordatra.base.report.support;

import com.nordatra.base.log.JALog;

import org.json.JSONObject;

import java.util.Map;

/**
 * 调试信息上报：写入文件日志
 */
public class ReportDebugUtil {
    private static final String TAG = "ReportDebug";

    public static void reportDebug(String event, String message) {
        JALog.i(TAG, event + ": " + message);
    }

    public static void reportDebug(String event, Map<String, Object> jsonParam) {
        reportDebug(event, jsonParam == null ? "{}" : new JSONObject(jsonParam).toString());
    }
}
