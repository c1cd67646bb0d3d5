/*
 * Recognises device ids, extended device codes and device hotspot names with regular expressions,
 * and pulls ids and credentials out of them. getEseeIdFromSSID tries the patterns from strictest
 * to loosest, and isConnectOnIPC applies the hotspot check to the phone's current Wi-Fi.
 */
package com.dalvafen.bussiness.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备 ID、设备热点与设备码的判断
 */
public class DeviceTool {
    /** 平台 ID: 6 到 12 位数字 */
    private static final Pattern ESEE_ID = Pattern.compile("^\\d{6,12}$");
    /** 扩展设备码: ID_类型能力集[_保留] */
    private static final Pattern EXTRA_ID = Pattern.compile("^(\\d{6,12})_([0-9A-Fa-f]{2})([0-9A-Fa-f]{4,8})(?:_([0-9A-Za-z]+))?$");
    /** 设备热点名: 前缀 + 平台 ID, 如 IPC123456789、JA_123456789 */
    private static final Pattern AP_SSID = Pattern.compile("^(?:IPC|JA|JAIPC|ESEE|NVR)[_-]?(\\d{6,12})(?:[_-].*)?$", Pattern.CASE_INSENSITIVE);
    /**
     * Loosest pattern: a run of 6 to 12 digits with no digit directly before or after it, found
     * anywhere in the text.
     */
    private static final Pattern ID_IN_CODE = Pattern.compile("(?:^|[^\\d])(\\d{6,12})(?:[^\\d]|$)");

    public static boolean isEseeId(String id) {
        // Trims before matching, so " 123456 " passes but "12345" fails.
        return id != null && ESEE_ID.matcher(id.trim()).matches();
    }

    public static boolean isExtraEseeId(String code) {
        return code != null && EXTRA_ID.matcher(code.trim()).matches();
    }

    /**
     * 新版扩展码的能力集为 8 位
     */
    public static boolean isMaybeNewExtraEseeId(String code) {
        if (code == null) return false;
        Matcher m = EXTRA_ID.matcher(code.trim());
        // Example: "123456789_0A1B2C3D4E" gives type "0A" and capability "1B2C3D4E", 8 characters,
        // so true; with 4 to 7 characters it is false.
        return m.matches() && m.group(3).length() == 8;
    }

    public static boolean isEseeDevice(String ssid) {
        // Quotes are removed because WifiInfo.getSSID wraps names in double quotes; unlike
        // getEseeIdFromSSID, no trim is done.
        return ssid != null && AP_SSID.matcher(ssid.replace("\"", "")).matches();
    }

    /**
     * 从热点名、扩展码或设备码中取出平台 ID, 没有时返回 null
     */
    public static String getEseeIdFromSSID(String ssid) {
        if (TextUtils.isEmpty(ssid)) return null;
        String s = ssid.replace("\"", "").trim();
        if (isEseeId(s)) return s;
        Matcher m = EXTRA_ID.matcher(s);
        if (m.matches()) return m.group(1);
        m = AP_SSID.matcher(s);
        // Example: "JA_123456789" yields "123456789".
        if (m.matches()) return m.group(1);
        m = ID_IN_CODE.matcher(s);
        // Used only when the text contains upper-case "ID": "ID:12345678;x" yields "12345678",
        // while text without "ID" gives null.
        return s.contains("ID") && m.find() ? m.group(1) : null;
    }

    /**
     * 设备码中的账号(u)与密码(p), 形如 "...&u=admin&p=123" 或 "u:admin;p:123"
     */
    public static HashMap<String, String> getExtraPwd(String code) {
        HashMap<String, String> map = new HashMap<>();
        // Null or empty input gives an empty map, never null.
        if (TextUtils.isEmpty(code)) return map;
        // Splits on &, ;, comma, ? and whitespace, so "a?u=admin&p=123" gives the parts "a",
        // "u=admin" and "p=123".
        for (String part : code.split("[&;,?\\s]")) {
            // '=' is preferred over ':'; a separator at position 0, or none at all, makes i at
            // most 0 and the part is skipped.
            int i = part.indexOf('=') > 0 ? part.indexOf('=') : part.indexOf(':');
            if (i <= 0) continue;
            String key = part.substring(0, i).trim().toLowerCase();
            // Keys are lower-cased, so "U=admin" counts; a repeated key overwrites the earlier
            // value, and a value keeps any further '=' or ':'.
            if ("u".equals(key) || "p".equals(key)) map.put(key, part.substring(i + 1).trim());
        }
        return map;
    }

    /**
     * 手机当前是否连在设备热点上
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectOnIPC(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service or connection info makes the result false.
        WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
        return info != null && isEseeDevice(info.getSSID());
    }
}
