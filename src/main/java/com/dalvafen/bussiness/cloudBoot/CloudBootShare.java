/*
 * Per-user SharedPreferences store for cloud-boot state: device check and bind times, page URLs,
 * device-to-company links, per-stage shown flags, the device check list and the last page show
 * time. One static instance is created by initCache only for a logged-in user and dropped by
 * release. Every accessor checks that instance first, so without it writes are silently dropped
 * and reads return the caller's default. Keys are built with String.format from a device or
 * company ID and, for shown flags, a stage tag, and writes are saved with apply.
 */
package com.dalvafen.bussiness.cloudBoot;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;

public class CloudBootShare {
    /**
     * One preferences file per user, e.g. user ID "42" gives the file "cloud_boot_42", so data
     * never mixes between accounts.
     */
    private final static String DEFAULT_SP_NAME = "cloud_boot_%s";
    private final static String KEY_DEVICE_BIND_TIME = "device_bind_time_%s";
    private final static String KEY_DEVICE_LAST_BIND_TIME = "device_last_bind_time_%s";
    /**
     * Read by CloudBootPageHelper as seconds since the epoch.
     */
    private final static String KEY_DEVICE_CHECK_TIME = "device_check_%s";
    private final static String KEY_DEVICE_2_URL = "device_boot_url_%s";
    private final static String KEY_COMPANY_2_URL = "company_boot_url_%s";
    private final static String KEY_DEVICE_2_COMPANY = "device_company_%s";
    /**
     * Two placeholders, device ID then stage tag, e.g. "device_show_D1_s1".
     */
    private final static String KEY_DEVICE_SHOW_PAGE_TAG = "device_show_%s_%s";
    /**
     * Comma-separated device IDs that CloudBootPageHelper splits and walks in order.
     */
    private final static String KEY_CHECK_LIST = "check_list";
    /**
     * Wall-clock milliseconds written by updateLastShowPageTime.
     */
    private final static String KEY_USER_LAST_SHOW_PAGE_TIME = "user_last_show_time";

    /**
     * Compile-time constants, which lets CloudBootPageHelper use them as switch case labels.
     */
    public final static String SHOW_CLOUD_BOOT_PAGE_TAG_S1 = "s1";
    public final static String SHOW_CLOUD_BOOT_PAGE_TAG_S2 = "s2";
    public final static String SHOW_CLOUD_BOOT_PAGE_TAG_S3 = "s3";

    /**
     * Null until initCache finds a logged-in user, and again after release.
     */
    private static CloudBootShare sInstance;

    private final SharedPreferences sharedPreferences;

    // 仅在已登录且有用户ID时创建按用户区分的缓存
    public static void initCache(Context context) {
        String useID = null;
        // With no access token, or a token but an empty user ID, sInstance is left as it was
        // rather than cleared; each successful call replaces it with a new instance.
        if (!TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            useID = UserCache.getInstance().getUserId();
            if (TextUtils.isEmpty(useID)) {
                useID = null;
            }
        }
        if (!TextUtils.isEmpty(useID)) {
            sInstance = new CloudBootShare(context, useID);
        }
    }

    public static boolean hasInit() {
        return sInstance != null && sInstance.sharedPreferences != null;
    }

    private CloudBootShare(Context context, String userID) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(String.format(DEFAULT_SP_NAME, userID), Context.MODE_PRIVATE);
    }

    private static boolean checkInstanceValid() {
        return sInstance != null && sInstance.sharedPreferences != null;
    }

    // 设备检查时间
    public static void updateDeviceCheckTime(String deviceID, long deviceCheckTime) {
        if (!checkInstanceValid()) {
            return;
        }
        // e.g. device "D1" gives the key "device_check_D1".
        final String key = String.format(KEY_DEVICE_CHECK_TIME, deviceID);
        sInstance.sharedPreferences.edit().putLong(key, deviceCheckTime).apply();
    }

    public static long getDeviceCheckTime(String deviceID, long defaultCheckTime) {
        if (!checkInstanceValid()) {
            return defaultCheckTime;
        }
        final String key = String.format(KEY_DEVICE_CHECK_TIME, deviceID);
        return sInstance.sharedPreferences.getLong(key, defaultCheckTime);
    }

    // 设备上次绑定时间
    public static void updateDeviceLastBindTime(String deviceID, long deviceBindTime) {
        if (!checkInstanceValid()) {
            return;
        }
        final String key = String.format(KEY_DEVICE_LAST_BIND_TIME, deviceID);
        sInstance.sharedPreferences.edit().putLong(key, deviceBindTime).apply();
    }

    public static long getDeviceLastBindTime(String deviceID, long defaultBindTime) {
        if (!checkInstanceValid()) {
            return defaultBindTime;
        }
        final String key = String.format(KEY_DEVICE_LAST_BIND_TIME, deviceID);
        return sInstance.sharedPreferences.getLong(key, defaultBindTime);
    }
    // 设备修改绑定时间
    public static void updateDeviceBindTime(String deviceID, long deviceBindTime) {
        if (!checkInstanceValid()) {
            return;
        }
        // Stored apart from the last bind time; CloudBootPageHelper reads this key to fill
        // InterceptData.deviceBindTime.
        final String key = String.format(KEY_DEVICE_BIND_TIME, deviceID);
        sInstance.sharedPreferences.edit().putLong(key, deviceBindTime).apply();
    }

    public static long getDeviceBindTime(String deviceID, long defaultBindTime) {
        if (!checkInstanceValid()) {
            return defaultBindTime;
        }
        final String key = String.format(KEY_DEVICE_BIND_TIME, deviceID);
        return sInstance.sharedPreferences.getLong(key, defaultBindTime);
    }

    // 更新设备对应的 Page Url
    public static void updateDeviceCloudBootPageUrl(String deviceID, String deviceCloudBootUrl) {
        if (!checkInstanceValid()) {
            return;
        }
        final String key = String.format(KEY_DEVICE_2_URL, deviceID);
        sInstance.sharedPreferences.edit().putString(key, deviceCloudBootUrl).apply();
    }

    public static String getDeviceCloudBootPageUrl(String deviceID, String defaultDeviceCloudBootUrl) {
        if (!checkInstanceValid()) {
            return defaultDeviceCloudBootUrl;
        }
        final String key = String.format(KEY_DEVICE_2_URL, deviceID);
        return sInstance.sharedPreferences.getString(key, defaultDeviceCloudBootUrl);
    }

    // 更新公司对应的Page Url
    public static void updateCompanyCloudBootPageUrl(String companyID, String companyCloudBootUrl) {
        if (!checkInstanceValid()) {
            return;
        }
        final String key = String.format(KEY_COMPANY_2_URL, companyID);
        sInstance.sharedPreferences.edit().putString(key, companyCloudBootUrl).apply();
    }

    public static String getCompanyCloudBootPageUrl(String companyID, String defaultCloudBootUrl) {
        if (!checkInstanceValid()) {
            return defaultCloudBootUrl;
        }
        final String key = String.format(KEY_COMPANY_2_URL, companyID);
        return sInstance.sharedPreferences.getString(key, defaultCloudBootUrl);
    }

    // 设备对应的公司ID
    public static void updateDeviceCompany(String deviceID, String companyID) {
        if (!checkInstanceValid()) {
            return;
        }
        final String key = String.format(KEY_DEVICE_2_COMPANY, deviceID);
        sInstance.sharedPreferences.edit().putString(key, companyID).apply();
    }

    public static String getDeviceCompany(String deviceID, String defaultCompanyID) {
        if (!checkInstanceValid()) {
            return defaultCompanyID;
        }
        final String key = String.format(KEY_DEVICE_2_COMPANY, deviceID);
        return sInstance.sharedPreferences.getString(key, defaultCompanyID);
    }

    // 是否展示 page
    public static void updateDeviceShowCloudBootPage(String deviceID, String tag, int canShowPage) {
        if (!checkInstanceValid()) {
            return;
        }
        final String key = String.format(KEY_DEVICE_SHOW_PAGE_TAG, deviceID, tag);
        sInstance.sharedPreferences.edit().putInt(key, canShowPage).apply();
    }

    public static int getDeviceShowCloudBootPage(String deviceID, String tag, int defaultShowPageTag) {
        if (!checkInstanceValid()) {
            return defaultShowPageTag;
        }
        final String key = String.format(KEY_DEVICE_SHOW_PAGE_TAG, deviceID, tag);
        return sInstance.sharedPreferences.getInt(key, defaultShowPageTag);
    }

    // 检查名单
    public static void updateCheckList(String checkListString) {
        if (!checkInstanceValid()) {
            return;
        }
        sInstance.sharedPreferences.edit().putString(KEY_CHECK_LIST, checkListString).apply();
    }

    public static String getCheckList(String defaultCheckListString) {
        if (!checkInstanceValid()) {
            return defaultCheckListString;
        }
        return sInstance.sharedPreferences.getString(KEY_CHECK_LIST,  defaultCheckListString);
    }

    // 上次展示页面的时间
    public static void updateLastShowPageTime() {
        if (!checkInstanceValid()) {
            return;
        }
        // CloudBootPageHelper compares this value against its 5-day interval before checking any
        // device.
        sInstance.sharedPreferences.edit().putLong(KEY_USER_LAST_SHOW_PAGE_TIME, System.currentTimeMillis()).apply();
    }

    public static long getLastShowPageTime(long defaultTime) {
        if (!checkInstanceValid()) {
            return defaultTime;
        }
        return sInstance.sharedPreferences.getLong(KEY_USER_LAST_SHOW_PAGE_TIME, defaultTime);
    }

    /**
     * Removes the eight per-device keys, including all three stage flags, but leaves the check
     * list and company URLs; if the device ID stays in the check list, CloudBootPageHelper finds
     * an empty URL for it and skips it.
     */
    public static void clearDeviceCache(String deviceID) {
        if (!checkInstanceValid()) {
            return;
        }
        SharedPreferences.Editor editor = sInstance.sharedPreferences.edit();
        editor.remove(String.format(KEY_DEVICE_BIND_TIME, deviceID)).apply();
        editor.remove(String.format(KEY_DEVICE_LAST_BIND_TIME, deviceID)).apply();
        editor.remove(String.format(KEY_DEVICE_CHECK_TIME, deviceID)).apply();
        editor.remove(String.format(KEY_DEVICE_2_URL, deviceID)).apply();
        editor.remove(String.format(KEY_DEVICE_2_COMPANY, deviceID)).apply();
        editor.remove(String.format(KEY_DEVICE_SHOW_PAGE_TAG, deviceID, SHOW_CLOUD_BOOT_PAGE_TAG_S1)).apply();
        editor.remove(String.format(KEY_DEVICE_SHOW_PAGE_TAG, deviceID, SHOW_CLOUD_BOOT_PAGE_TAG_S2)).apply();
        editor.remove(String.format(KEY_DEVICE_SHOW_PAGE_TAG, deviceID, SHOW_CLOUD_BOOT_PAGE_TAG_S3)).apply();
    }

    /**
     * Only the in-memory reference is dropped and the file on disk keeps its data; the next
     * shouldIntercept sees hasInit false and calls initCache again.
     */
    public static void release() {
        if (sInstance != null) {
            sInstance = null;
        }
    }
}
