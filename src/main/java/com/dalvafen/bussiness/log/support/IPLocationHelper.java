package com.dalvafen.bussiness.log.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.base.utils.app.AppContext;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Local record of IP locations (country, province, city per IP) and of the last lookup time.
 */
public class IPLocationHelper {

    private static final String SP_NAME = "ip_location";
    private static final String KEY_REQUEST_TIME = "request_time";
    private static final String KEY_IP_PREFIX = "ip_";

    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return time of the last successful lookup, 0 when never, -1 when the record can't be read
     */
    public static long getRequestTime() {
        try {
            return sp().getLong(KEY_REQUEST_TIME, 0L);
        } catch (Exception e) {
            return -1L;
        }
    }

    public static void setRequestTime(long time) {
        sp().edit().putLong(KEY_REQUEST_TIME, time).apply();
    }

    public static void insert(String ip, String country, String province, String city) {
        if (ip == null) {
            return;
        }
        JSONArray array = new JSONArray();
        array.put(country == null ? "" : country);
        array.put(province == null ? "" : province);
        array.put(city == null ? "" : city);
        sp().edit().putString(KEY_IP_PREFIX + ip, array.toString()).apply();
    }

    /**
     * @return [country, province, city] of the IP, or null when it was never located
     */
    public static String[] getIPLocationInfo(String ip) {
        if (ip == null) {
            return null;
        }
        String json = sp().getString(KEY_IP_PREFIX + ip, "");
        if (json.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            return new String[]{array.optString(0), array.optString(1), array.optString(2)};
        } catch (JSONException e) {
            return null;
        }
    }
}
