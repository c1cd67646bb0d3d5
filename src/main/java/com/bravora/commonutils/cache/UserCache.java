/*
 * Keeps the signed-in account's login data, plus a set of per-account flags, times and JSON
 * strings, in one private SharedPreferences file reached through a lazily created singleton. Every
 * getter reads one key with a fixed default, and every setter writes one key through its own
 * editor with apply(). There is no batching and no state in the object besides the singleton
 * itself. Defaults differ by key: most strings fall back to "", the bound mobile and mail to null,
 * login type to -1, login mode to 1 and the ad flag to true. The AI search history is the one
 * structured value, kept as a JSON string list.
 */
package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.base.utils.app.AppContext;
import com.nordatra.base.utils.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前账号的登录信息缓存（SharedPreferences）
 */
public class UserCache {
    /**
     * Name of the single preferences file that every key below lives in. Renaming it, or any key
     * string below, makes existing values unreachable, and reads then return their defaults.
     */
    private static final String SP_NAME = "user_cache";
    /**
     * volatile is what makes the double-checked locking below work: a thread that sees a non-null
     * value also sees a fully constructed instance.
     */
    private static volatile UserCache sInstance;

    public static UserCache getInstance() {
        // The first check skips the lock on every call after creation. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (UserCache.class) {
                if (sInstance == null) {
                    sInstance = new UserCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Looked up on every call rather than held in a field. The platform returns the same
     * SharedPreferences object per file name within a process, so all accessors share one
     * in-memory map.
     */
    private SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * Each put opens its own editor and calls apply(). The new value is visible to readers at once
     * and written to disk later. Two setters called in a row are two separate commits, not one
     * atomic change.
     */
    private void put(String key, String value) {
        // A null value removes the key. For example, setBindMobile(null) makes getBindMobile
        // return null again, while setAccessToken(null) makes getAccessToken return "".
        sp().edit().putString(key, value).apply();
    }

    /**
     * Java picks the overload from the argument's static type, so each key must always be written
     * and read with the same type. For example, reading with getInt a key stored by putLong throws
     * ClassCastException.
     */
    private void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    private void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getAccessToken() {
        // Returns "" rather than null when no token was ever stored.
        return getString("access_token", "");
    }

    public void setAccessToken(String token) {
        put("access_token", token);
    }

    public long getExpireIn() {
        // 0 means no expiry was stored.
        return sp().getLong("expire_in", 0L);
    }

    public void setExpireIn(long expireIn) {
        put("expire_in", expireIn);
    }

    public String getUserName() {
        return getString("user_name", "");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getUserPassword() {
        return getString("user_password", "");
    }

    public void setUserPassword(String password) {
        put("user_password", password);
    }

    public boolean isUserRememberPassword() {
        return sp().getBoolean("remember_password", false);
    }

    public void setUserRememberPassword(boolean remember) {
        put("remember_password", remember);
    }

    /**
     * -1: none, 0: account, 1: WeChat, 2: Google, 3: Line, 7: phone code
     */
    public int getLoginType() {
        // -1 when the key was never written, which the comment above maps to "none".
        return sp().getInt("login_type", -1);
    }

    public void setLoginType(int type) {
        put("login_type", type);
    }

    /**
     * 1: account name, 2: e-mail, 3: phone number
     */
    public int getUserLoginMode() {
        // Falls back to 1 (account name) when no mode was stored.
        return sp().getInt("login_mode", 1);
    }

    public void setUserLoginMode(int mode) {
        put("login_mode", mode);
    }

    public long getLoginTime() {
        return sp().getLong("login_time", 0L);
    }

    public void setLoginTime(long time) {
        put("login_time", time);
    }

    public long getLockTime() {
        return sp().getLong("lock_time", 0L);
    }

    public void setLockTime(long time) {
        put("lock_time", time);
    }

    public String getUsualLoginName() {
        return getString("usual_login_name", "");
    }

    public void setUsualLoginName(String name) {
        put("usual_login_name", name);
    }

    public String getAuthCode() {
        return getString("auth_code", "");
    }

    public void setAuthCode(String authCode) {
        put("auth_code", authCode);
    }

    public String getBindMobile() {
        // Unlike most string getters here, the default is null, so callers must null-check before
        // use.
        return getString("bind_mobile", null);
    }

    public void setBindMobile(String mobile) {
        put("bind_mobile", mobile);
    }

    public String getBindMail() {
        // Same null default as the bound mobile.
        return getString("bind_mail", null);
    }

    public void setBindMail(String mail) {
        put("bind_mail", mail);
    }

    public String getWeChatToken() {
        return getString("wechat_token", "");
    }

    public void setWeChatToken(String token) {
        put("wechat_token", token);
    }

    public int getWeChatBindState() {
        // -1 when the bind state was never stored.
        return sp().getInt("wechat_bind_state", -1);
    }

    public void setWeChatBindState(int state) {
        put("wechat_bind_state", state);
    }

    public int getAppStatement() {
        // 0 when never stored.
        return sp().getInt("app_statement", 0);
    }

    public void setAppStatement(int statement) {
        put("app_statement", statement);
    }

    public String getRegionCode() {
        return getString("region_code", "");
    }

    public void setRegionCode(String regionCode) {
        put("region_code", regionCode);
    }

    public String getUserId() {
        return getString("user_id", "");
    }

    public void setUserId(String value) {
        put("user_id", value);
    }

    public String getShopLink() {
        return getString("shop_link", "");
    }

    public void setShopLink(String value) {
        put("shop_link", value);
    }

    public String getListGoodReviewsDialogEditInterruptTimeData() {
        // Text kept with the long stored under good_review_edit_time; the two keys are separate
        // and each is written by its own setter.
        return getString("good_review_edit_data", "");
    }

    public void setListGoodReviewsDialogEditInterruptTimeData(String value) {
        put("good_review_edit_data", value);
    }

    public String getWeChatCallStore() {
        return getString("wechat_call_store", "");
    }

    public void setWeChatCallStore(String value) {
        put("wechat_call_store", value);
    }

    public String getUserDevBindTime() {
        return getString("user_dev_bind_time", "");
    }

    public void setUserDevBindTime(String value) {
        put("user_dev_bind_time", value);
    }

    public String getPushRegId() {
        return getString("push_reg_id", "");
    }

    public void setPushRegId(String value) {
        put("push_reg_id", value);
    }

    public String getOssCloudStore() {
        return getString("oss_cloud_store", "");
    }

    public void setOssCloudStore(String value) {
        put("oss_cloud_store", value);
    }

    public String getCloudBootTestLink() {
        return getString("cloud_boot_test_link", "");
    }

    public void setCloudBootTestLink(String value) {
        put("cloud_boot_test_link", value);
    }

    public String getPushPlatform() {
        return getString("push_platform", "");
    }

    public void setPushPlatform(String value) {
        put("push_platform", value);
    }

    public String getOperationIPRequestInfo() {
        return getString("operation_ip_request_info", "");
    }

    public void setOperationIPRequestInfo(String value) {
        put("operation_ip_request_info", value);
    }

    public String getIPRequestInfo() {
        return getString("ip_request_info", "");
    }

    public void setIPRequestInfo(String value) {
        put("ip_request_info", value);
    }

    public String getGoodReviewIPRequestInfo() {
        return getString("good_review_ip_request_info", "");
    }

    public void setGoodReviewIPRequestInfo(String value) {
        put("good_review_ip_request_info", value);
    }

    public String getStorageCardAssurance() {
        return getString("storage_card_assurance", "");
    }

    public void setStorageCardAssurance(String value) {
        put("storage_card_assurance", value);
    }

    public String getShareDevicePermissionSwitch() {
        return getString("share_device_permission_switch", "");
    }

    public void setShareDevicePermissionSwitch(String value) {
        put("share_device_permission_switch", value);
    }

    public String getHomePopUpForFreeTrialPackage() {
        return getString("home_popup_free_trial_package", "");
    }

    public void setHomePopUpForFreeTrialPackage(String value) {
        put("home_popup_free_trial_package", value);
    }

    public String getDefaultMarketingSwitches() {
        return getString("default_marketing_switches", "");
    }

    public void setDefaultMarketingSwitches(String value) {
        put("default_marketing_switches", value);
    }

    public long getListGoodReviewsDialogEditInterruptTime() {
        // Paired with the string under good_review_edit_data; 0 when never set.
        return sp().getLong("good_review_edit_time", 0L);
    }

    public void setListGoodReviewsDialogEditInterruptTime(long value) {
        put("good_review_edit_time", value);
    }

    public long getMessageBannerCloseTime() {
        return sp().getLong("message_banner_close_time", 0L);
    }

    public void setMessageBannerCloseTime(long value) {
        put("message_banner_close_time", value);
    }

    public long getUserRegisterTime() {
        return sp().getLong("user_register_time", 0L);
    }

    public void setUserRegisterTime(long value) {
        put("user_register_time", value);
    }

    /**
     * Last exposure time of the shop banner on the device list.
     */
    public long getShopLineBannerExpose() {
        return sp().getLong("shop_line_banner_expose", 0L);
    }

    public void setShopLineBannerExpose(long time) {
        put("shop_line_banner_expose", time);
    }

    public boolean isBindPush() {
        return sp().getBoolean("bind_push", false);
    }

    public void setBindPush(boolean bind) {
        put("bind_push", bind);
    }

    /**
     * Ads of the account: off when the user turned them off in the personal centre.
     */
    public boolean isAdEnabled() {
        // Defaults to true, so ads stay on until setAdEnabled(false) has been stored.
        return sp().getBoolean("ad_enabled", true);
    }

    public void setAdEnabled(boolean enabled) {
        put("ad_enabled", enabled);
    }

    /**
     * AI search history, newest first.
     */
    public List<String> getAISearchHistoryList() {
        // When nothing was saved, "" is parsed. A null parse result is replaced by a new empty
        // list, so the caller never receives null.
        List<String> list = JsonUtils.fromJsonToStringList(getString("ai_search_history", ""));
        // The list is rebuilt from the stored JSON on each call. Changes made to it are kept only
        // once they are passed to saveSearchHistoryList.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Serialises the whole list and replaces the previous value under the key that
     * getAISearchHistoryList reads. Order is stored as given, so the caller must put the newest
     * entry first to keep that getter's contract.
     */
    public void saveSearchHistoryList(List<String> list) {
        put("ai_search_history", JsonUtils.toJson(list));
    }
}
