/*
 * Collects add-device log data in a single process-wide instance. Page events go as small JSON
 * objects into one array, access-point step objects into a second array, and start and end
 * timestamps into a map, with the last page tag parsed from stay events. Callers record through
 * the set and record methods, then read the live arrays, the last page tag and the elapsed seconds
 * through the getters. init swaps in an empty array and map, dropping collected events and times
 * but keeping mLastPageTag.
 */
package com.dalvafen.modulelist.helper;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceLogV3EventHelper {

    private static final String TAG = "AddDeviceLogManager";
    /**
     * volatile so the double-checked read in getInstance sees a fully built instance from another
     * thread.
     */
    private static volatile AddDeviceLogV3EventHelper manager;

    /**
     * Written only by updateLastPage, from stay events whose code has a sub path. init does not
     * reset it.
     */
    private String mLastPageTag;
    private JSONArray mPageJsonArray;
    private JSONArray mApStepJsonArray;
    /**
     * Holds at most two entries, keyed by the start and end tag constants below.
     */
    private HashMap<String, Long> mTagTimeMap;

    private static final String LOG_EVENT_START_TAG = "add_start_tag";
    private static final String LOG_EVENT_END_TAG = "add_end_tag";

    /**
     * Single-letter keys used in each page event object: code, type and stay interval.
     */
    private static final String LOG_EVENT_CODE = "C";
    private static final String LOG_EVENT_TYPE = "T";
    private static final String LOG_EVENT_STAY = "S";

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating one.
     */
    public static AddDeviceLogV3EventHelper getInstance() {
        if (null == manager) {
            synchronized (AddDeviceLogV3EventHelper.class) {
                if (null == manager) {
                    manager = new AddDeviceLogV3EventHelper();
                }
            }
        }

        return manager;
    }

    private AddDeviceLogV3EventHelper() {
        init();
    }

    /**
     * Public so callers can reset collected data. It replaces the arrays and map rather than
     * clearing them, so arrays obtained earlier from the getters keep their old contents.
     */
    public void init() {
        mPageJsonArray = new JSONArray();
        mApStepJsonArray = new JSONArray();
        mTagTimeMap = new HashMap<>();
    }


    /**
     * Records a type 0 event carrying the stay interval, then derives the last page from the same
     * code.
     */
    public void setPageStayEvent(String codePName, long timeInterval) {
        setPageEvent(codePName, 0, timeInterval);
        updateLastPage(codePName);
    }

    /**
     * Type 1 with interval -1, so the event object gets no stay key.
     */
    public void setPageClickEvent(String codePName) {
        setPageEvent(codePName, 1, -1);
    }

    public void setPageEvent(String codePName, int type, long timeInterval) {
        JALog.d(TAG, () -> "setPageEvent: " + codePName + " , " + timeInterval);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(LOG_EVENT_CODE, codePName);
            jsonObject.put(LOG_EVENT_TYPE, type);
            // Only a positive interval is written. For example, setPageStayEvent("a/b", 0) stores
            // {"C":"a/b","T":0}.
            if (timeInterval > 0) {
                jsonObject.put(LOG_EVENT_STAY, timeInterval);
            }
            mPageJsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setApStepJsonArray(JSONObject jsonObject) {
        try {
            mApStepJsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the part before the first slash. "home/detail" gives "home", which differs from the
     * code, so mLastPageTag becomes "home". Plain "home" leaves it unchanged, and "/x" yields an
     * empty first part and returns early.
     */
    protected void updateLastPage(String codePName) {
        if (TextUtils.isEmpty(codePName)) {
            return;
        }
        String pageTag = codePName.split("/")[0];
        if (TextUtils.isEmpty(pageTag)) {
            return;
        }
        // only a code with a sub path updates the last page
        String lastPage = codePName.equals(pageTag) ? null : pageTag;
        if (lastPage != null) {
            mLastPageTag = lastPage;
        }
    }

    /**
     * 获取添加设备开始到结束的时间间隔
     */
    public long getStartEndInterval() {
        // -1 signals that no start time was recorded.
        long interval = -1L;
        if (mTagTimeMap != null) {
            Long startTimestamp = mTagTimeMap.get(LOG_EVENT_START_TAG);
            Long endTimestamp = mTagTimeMap.get(LOG_EVENT_END_TAG);
            if (startTimestamp == null) {
                return interval;
            }
            // With no end recorded, the current time is used, giving the time elapsed so far in a
            // flow still running.
            if (endTimestamp == null) {
                endTimestamp = System.currentTimeMillis();
            }
            long timeInterval = endTimestamp - startTimestamp;
            // Integer division truncates to whole seconds: start 1000 and end 3999 give 2999 ms,
            // which becomes 2. An end earlier than the start gives a negative value.
            interval = timeInterval / 1000L;
        }
        return interval;
    }

    /**
     * 记录开始时间
     */
    public void recordStartTime(long timestamp) {
        recordTagTime(LOG_EVENT_START_TAG, timestamp);
    }

    /**
     * 记录结束时间
     */
    public void recordEndTime(long timestamp) {
        recordTagTime(LOG_EVENT_END_TAG, timestamp);
    }

    /**
     * A later call with the same tag overwrites the earlier timestamp.
     */
    protected void recordTagTime(String tag, long timestamp) {
        if (mTagTimeMap != null) {
            mTagTimeMap.put(tag, timestamp);
        }
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in later reads.
     */
    public JSONArray getApStepJsonArray() {
        return mApStepJsonArray;
    }

    public String getLastPageTag() {
        return mLastPageTag;
    }

    public JSONArray getPageJson() {
        return mPageJsonArray;
    }
}
