/*
 * Builds and caches the common parameter map attached to reports. It also keeps a set of custom
 * super properties both in memory and as a JSON string persisted through ReportShareUtils.
 * genCommonParamMap puts device, app and network fields plus the custom properties into a fresh
 * map, then reuses that map until markDataDirty is called; updateTransID and mergeProperty set
 * that flag. Persisted properties reach memory through updateAliSuperPropertyFromSP. That call
 * only has an effect after ReportShareUtils.initialize, because before that the stored JSON reads
 * as empty.
 */
package com.nordatra.base.report.support;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志报送的公共参数
 */
public class EventCommonParamManager {

    /**
     * Action codes for mergeProperty: ADD writes each entry and DELETE removes each key; any other
     * value leaves the JSON unchanged but still marks the params dirty.
     */
    private static final int MERGE_ACTION_ADD = 1;
    private static final int MERGE_ACTION_DELETE = 0;

    /**
     * The last built map. It is volatile, so a rebuild on one thread publishes the new reference
     * to others, and it is replaced as a whole on each rebuild, not edited in place.
     */
    private static volatile Map<String, Object> sCommonParamMap = new ConcurrentHashMap<>();
    /**
     * Boxed into every rebuilt map under "debug"; a change takes effect only at the next rebuild.
     */
    private static int sDebugMode = 0;//是否在调试和验证时模式

    /**
     * In-memory copy of the custom super properties, merged into every rebuild; mergeProperty and
     * updateAliSuperPropertyFromSP change it.
     */
    private static Map<String, Object> sCustomSuperProperty = new ConcurrentHashMap<>();

    private static Boolean sCommonParamDirty = false;//公共参数是否需要更新

    /**
     * sDeviceID, sCarrierNameCache and sDisplayChannelName are lazy caches: each is kept for the
     * life of the process once a lookup returns non-null, and a null lookup is tried again on the
     * next call.
     */
    private static String sDeviceID = null;

    /**
     * Random UUID sent as TransId; getTransID creates it lazily and updateTransID replaces it.
     */
    private static String sTransID = null;

    private static String sCarrierNameCache = null;

    private static String sDisplayChannelName = null;

    public static Map<String, Object> genCommonParamMap(Context context) {
        // Until the params are marked dirty, the same static map is returned. The next rebuild
        // replaces it with a new, fully filled map.
        if (!sCommonParamDirty && !sCommonParamMap.isEmpty()) {
            // Callers receive the cached instance itself, so any change they make to it shows up
            // in later returns until the next rebuild.
            return sCommonParamMap;
        }
        JALog.i("AliReporter", "begin genCommonParamMap...");
        // The dirty flag is reset before the rebuild, so a mark made during it causes another rebuild.
        sCommonParamDirty = false;
        ReportCommonParamMapBuilder builder = new ReportCommonParamMapBuilder();
        // Only a two-element result is used: element 0 goes to ip and element 1 to ipv6, each
        // skipped if null; any other length adds neither.
        String[] ips = ReportInnerUtils.getIPAddress(context);
        if (ips != null && ips.length == 2) {
            builder.putIfNoEmpty("ip", ips[0]);
            builder.putIfNoEmpty("ipv6", ips[1]);
        }
        // putIfNoEmpty drops null values, so keys given a literal null here are absent from the
        // built map.
        builder.putIfNoEmpty("isInAppH5", null);
        // On the first build, getTransID creates the id and marks the params dirty again after the
        // flag was reset above, so the next call rebuilds once more with the same id.
        builder.putIfNoEmpty("TransId", getTransID());
        builder.putIfNoEmpty("platform", getReportPlatform());
        builder.putIfNoEmpty("app_version", ReportInnerUtils.getVersionName(context));
        builder.putIfNoEmpty("device_type", getReportDeviceType());
        builder.putIfNoEmpty("manufacturer", ReportInnerUtils.getManufacturer());
        builder.putIfNoEmpty("brand", ReportInnerUtils.getBrand());
        builder.putIfNoEmpty("model", ReportInnerUtils.getPhoneModel());
        builder.putIfNoEmpty("os", getOS());
        builder.putIfNoEmpty("os_version", getOSVersion());
        builder.putIfNoEmpty("network", ReportInnerUtils.getNetworkType(context));
        builder.putIfNoEmpty("carrier_name", getCarrierName(context));
        builder.putIfNoEmpty("screen_width", ReportInnerUtils.getScreenWidth(context));
        builder.putIfNoEmpty("screen_height", ReportInnerUtils.getScreenHeight(context));

        builder.putIfNoEmpty("country", null);
        builder.putIfNoEmpty("province", null);
        builder.putIfNoEmpty("city", null);

        // The Boolean is never null, so is_first_day is always present; the very first build also
        // stores the init time as a side effect.
        builder.putIfNoEmpty("is_first_day", isFirstDay());
        builder.putIfNoEmpty("channel", getDisplayChannelName(context));
        builder.putIfNoEmpty("session_id", null);
        builder.putIfNoEmpty("language", ReportInnerUtils.getDeviceLanguage());
        builder.putIfNoEmpty("user_agent", null);
        builder.putIfNoEmpty("is_time_calibrated", null);
        builder.putIfNoEmpty("time_zone", ReportInnerUtils.getTimeZone());

        builder.putIfNoEmpty("web_crawler", null);
        builder.putIfNoEmpty("device_id", getPhoneDeviceID(context));
        builder.putIfNoEmpty("distinct_id", null);

        // Each short key repeats a field already added under a long name (pmod as model, sysn as
        // os, and so on) and is filled from the same source.
        builder.putIfNoEmpty("pmod", ReportInnerUtils.getPhoneModel());
        builder.putIfNoEmpty("sysn", getOS());
        builder.putIfNoEmpty("sysv", getOSVersion());
        builder.putIfNoEmpty("appv", ReportInnerUtils.getVersionName(context));
        builder.putIfNoEmpty("nett", ReportInnerUtils.getNetworkType(context));
        builder.putIfNoEmpty("netp", getCarrierName(context));
        builder.putIfNoEmpty("pma", getPhoneDeviceID(context));
        builder.putIfNoEmpty("sysb", ReportInnerUtils.getManufacturer());
        builder.putIfNoEmpty("chn", getDisplayChannelName(context));

        //自定义超级属性
        builder.putAllIfNoEmpty(sCustomSuperProperty);

        // Put after the custom super properties, so a custom "debug" key is overwritten here,
        // while a built-in key such as "os" can be replaced by a custom one.
        builder.putIfNoEmpty("debug", sDebugMode);

        //更新存储的公共参数
        Map<String, Object> commonParamMap = new ConcurrentHashMap<>(builder.build());
        // The copy into a ConcurrentHashMap cannot fail on nulls, because putIfNoEmpty never
        // stores a null key or value.
        sCommonParamMap = commonParamMap;
        return commonParamMap;
    }

    private static String getOSVersion() {
        // Produces "Android " followed by the release string, e.g. "Android 13".
        return getOS() + " " + Build.VERSION.RELEASE;
    }

    private static String getCarrierName(Context context) {
        if (sCarrierNameCache == null) {
            sCarrierNameCache = ReportInnerUtils.getCarrierName(context);
        }
        return sCarrierNameCache;
    }

    private static String getPhoneDeviceID(Context context) {
        // Comes from ReportInnerUtils.getAndroidID, not from the id that ReportShareUtils
        // persists.
        if (sDeviceID == null) {
            sDeviceID = ReportInnerUtils.getAndroidID(context);
        }
        return sDeviceID;
    }


    /**
     * 当前是否与首次初始化是同一天，首次调用时记录初始化时间
     */
    private static boolean isFirstDay() {
        // getFirstInitTime returns -1 both when nothing is stored and before
        // ReportShareUtils.initialize; in the second case setFirstInitTime does nothing, so every
        // build reports true until storage is ready.
        long firstInitTime = ReportShareUtils.getFirstInitTime();
        if (firstInitTime <= 0) {
            ReportShareUtils.setFirstInitTime();
            return true;
        } else {
            // Example: a first init at 09:00 and a build at 23:00 on the same day give true, and a
            // build the next day gives false, as ReportInnerUtils.isTheSameDay decides.
            return ReportInnerUtils.isTheSameDay(System.currentTimeMillis(), firstInitTime);
        }
    }

    private static String getTransID() {
        if (sTransID == null) {
            updateTransID();
        }
        return sTransID;
    }

    public static void updateTransID() {
        // Marks the params dirty, so the next genCommonParamMap puts the new id in a fresh map
        // instead of returning the cached one.
        sTransID = UUID.randomUUID().toString();
        markDataDirty();
    }

    private static String getDisplayChannelName(Context context) {
        if (sDisplayChannelName == null) {
            sDisplayChannelName = ReportInnerUtils.getDisplayChannel(context);
        }
        return sDisplayChannelName;
    }

    /**
     * 从SP加载上有持久化存储的阿里的超级属性
     */
    public static void updateAliSuperPropertyFromSP() {
        // Any parse failure leaves sp null, so a bad stored string adds nothing. Loaded keys go
        // over existing ones without removing others. The params are not marked dirty here, so an
        // already built map shows them only after the next markDataDirty.
        Map<String, Object> sp = null;
        try {
            sp = parseCustomSuperProperty();
        } catch (Exception e) {
        }
        if (sp != null) {
            sCustomSuperProperty.putAll(sp);
        }
    }

    private static Map<String, Object> parseCustomSuperProperty() throws JSONException {
        String jsonStr = ReportShareUtils.getCustomCommonParamsJson();
        // Returns null for an empty or unparsable string, and through names() for an object with
        // no keys; values keep their org.json types, such as Integer or a nested JSONObject.
        if (TextUtils.isEmpty(jsonStr)) return null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (Exception e) {
        }
        if (jsonObject == null) {
            return null;
        }
        JSONArray keyArray = jsonObject.names();
        if (keyArray == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        for (int i = 0; i < keyArray.length(); i++) {
            String key = keyArray.getString(i);
            Object value = jsonObject.get(key);
            propertyMap.put(key, value);
        }
        return propertyMap;
    }

    public static void removeAliSuperProperty(Context context, String key) {
        Map<String, Object> propertyMap = new HashMap<>();
        // Only the key matters for DELETE; the empty-string value is a placeholder.
        propertyMap.put(key, "");
        String propertyJsonObj = null;
        try {
            propertyJsonObj = mergeProperty(MERGE_ACTION_DELETE, propertyMap);
        } catch (Exception e) {
        }
        // Nothing is persisted if mergeProperty threw, e.g. on a corrupt stored JSON string; the
        // in-memory map then stays unchanged too, because parsing fails before any entry is
        // applied.
        if (!TextUtils.isEmpty(propertyJsonObj)) {
            ReportShareUtils.setCustomCommonParamsJson(propertyJsonObj);
        }
    }

    public static void handleAliSuperProperty(Context context, String key, Object value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        handleAliSuperProperty(context, properties);
    }

    public static void handleAliSuperProperty(Context context, Map<String, Object> property) {
        String propertyJsonObj = null;
        try {
            // mergeProperty applies the entries to memory and returns the full updated JSON, which
            // is written back as one string replacing the stored one.
            propertyJsonObj = mergeProperty(MERGE_ACTION_ADD, property);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(propertyJsonObj)) {
            ReportShareUtils.setCustomCommonParamsJson(propertyJsonObj);
        }
    }

    /**
     * 合并超级属性
     *
     * @param method   0 为移除， 1 为添加
     */
    private static String mergeProperty(int method, Map<String, Object> property) throws JSONException {
        // Starts from the persisted JSON, not from sCustomSuperProperty, so the result holds
        // everything stored so far plus this change. Example: with {"a":1} stored, ADD {"b":2}
        // returns {"a":1,"b":2}, and DELETE {"a":""} on that returns {"b":2}.
        String propertyStr = ReportShareUtils.getCustomCommonParamsJson();
        if (TextUtils.isEmpty(propertyStr)) {
            propertyStr = "{}";
        }
        JSONObject propertyJsonObj = new JSONObject(propertyStr);

        if (method == MERGE_ACTION_ADD) {
            for (Map.Entry<String, Object> item : property.entrySet()) {
                // A null value removes the key, both in the JSON and in memory.
                propertyJsonObj.put(item.getKey(), item.getValue());
                if (item.getValue() == null) {
                    sCustomSuperProperty.remove(item.getKey());
                } else {
                    sCustomSuperProperty.put(item.getKey(), item.getValue());
                }
            }
        } else if (method == MERGE_ACTION_DELETE) {
            for (Map.Entry<String, Object> entry : property.entrySet()) {
                propertyJsonObj.remove(entry.getKey());
                sCustomSuperProperty.remove(entry.getKey());
            }
        }
        // Marked dirty even when nothing changed, so a rebuild follows every merge; this line is
        // reached only if parsing and all puts succeeded.
        markDataDirty();

        return propertyJsonObj.toString();
    }

    /**
     * 标记公共参数需要更新
     */
    public static void markDataDirty() {
        sCommonParamDirty = true;
    }


    private static String getOS() {
        return "Android";
    }

    private static String getReportDeviceType() {
        return "移动设备";
    }

    private static String getReportPlatform() {
        return "Android";
    }


    public static void setDebugMode(int debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Collects params into a plain HashMap, where a later put overwrites an earlier one with the
     * same key; this ordering is what lets custom super properties replace built-in fields.
     */
    public static class ReportCommonParamMapBuilder {

        private HashMap<String, Object> mParamMap = new HashMap<>();

        public void put(String key, Object value) {
            mParamMap.put(key, value);
        }

        public void putIfNoEmpty(String key, Object value) {
            // Skips only null or empty keys and null values; an empty-string value is still
            // stored.
            if (!TextUtils.isEmpty(key) && value != null) {
                put(key, value);
            }
        }

        /**
         * 将超级属性放入公共参数中
         */
        public void putAllIfNoEmpty(Map<String, Object> property) {
            // When given sCustomSuperProperty, the ConcurrentHashMap iterator tolerates edits from
            // other threads instead of throwing, though it may or may not reflect them.
            Iterator<Map.Entry<String, Object>> iterator = property.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> item = iterator.next();
                putIfNoEmpty(item.getKey(), item.getValue());
            }
        }

        public HashMap<String, Object> build() {
            // Returns the builder's own map, not a copy; genCommonParamMap copies it before
            // caching.
            return mParamMap;
        }
    }


}
