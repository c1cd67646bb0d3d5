/*
 * Abstract storage contract for the collection module: user ids per app bundle, labels, pending
 * events keyed by event name, app-open counters, report config and its fetch time. DbScheduling
 * supplies the one implementation used at run time.
 */
package com.ja.yr.module.collection.db;

import com.ja.yr.module.collection.db.entity.EventResetInfo;
import com.ja.yr.module.collection.db.entity.ReportInfo;
import com.ja.yr.module.collection.http.entity.LabelInfo;
import com.ja.yr.module.collection.http.entity.ReportConfigInfo;

import java.util.Map;

/**
 * Storage of the collection module: user id, labels, events waiting for upload, report config.
 */
public abstract class DbOperation {

    public abstract void updateConfig(ReportConfigInfo reportConfigInfo);

    public abstract void updateConfigInterfaceTime(long time);

    public abstract void refreshLabel(LabelInfo labelInfo);

    public abstract LabelInfo getLabel();

    public abstract void updateUserId(String appBundle, String userId);

    public abstract String getUserId(String appBundle);

    /**
     * Events are addressed by name, so storing an event under an existing name replaces that
     * entry's labels.
     */
    public abstract void insertOrUpdateEvent(String eventName, Map<String, Object> labels);

    public abstract void deleteEvent(String eventName);

    /**
     * DataReportWrapper reads this once before an upload and again after a successful reply, and
     * deletes only the entries whose labels are unchanged.
     */
    public abstract Map<String, ReportInfo> queryAllReportInfo();

    public abstract void appOpen();

    public abstract int getAppOpenFrequencyLastDay();

    public abstract int getAppOpenFrequencyDays();

    public abstract long getConfigInterfaceTime();

    public abstract Map<String, EventResetInfo> getEventResetInfo();
}
