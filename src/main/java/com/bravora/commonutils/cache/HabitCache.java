/*
 * Stores small flags, timestamps, counters and cached JSON strings in one private
 * SharedPreferences file, looked up again on every call. Each value lives under a fixed key, or a
 * key built from a prefix plus a device id, uid or channel, so each device or channel gets its own
 * entry. Readers return a fixed default when a key is absent, and writers commit with apply(),
 * which updates memory at once and writes to disk in the background. A few checks compare a stored
 * millisecond timestamp with the current time, and one of them also records the time it checked.
 */
package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.pojo.DeviceBelongInfo;
import com.bravora.commonutils.utils.DateUtil;
import com.nordatra.base.utils.util.JsonUtils;

/**
 * The user's habits and the app's small local states (SharedPreferences), kept across logins.
 */
public class HabitCache {
    /**
     * Also the file name on disk: changing it makes every value read back as its default, since
     * old entries stay in the former file.
     */
    private static final String SP_NAME = "habit_cache";
    /**
     * One day in milliseconds, 86,400,000; used for the one-day and seven-day windows below.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Looked up through ApplicationHelper's context on each call rather than held in a field; the
     * platform returns the same instance for a name, so repeated lookups share one in-memory copy.
     */
    private static SharedPreferences sp() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A fresh install, until the user agrees to the privacy policy at the first start
     * (SplashActivity): nothing is reported, located or advertised before that.
     */
    public static boolean isFirstInstall() {
        // Defaults to true, so an install with no stored value counts as a first install until
        // setFirstInstall(false) is written.
        return sp().getBoolean("first_install", true);
    }

    public static void setFirstInstall(boolean firstInstall) {
        sp().edit().putBoolean("first_install", firstInstall).apply();
    }

    public static void cacheLocationPermissionNotTip() {
        sp().edit().putBoolean("location_permission_not_tip", true).apply();
    }

    /**
     * Writes false rather than removing the key; readers see the same result as an absent key,
     * because isLocationPermissionNotTip defaults to false.
     */
    public static void clearLocationPermissionNotTip() {
        sp().edit().putBoolean("location_permission_not_tip", false).apply();
    }

    /**
     * Only written as true here; isForbiddenLocationPermission reads it with a default of false.
     */
    public static void cacheForbiddenLocationPermission() {
        sp().edit().putBoolean("forbidden_location_permission", true).apply();
    }

    /**
     * status: label kind of the cloud tab (new, hot...); id: device id, or "app".
     */
    public static long getCloudTabLabelDisplayTime(String id, int status) {
        // The key joins id and status, e.g. id "app" and status 2 give cloud_tab_label_app_2; 0
        // means the label was never shown.
        return sp().getLong("cloud_tab_label_" + id + "_" + status, 0L);
    }

    public static void saveCloudTabLabelDisplayTime(String id, int status) {
        sp().edit().putLong("cloud_tab_label_" + id + "_" + status, System.currentTimeMillis()).apply();
        // The first label display also stamps cloud_tab_new_label_init_time, read back by
        // getCloudTabNEWLabelInitTime; later displays leave that first time unchanged because this
        // check then finds it non-zero.
        if (sp().getLong("cloud_tab_new_label_init_time", 0L) == 0L) {
            sp().edit().putLong("cloud_tab_new_label_init_time", System.currentTimeMillis()).apply();
        }
    }

    /**
     * The caller supplies the fallback, returned when no add time is stored for uid.
     */
    public static long getDeviceAddTime(String uid, long defValue) {
        return sp().getLong("device_add_time_" + uid, defValue);
    }

    public static int getDeviceListShowAIIndex(int defValue) {
        return sp().getInt("device_list_show_ai_index", defValue);
    }

    public static void saveDeviceListShowAIIndex(int index) {
        sp().edit().putInt("device_list_show_ai_index", index).apply();
    }

    /**
     * The AI index is stored as an int and the cloud index as a long; reading either key with the
     * other type makes SharedPreferences throw ClassCastException.
     */
    public static long getDeviceListShowCloudIndex(long defValue) {
        return sp().getLong("device_list_show_cloud_index", defValue);
    }

    public static void saveDeviceListShowCloudIndex(long index) {
        sp().edit().putLong("device_list_show_cloud_index", index).apply();
    }

    /**
     * Cloud-event empty report time of a device's tab (reported once a day).
     */
    public static long getCloudEventRightTimes(String uid, int tab) {
        // Holds a single millisecond timestamp per uid and tab, written by
        // setCloudEventRightTimes; 0 when never written.
        return sp().getLong("cloud_event_right_time_" + uid + "_" + tab, 0L);
    }

    public static void setCloudEventRightTimes(String uid, int tab) {
        sp().edit().putLong("cloud_event_right_time_" + uid + "_" + tab, System.currentTimeMillis()).apply();
    }

    public static boolean getAIServerExpiredOperateHumanOID(String uid, int channel) {
        // Defaults to true, so each uid and channel pair starts allowed until false is stored for
        // it.
        return sp().getBoolean("ai_expired_human_oid_" + uid + "_" + channel, true);
    }

    public static void setAIServerExpiredOperateHumanOID(String uid, int channel, boolean canSet) {
        sp().edit().putBoolean("ai_expired_human_oid_" + uid + "_" + channel, canSet).apply();
    }

    public static DeviceBelongInfo getDeviceBelongInfo(String uid) {
        return JsonUtils.fromJson(sp().getString("device_belong_info_" + uid, ""), DeviceBelongInfo.class);
    }

    public static void setDeviceBelongInfo(String uid, DeviceBelongInfo info) {
        // Stored as a JSON string via JsonUtils and parsed back into DeviceBelongInfo by
        // getDeviceBelongInfo.
        sp().edit().putString("device_belong_info_" + uid, JsonUtils.toJson(info)).apply();
    }

    /**
     * Upload the button state log of a device once a day.
     */
    public static boolean shouldUpLoadBtnStatusLogger(String eseeid) {
        // An absent key reads as 0 ms, which DateUtil.isTheSameDay compares with now. Unlike
        // shouldShowTfStoreTip this only reads, so the caller records the upload with
        // setUpLoadBtnStatusLogger.
        return !DateUtil.isTheSameDay(sp().getLong("upload_btn_status_logger_" + eseeid, 0L), System.currentTimeMillis(), null);
    }

    public static void setUpLoadBtnStatusLogger(String eseeid) {
        sp().edit().putLong("upload_btn_status_logger_" + eseeid, System.currentTimeMillis()).apply();
    }

    /**
     * The special cloud events of a host are cached again after a day.
     */
    public static boolean shouldReCacheSpecialCloudEvent(String host) {
        // True only when strictly more than one day has passed; an absent key reads 0, so the
        // first check passes. E.g. stored at 10:00, a check at 10:00 the next day gives exactly
        // DAY and returns false.
        return System.currentTimeMillis() - sp().getLong("special_cloud_event_" + host, 0L) > DAY;
    }

    public static void cacheSpecialCloudEvent(String host) {
        sp().edit().putLong("special_cloud_event_" + host, System.currentTimeMillis()).apply();
    }

    /**
     * The TF-card store tip shows once a week per device.
     */
    public static boolean shouldShowTfStoreTip(String uid) {
        long last = sp().getLong("tf_store_tip_" + uid, 0L);
        // Check and record in one call: a true result stamps now, so calls within the next seven
        // days return false, while an absent key (0) passes the first time.
        if (System.currentTimeMillis() - last < 7 * DAY) {
            return false;
        }
        // Written before returning true, so two calls in a row show the tip at most once.
        sp().edit().putLong("tf_store_tip_" + uid, System.currentTimeMillis()).apply();
        return true;
    }

    /**
     * Each string getter here returns an empty string when its key is absent; callers parse the
     * stored content themselves.
     */
    public static String getDeviceListCache() {
        return sp().getString("device_list_cache", "");
    }

    public static String getIpaddr() {
        return sp().getString("ip_addr", "");
    }

    public static void setIpaddr(String ip) {
        sp().edit().putString("ip_addr", ip).apply();
    }

    public static String getCmIotConfig() {
        return sp().getString("cm_iot_config", "");
    }

    public static String getDeviceModelLink() {
        return sp().getString("device_model_link", "");
    }

    public static String getCatSignCache() {
        return sp().getString("cat_sign_cache", "");
    }

    public static String getEseeidPixelChangeConfig() {
        return sp().getString("eseeid_pixel_change_config", "");
    }

    public static String getIgnoreBleList() {
        return sp().getString("ignore_ble_list", "");
    }

    public static String getKeyDeviceLogPma() {
        return sp().getString("device_log_pma", "");
    }

    public static String getLastCallInfo() {
        return sp().getString("last_call_info", "");
    }

    public static String getModelPixelChangeConfig() {
        return sp().getString("model_pixel_change_config", "");
    }

    public static String getNoRemindFWUpgrade() {
        return sp().getString("no_remind_fw_upgrade", "");
    }

    public static String getShowAlertBuyCloudTipsTime() {
        return sp().getString("show_alert_buy_cloud_tips_time", "");
    }

    public static String getShowBuyCloudTipsTime() {
        return sp().getString("show_buy_cloud_tips_time", "");
    }

    public static String getShowPushBuyCloudTipsTime() {
        return sp().getString("show_push_buy_cloud_tips_time", "");
    }

    /**
     * The method name and the key differ: the value sits under active_panel_last_device.
     */
    public static String getActivePanelLastChooseDeviceID() {
        return sp().getString("active_panel_last_device", "");
    }

    /**
     * The setters below pair with the getters above by key string; keys must match exactly, or the
     * getter reads back its default.
     */
    public static void setDeviceListCache(String value) {
        sp().edit().putString("device_list_cache", value).apply();
    }

    public static void setCatSignCache(String value) {
        sp().edit().putString("cat_sign_cache", value).apply();
    }

    public static void setEseeidPixelChangeConfig(String value) {
        sp().edit().putString("eseeid_pixel_change_config", value).apply();
    }

    public static void cacheIgnoreBleList(String value) {
        sp().edit().putString("ignore_ble_list", value).apply();
    }

    public static void cacheLastCallInfo(String value) {
        sp().edit().putString("last_call_info", value).apply();
    }

    public static void cacheLastPushContent(String value) {
        sp().edit().putString("last_push_content", value).apply();
    }

    public static void cacheLastUseQrAddDevInfo(String value) {
        sp().edit().putString("last_use_qr_add_dev_info", value).apply();
    }

    public static void setShowAlertBuyCloudTipsTime(String value) {
        sp().edit().putString("show_alert_buy_cloud_tips_time", value).apply();
    }

    public static void setShowBuyCloudTipsTime(String value) {
        sp().edit().putString("show_buy_cloud_tips_time", value).apply();
    }

    public static void setShowPushBuyCloudTipsTime(String value) {
        sp().edit().putString("show_push_buy_cloud_tips_time", value).apply();
    }


    public static long get450UpdateTime() {
        return sp().getLong("450_update_time", 0L);
    }

    /**
     * 0 until saveCloudTabLabelDisplayTime first runs; after that it holds that first display
     * time.
     */
    public static long getCloudTabNEWLabelInitTime() {
        return sp().getLong("cloud_tab_new_label_init_time", 0L);
    }

    public static long getDeviceListFreeTrialDialogLastShowTime() {
        return sp().getLong("device_list_free_trial_dialog_time", 0L);
    }

    public static long getEseeidPixelChangeConfigCacheTime() {
        return sp().getLong("eseeid_pixel_change_config_time", 0L);
    }

    public static long getKeyUploadRefreshListTime() {
        return sp().getLong("upload_refresh_list_time", 0L);
    }

    public static long getLastCloseNotificationTipTime() {
        return sp().getLong("last_close_notification_tip_time", 0L);
    }

    public static long getLte4gPaySuccessTime() {
        return sp().getLong("lte_4g_pay_success_time", 0L);
    }

    public static long getLteCloudNewTipShowTime() {
        return sp().getLong("lte_cloud_new_tip_show_time", 0L);
    }

    public static long getShowManuCloudDialogTime() {
        return sp().getLong("show_manu_cloud_dialog_time", 0L);
    }

    /**
     * Pairs with setEseeidPixelChangeConfig: callers store the config and its cache time
     * separately, as two apply() calls.
     */
    public static void setEseeidPixelChangeConfigCacheTime(long value) {
        sp().edit().putLong("eseeid_pixel_change_config_time", value).apply();
    }

    public static void setKeyUploadRefreshListTime(long value) {
        sp().edit().putLong("upload_refresh_list_time", value).apply();
    }

    public static void saveLastCloseNotificationTipTime(long value) {
        sp().edit().putLong("last_close_notification_tip_time", value).apply();
    }

    public static void saveClickHomeTabGuideRechargeTime(long value) {
        sp().edit().putLong("click_home_tab_guide_recharge_time", value).apply();
    }

    /**
     * The caller supplies the time, unlike the timestamp setters above that stamp
     * System.currentTimeMillis() themselves.
     */
    public static void setActivePanelOpenTime(long value) {
        sp().edit().putLong("active_panel_open_time", value).apply();
    }

    /**
     * Non-zero defaults, 30 here and 6 below, are returned when these keys are absent.
     */
    public static int getAddDeviceResultPushTimeLimit() {
        return sp().getInt("add_device_result_push_time_limit", 30);
    }

    public static int getAlarmReplayDurationForNoCloudUser() {
        return sp().getInt("alarm_replay_duration_no_cloud", 6);
    }

    public static int getEventGuideTipTimes() {
        return sp().getInt("event_guide_tip_times", 0);
    }

    public static int getIOT4G() {
        return sp().getInt("iot_4g", 0);
    }

    public static void saveEventGuideTipTimes(int value) {
        sp().edit().putInt("event_guide_tip_times", value).apply();
    }

    /**
     * Several flags default to true (this one, 4G and cloud device support, signal check), so
     * those features stay on until a stored false turns them off.
     */
    public static boolean enableCloudStore() {
        return sp().getBoolean("enable_cloud_store", true);
    }

    public static boolean getAIServiceEnable() {
        return sp().getBoolean("ai_service_enable", false);
    }

    public static boolean getAvailableCloudStorage() {
        return sp().getBoolean("available_cloud_storage", false);
    }

    public static boolean getNotRemindPromo() {
        return sp().getBoolean("not_remind_promo", false);
    }

    public static boolean getSupport4GDevice() {
        return sp().getBoolean("support_4g_device", true);
    }

    public static boolean getSupportCloudDevice() {
        return sp().getBoolean("support_cloud_device", true);
    }

    public static boolean getWithoutTFCloudDialogNotRemind() {
        return sp().getBoolean("without_tf_cloud_dialog_not_remind", false);
    }

    public static boolean isEnableLandFullScreen() {
        return sp().getBoolean("enable_land_full_screen", false);
    }

    public static boolean isEnableLandParallel() {
        return sp().getBoolean("enable_land_parallel", false);
    }

    public static boolean isForbiddenLocationPermission() {
        return sp().getBoolean("forbidden_location_permission", false);
    }

    public static boolean isForeignEEAHadShow() {
        return sp().getBoolean("foreign_eea_had_show", false);
    }

    public static boolean isHideBleRebootOwner() {
        return sp().getBoolean("hide_ble_reboot_owner", false);
    }

    public static boolean isHideBleRebootSharer() {
        return sp().getBoolean("hide_ble_reboot_sharer", false);
    }

    public static boolean isLocationPermissionNotTip() {
        return sp().getBoolean("location_permission_not_tip", false);
    }

    public static boolean isModelSwitchConfigStatus() {
        return sp().getBoolean("model_switch_config_status", false);
    }

    public static boolean isSupportCheckSignal() {
        return sp().getBoolean("support_check_signal", true);
    }

    public static boolean useShareModeWhenAddDev() {
        return sp().getBoolean("use_share_mode_when_add_dev", false);
    }

    public static void setAIServiceEnable(boolean value) {
        sp().edit().putBoolean("ai_service_enable", value).apply();
    }

    /**
     * Defaults to true: event sounds stay on until setEnableEventSound(false) is stored.
     */
    public static boolean isEnableEventSound() {
        return sp().getBoolean("enable_event_sound", true);
    }

    public static void setEnableEventSound(boolean value) {
        sp().edit().putBoolean("enable_event_sound", value).apply();
    }

    public static void setEnableLandFullScreen(boolean value) {
        sp().edit().putBoolean("enable_land_full_screen", value).apply();
    }

    public static void setFirstOpenBlueTooth(boolean value) {
        sp().edit().putBoolean("first_open_bluetooth", value).apply();
    }

    public static void setForeignEEAHadShow(boolean value) {
        sp().edit().putBoolean("foreign_eea_had_show", value).apply();
    }

    public static void setNotRemindPromo(boolean value) {
        sp().edit().putBoolean("not_remind_promo", value).apply();
    }

    public static void setSingleDevice(boolean value) {
        sp().edit().putBoolean("single_device", value).apply();
    }

    /**
     * Per-uid keys from here on append the id after the prefix, e.g. uid cam01 gives
     * online_waring_info_cam01.
     */
    public static String getDeviceOnLineWaringInfo(String uid) {
        return sp().getString("online_waring_info_" + uid, "");
    }

    public static long getDoorBellTurnOnRealTimeTime(String uid) {
        return sp().getLong("doorbell_turn_on_real_time_" + uid, 0L);
    }

    public static long getShareTipAnchorTime(String uid) {
        return sp().getLong("share_tip_anchor_time_" + uid, 0L);
    }

    public static long getShareTipLastClickTime(String uid) {
        return sp().getLong("share_tip_last_click_time_" + uid, 0L);
    }

    /**
     * Anchor and last-click times are separate keys per uid, written with caller-supplied values
     * rather than the current time.
     */
    public static void saveShareTipAnchorTime(String uid, long value) {
        sp().edit().putLong("share_tip_anchor_time_" + uid, value).apply();
    }

    public static void saveShareTipLastClickTime(String uid, long value) {
        sp().edit().putLong("share_tip_last_click_time_" + uid, value).apply();
    }

    /**
     * Defaults to true per uid, unlike the other per-uid booleans read below, which default to
     * false.
     */
    public static boolean isCloseupViewEnable(String uid) {
        return sp().getBoolean("closeup_view_enable_" + uid, true);
    }

    public static boolean isDevFirmwareUpdating(String uid) {
        return sp().getBoolean("dev_firmware_updating_" + uid, false);
    }

    public static boolean isLteCloudNewTipClicked(String uid) {
        return sp().getBoolean("lte_cloud_new_tip_clicked_" + uid, false);
    }

    public static boolean getNotRemindFourG(String uid) {
        return sp().getBoolean("not_remind_four_g_" + uid, false);
    }

    public static void setDeviceSuccessfullyShared(String uid, boolean value) {
        sp().edit().putBoolean("device_successfully_shared_" + uid, value).apply();
    }

    /**
     * One entry per eseeId under purpose_<eseeId>; getPurposes scans all keys for this prefix.
     */
    public static void setPurpose(String eseeId, int value) {
        sp().edit().putInt("purpose_" + eseeId, value).apply();
    }

    /**
     * 所有设备已选的用途（去重、升序）
     */
    public static java.util.SortedSet<Integer> getPurposes() {
        java.util.SortedSet<Integer> purposes = new java.util.TreeSet<>();
        // getAll returns every entry in the file, so this scan grows with the total number of
        // stored keys, not just purposes.
        for (java.util.Map.Entry<String, ?> entry : sp().getAll().entrySet()) {
            // The Integer check skips a purpose_ key holding another type; values shared by
            // several devices collapse in the TreeSet, e.g. stored 3, 1, 3 give [1, 3].
            if (entry.getKey().startsWith("purpose_") && entry.getValue() instanceof Integer) {
                purposes.add((Integer) entry.getValue());
            }
        }
        return purposes;
    }
}
