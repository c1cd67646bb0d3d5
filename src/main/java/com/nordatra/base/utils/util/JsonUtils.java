/*
 * Wraps one shared Gson instance for writing and reading JSON. Each parse method catches any
 * exception and returns null, so a null result covers both malformed input and a JSON null.
 */
package com.nordatra.base.utils.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson封装；解析失败返回null
 */
public class JsonUtils {
    /**
     * Gson instances are thread-safe, so one instance serves all callers.
     */
    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }

    public static String toJson(Object obj) {
        return sGson.toJson(obj);
    }

    /**
     * The explicit Type lets generic objects such as List<Foo> be written with their declared
     * type.
     */
    public static String toJson(Object obj, java.lang.reflect.Type type) {
        return sGson.toJson(obj, type);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        try {
            return sGson.fromJson(json, clz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> fromJsonToList(String json, Class<T> clz) {
        try {
            // Builds the runtime type List<clz>, because a Class alone cannot carry the element
            // type; for example, clz String gives List<String>.
            return sGson.fromJson(json, TypeToken.getParameterized(List.class, clz).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static List<String> fromJsonToStringList(String json) {
        return fromJsonToList(json, String.class);
    }

    public static <K, V> Map<K, V> fromJsonToMap(String json, Class<K> keyClz, Class<V> valueClz) {
        try {
            // Builds Map<keyClz, valueClz> the same way, so keys and values are parsed into the
            // given classes.
            return sGson.fromJson(json, TypeToken.getParameterized(Map.class, keyClz, valueClz).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> fromJsonToStringMap(String json) {
        return fromJsonToMap(json, String.class, String.class);
    }
}
