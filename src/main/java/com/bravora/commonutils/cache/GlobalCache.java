package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.nordatra.base.utils.util.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings that outlive the account (SharedPreferences).
 */
public class GlobalCache {

    public static ADSetting getADSetting() {
        return ADSetting.get(ApplicationHelper.getInstance().getContext());
    }

    /**
     * Ad settings: the platform configuration from the server, and per ad type (ADTYPE name) the
     * times it was loaded, shown and shut and the limits the server gave.
     */
    public static class ADSetting {
        private static final String SP_NAME = "ad_setting";
        /**
         * The server configuration is requested again after 30 minutes.
         */
        private static final long CONFIGURATION_EFFECTIVE_TIME = 30 * 60 * 1000L;
        /**
         * Entries of a platform configuration: app id, app key, then the placements.
         */
        private static final int CONFIGURATION_SIZE = 59;

        private final SharedPreferences mSp;

        private ADSetting(Context context) {
            mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        /**
         * The settings on the app's preferences (the system keeps one instance of them).
         */
        public static ADSetting get(Context context) {
            return new ADSetting(context);
        }

        private void putTime(String key, Long time) {
            mSp.edit().putLong(key, time == null ? System.currentTimeMillis() : time).apply();
        }

        public long getShowTimeOf(String adType) {
            return mSp.getLong("show_time_" + adType, 0L);
        }

        /**
         * time null: now.
         */
        public void putShowTimeOf(String adType, Long time) {
            putTime("show_time_" + adType, time);
        }

        public long getLoadedTimeOf(String adType) {
            return mSp.getLong("loaded_time_" + adType, 0L);
        }

        public void putLoadedTimeOf(String adType, Long time) {
            putTime("loaded_time_" + adType, time);
        }

        public int getShownTimesOf(String adType) {
            return mSp.getInt("shown_times_" + adType, 0);
        }

        public void putShownTimesOf(String adType, int times) {
            mSp.edit().putInt("shown_times_" + adType, times).apply();
        }

        public int getLoadedTimesOf(String adType) {
            return mSp.getInt("loaded_times_" + adType, 0);
        }

        public void putLoadedTimesOf(String adType, int times) {
            mSp.edit().putInt("loaded_times_" + adType, times).apply();
        }

        public void putShutTimeOf(String adType, long time) {
            mSp.edit().putLong("shut_time_" + adType, time).apply();
        }

        public long getShutTimeOf(String adType) {
            return mSp.getLong("shut_time_" + adType, 0L);
        }

        public long getTimeOfBackend(String adType) {
            return mSp.getLong("backend_time_" + adType, 0L);
        }

        public void putTimeOfBackend(String adType, long time) {
            mSp.edit().putLong("backend_time_" + adType, time).apply();
        }

        /**
         * Seconds between two shows the server set for the type; -1 when it set none.
         */
        public int getShowLimitIntervalOf(String adType) {
            return mSp.getInt("show_limit_interval_" + adType, -1);
        }

        public void putShowLimitIntervalOf(String adType, int seconds) {
            mSp.edit().putInt("show_limit_interval_" + adType, seconds).apply();
        }

        /**
         * 1: an interstitial shown as a native ad.
         */
        public int getAdShowStyle(String adType) {
            return mSp.getInt("ad_show_style_" + adType, 0);
        }

        public void putAdShowStyle(String adType, int style) {
            mSp.edit().putInt("ad_show_style_" + adType, style).apply();
        }

        public String getNoAdConfig(String adType) {
            return mSp.getString("no_ad_config_" + adType, "");
        }

        public void putNoAdConfig(String adType, String config) {
            mSp.edit().putString("no_ad_config_" + adType, config).apply();
        }

        public String getUserGroupConfig(String adType) {
            return mSp.getString("user_group_config_" + adType, "");
        }

        public void putUserGroupConfig(String adType, String config) {
            mSp.edit().putString("user_group_config_" + adType, config).apply();
        }

        public int getDeviceBlackListSwitchOf(String adType) {
            return mSp.getInt("device_black_list_switch_" + adType, 0);
        }

        public void putDeviceBlackListSwitchOf(String adType, int state) {
            mSp.edit().putInt("device_black_list_switch_" + adType, state).apply();
        }

        /**
         * Dealer (company) ids of the account's devices, one per device.
         */
        public List<Integer> getDeviceBelongIdList() {
            List<Integer> list = JsonUtils.fromJsonToList(mSp.getString("device_belong_id_list", ""), Integer.class);
            return list == null ? new ArrayList<>() : list;
        }

        public void setDeviceBelongIdList(List<Integer> list) {
            mSp.edit().putString("device_belong_id_list", JsonUtils.toJson(list)).apply();
        }

        public int getDeviceBelongId() {
            return mSp.getInt("device_belong_id", 0);
        }

        public void setDeviceBelongId(int belongId) {
            mSp.edit().putInt("device_belong_id", belongId).apply();
        }

        public String getRewardVideoSkipAdCache() {
            return mSp.getString("reward_video_skip_ad", "");
        }

        public void putRewardVideoSkipAdCache(String cache) {
            mSp.edit().putString("reward_video_skip_ad", cache).apply();
        }

        /**
         * The configuration of an ad platform, CONFIGURATION_SIZE entries (empty when not set).
         */
        public String[] getConfiguration4(String platform) {
            String[] configuration = new String[CONFIGURATION_SIZE];
            Arrays.fill(configuration, "");
            List<String> saved = JsonUtils.fromJsonToStringList(mSp.getString("configuration_" + platform, ""));
            if (saved != null) {
                for (int i = 0; i < saved.size() && i < CONFIGURATION_SIZE; i++) {
                    configuration[i] = saved.get(i) == null ? "" : saved.get(i);
                }
            }
            return configuration;
        }

        public void putConfiguration4(String platform, String[] configuration) {
            mSp.edit().putString("configuration_" + platform, JsonUtils.toJson(configuration))
                    .putLong("configuration_time", System.currentTimeMillis()).apply();
        }

        /**
         * The server configuration was saved less than 30 minutes ago.
         */
        public boolean isConfigurationEffective() {
            long time = mSp.getLong("configuration_time", 0L);
            return time > 0 && System.currentTimeMillis() - time < CONFIGURATION_EFFECTIVE_TIME;
        }

        public String getInterAdStrategyStr() {
            return mSp.getString("inter_ad_strategy", "");
        }

        public void putInterAdStrategyStr(String strategy) {
            mSp.edit().putString("inter_ad_strategy", strategy).apply();
        }

        /**
         * Personalised ads.
         */
        public boolean getPersonAdSwitch() {
            return mSp.getBoolean("person_ad_switch", true);
        }

        public void putPersonAdSwitch(boolean onOff) {
            mSp.edit().putBoolean("person_ad_switch", onOff).apply();
        }

        /**
         * Ads may be requested (the EEA consent was given or is not needed).
         */
        public boolean canRequestAdd() {
            return mSp.getBoolean("can_request_ad", false);
        }

        public void saveCanRequestAdd(boolean can) {
            mSp.edit().putBoolean("can_request_ad", can).apply();
        }

        /**
         * Time of this start of the app.
         */
        public long getStartAppTime() {
            return mSp.getLong("start_app_time", 0L);
        }

        /**
         * Starts of the app so far, this one included.
         */
        public int getEnterAppTimes() {
            return mSp.getInt("enter_app_times", 0);
        }

        /**
         * Called once per start of the app (ApplicationHelper.init).
         */
        public void recordAppStart() {
            mSp.edit().putLong("start_app_time", System.currentTimeMillis())
                    .putInt("enter_app_times", getEnterAppTimes() + 1).apply();
        }
    }
}
