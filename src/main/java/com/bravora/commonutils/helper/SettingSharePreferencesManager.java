/*
 * Keeps app settings in one private SharedPreferences file whose name the caller passes. The used
 * Wi-Fi map is a single string under a fixed key. The NVR time sync prompt and the cloud close tip
 * are kept per item: the caller's uid or key is appended to a prefix, so each device or item has
 * its own flag. Writes use apply(), which updates memory at once and saves to disk in the
 * background.
 */
package com.bravora.commonutils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置的 SharedPreferences：用过的 Wi-Fi（名称到密码的 JSON）、NVR 时间同步提示、云存关闭提示
 */
public class SettingSharePreferencesManager {

    private static final String KEY_USE_WIFI_MAP = "cache_use_wifi_map";
    private static final String KEY_ALERT_NVR_TIME_SYNC = "alert_nvr_time_sync_";
    private static final String KEY_TIP_CLOUD_CLOSE = "tip_cloud_close_";

    private final SharedPreferences mPreferences;

    public SettingSharePreferencesManager(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getCacheUseWifiMap() {
        // Returns the empty string when nothing has been saved yet, so a caller parsing the JSON
        // must handle "".
        return mPreferences.getString(KEY_USE_WIFI_MAP, "");
    }

    public void setCacheUseWifiMap(String json) {
        mPreferences.edit().putString(KEY_USE_WIFI_MAP, json).apply();
    }

    /**
     * 是否还要提示该 NVR 同步时间，默认提示
     */
    public boolean isAlertNvrTimeSync(String uid) {
        return mPreferences.getBoolean(KEY_ALERT_NVR_TIME_SYNC + uid, true);
    }

    public void setAlertNvrTimeSync(String uid, boolean alert) {
        mPreferences.edit().putBoolean(KEY_ALERT_NVR_TIME_SYNC + uid, alert).apply();
    }

    public boolean isTipCloudClose(String key) {
        // Defaults to false, unlike the NVR prompt, so a tip counts as closed only after true has
        // been written for that key.
        return mPreferences.getBoolean(KEY_TIP_CLOUD_CLOSE + key, false);
    }

    public void setTipCloudClose(String key, boolean close) {
        mPreferences.edit().putBoolean(KEY_TIP_CLOUD_CLOSE + key, close).apply();
    }
}
