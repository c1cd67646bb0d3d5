/*
 * Wraps one shared Gson instance so that parsing never throws: empty input and any parse exception
 * both give null. Callers such as ReportInfoSerialization and HttpRequestHelper then supply their
 * own defaults.
 */
package com.ja.yr.module.common.http.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonHelper {

    private static final Gson GSON = new Gson();

    /**
     * @return null for empty or unreadable JSON
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJSon(Object object) {
        return GSON.toJson(object);
    }
}
