/*
 * Stores collection data in SharedPreferences files through SPUtils, one file per table name, and
 * mirrors each stored value in a field that the constructor loads once. Every write updates the
 * field and then rewrites the whole JSON value under its key, so fields and preferences match as
 * long as all writes go through this object. It keeps the user id, label info, pending report
 * events by name, per-event reset configuration with the time that config was fetched, and
 * app-open statistics. Several getters create an empty object in memory when nothing was stored.
 */
package com.ja.yr.module.collection.db.sp;

import android.text.TextUtils;

import com.ja.yr.module.collection.db.DbOperation;
import com.ja.yr.module.collection.db.entity.AppOpenInfo;
import com.ja.yr.module.collection.db.entity.EventResetInfo;
import com.ja.yr.module.collection.db.entity.ReportInfo;
import com.ja.yr.module.collection.db.entity.UserInfo;
import com.ja.yr.module.collection.db.serialization.ReportInfoSerialization;
import com.ja.yr.module.collection.db.serialization.RequestLabelSerialization;
import com.ja.yr.module.collection.http.entity.LabelInfo;
import com.ja.yr.module.collection.http.entity.ReportConfigInfo;
import com.ja.yr.module.common.http.base.JsonHelper;
import com.ja.yr.module.common.utils.blankj.SPUtils;
import com.ja.yr.module.common.utils.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：利用SharedPreferences实现
 */
public class UserBehaviorDbOperation extends DbOperation {

    //表
    private static final String TABLE_USER_INFO = UserBehaviorDbOperation.class.getName() + "userInfo";
    /**
     * Report events, reset configuration and the config fetch time all share this file under
     * different keys.
     */
    private static final String TABLE_REPORT_INFO = UserBehaviorDbOperation.class.getName() + "reportInfo";
    private static final String TABLE_APP_INFO = UserBehaviorDbOperation.class.getName() + "appInfo";

    //创建用户信息，key--value
    private static final String KEY_USER_INFO = "userInfo";

    //标签信息
    private static final String KEY_LABEL_INFO = "labelInfo";

    //上传数据，key--value
    private static final String KEY_REPORT_INFO = "reportInfo";

    //配置信息，key--value
    private static final String KEY_REPORT_RESET_INFO = "reportResetInfo";

    //获取配置接口时间
    private static final String KEY_REPORT_RESET_INTERFACE_TIME = "reportResetInterfaceTime";

    //存储APP基础信息-打开信息等
    private static final String KEY_APP_INFO = "appInfo";

    //用户信息缓存
    private UserInfo userInfo;
    //上传数据操作，缓存
    private Map<String, ReportInfo> reportInfoMap;
    //上报配置信息，缓存
    private Map<String, EventResetInfo> reportResetInfoMap;
    //标签信息缓存
    private LabelInfo labelInfo;
    //APP基础信息
    private AppOpenInfo appOpenInfo;

    //上次获取配置接口时间
    private long reportResetInterfaceTime;

    public UserBehaviorDbOperation() {
        // Stored values that come back null are replaced by default objects later, in the methods
        // that need them.
        userInfo = JsonHelper.fromJson(SPUtils.getInstance(TABLE_USER_INFO).getString(KEY_USER_INFO, ""), UserInfo.class);

        String json = SPUtils.getInstance(TABLE_REPORT_INFO).getString(KEY_REPORT_INFO, "");
        reportInfoMap = new ReportInfoSerialization().parse(json);

        // May remain null here; getEventResetInfo returns it as it is.
        reportResetInfoMap = JsonHelper.fromJson(SPUtils.getInstance(TABLE_REPORT_INFO).getString(KEY_REPORT_RESET_INFO, ""), new TypeToken<Map<String, EventResetInfo>>(){}.getType());

        appOpenInfo = JsonHelper.fromJson(SPUtils.getInstance(TABLE_APP_INFO).getString(KEY_APP_INFO, ""), AppOpenInfo.class);

        // Label info is kept in the user-info file rather than a file of its own.
        labelInfo = RequestLabelSerialization.parseCache(SPUtils.getInstance(TABLE_USER_INFO).getString(KEY_LABEL_INFO, ""));
        //上次获取配置接口时间
        reportResetInterfaceTime = SPUtils.getInstance(TABLE_REPORT_INFO).getLong(KEY_REPORT_RESET_INTERFACE_TIME);
    }

    @Override
    public void updateConfig(ReportConfigInfo reportConfigInfo){
        // A null config leaves both the cache and the preferences unchanged.
        if (reportConfigInfo == null) return;
        Map<String, Object> map = reportConfigInfo.getData();

        if (reportResetInfoMap == null) {
            reportResetInfoMap = new HashMap<>();
        }
        // Each key is an event name and its value is that event's reset interval.
        for (String event : map.keySet()) {
            try {
                if (TextUtils.isEmpty(event)) continue;
                EventResetInfo eventResetInfo = reportResetInfoMap.get(event);
                // A new event starts its reset period now, with interval 0 until it is set below.
                if (eventResetInfo == null) {
                    eventResetInfo = new EventResetInfo(event, System.currentTimeMillis(), 0);
                }
                // An existing entry keeps its reset time; only a non-positive one is restarted
                // from now.
                if (eventResetInfo.getResetTime() <= 0) {
                    eventResetInfo.setResetTime(System.currentTimeMillis());
                }
                // The value goes through String and Double so that a number parsed as a double,
                // such as 60.0, becomes 60. A non-numeric value throws, and that event is skipped
                // with its stored interval unchanged.
                int resetTimeInterval = Double.valueOf(String.valueOf(map.get(event))).intValue();
                eventResetInfo.setResetInterval(resetTimeInterval);
                reportResetInfoMap.put(event, eventResetInfo);
            } catch (Exception e) {}
        }
        // The whole map is written once after the loop. Events missing from this config keep their
        // old entries.
        SPUtils.getInstance(TABLE_REPORT_INFO).put(KEY_REPORT_RESET_INFO, JsonHelper.toJSon(reportResetInfoMap));
    }

    @Override
    public void updateConfigInterfaceTime(long time) {
        reportResetInterfaceTime = time;
        SPUtils.getInstance(TABLE_REPORT_INFO).put(KEY_REPORT_RESET_INTERFACE_TIME, time);
    }

    @Override
    public void refreshLabel(LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
        // Replaces the cached label and persists it, including the timestamp set by the caller.
        SPUtils.getInstance(TABLE_USER_INFO).put(KEY_LABEL_INFO, JsonHelper.toJSon(this.labelInfo));
    }

    @Override
    public LabelInfo getLabel() {
        if (labelInfo == null) {
            // Callers always get an object, even before any label was fetched.
            labelInfo = new LabelInfo();
        }
        return labelInfo;
    }

    @Override
    public void updateUserId(String appBundle, String userId) {
        // Only one user record exists, so setting an id for a new bundle overwrites the previous
        // bundle and id.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setUserId(userId);
        userInfo.setAppBundle(appBundle);
        SPUtils.getInstance(TABLE_USER_INFO).put(KEY_USER_INFO, JsonHelper.toJSon(userInfo));
    }

    @Override
    public String getUserId(String appBundle) {
        // Returns the single stored id for any non-empty bundle; the bundle saved with it is not
        // compared.
        if (userInfo == null || TextUtils.isEmpty(appBundle)) {
            return "";
        }
        return userInfo.getUserId();
    }

    private void storeReportInfo() {
        // Serializes the entire event map on each change.
        SPUtils.getInstance(TABLE_REPORT_INFO).put(KEY_REPORT_INFO, JsonHelper.toJSon(reportInfoMap));
    }

    @Override
    public void insertOrUpdateEvent(String eventName, Map<String, Object> labels) {
        if (reportInfoMap == null) {
            reportInfoMap = new HashMap<>();
        }
        // Inserting an event name again replaces its earlier labels.
        reportInfoMap.put(eventName, new ReportInfo(eventName, labels));
        storeReportInfo();
    }

    @Override
    public void deleteEvent(String eventName) {
        // The map is rewritten even when nothing was removed.
        if (reportInfoMap != null) reportInfoMap.remove(eventName);
        storeReportInfo();
    }

    @Override
    public Map<String, ReportInfo> queryAllReportInfo() {
        if (reportInfoMap == null) {
            reportInfoMap = new HashMap<>();
        }
        // Returns the cached map itself, so caller changes reach the cache but are persisted only
        // by the next insert or delete.
        return reportInfoMap;
    }

    @Override
    public void appOpen() {
        if (appOpenInfo == null) {
            appOpenInfo = new AppOpenInfo();
        }
        appOpenInfo.appOpen();
        // Each open updates the counters and persists the whole AppOpenInfo.
        SPUtils.getInstance(TABLE_APP_INFO).put(KEY_APP_INFO, JsonHelper.toJSon(appOpenInfo));
    }

    @Override
    public int getAppOpenFrequencyLastDay() {
        if (appOpenInfo == null) {
            appOpenInfo = new AppOpenInfo();
        }
        return appOpenInfo.getAppOpenFrequencyLast();
    }

    @Override
    public int getAppOpenFrequencyDays() {
        if (appOpenInfo == null) {
            appOpenInfo = new AppOpenInfo();
        }
        return appOpenInfo.getAppOpenFrequencyDays();
    }

    @Override
    public long getConfigInterfaceTime() {
        return reportResetInterfaceTime;
    }

    @Override
    public Map<String, EventResetInfo> getEventResetInfo() {
        // Can be null when nothing was stored and updateConfig has not yet run.
        return reportResetInfoMap;
    }
}
