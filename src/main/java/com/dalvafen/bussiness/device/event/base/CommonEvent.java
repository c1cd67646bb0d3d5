/*
 * Base for a channel's recording source: holds the bound camera, the latest search session, and
 * recordings grouped by day in an insertion-ordered synchronized map. Subclasses create sessions
 * and load the schedule, and they write into that map. getRecordList and isEmpty read the map, and
 * reset clears the per-search bookkeeping before a new search.
 */
package com.dalvafen.bussiness.device.event.base;

import com.bravora.commonutils.utils.Interval;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.SearchSession;
import com.dalvafen.bussiness.device.event.SearchSessionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个通道的录像事件: 按天(yyyy-MM-dd)保存检索到的录像
 */
public abstract class CommonEvent {
    protected MonitorCamera mCamera;
    protected SearchSession mSession;
    protected boolean mRetrieveM3u8List;
    protected int mLastSearchStartTimeInSec;
    protected long mPreviousSearchFinishTimeInMillis;
    protected int mMaxStartTime;
    protected Interval mRecInterval = new Interval(0, 0);
    /**
     * 有录像的时间段(录像日历), 加载一次
     */
    protected List<EventProperty> mRecordScheduleList;
    protected boolean mIsRecordScheduleLoaded;
    /**
     * The synchronizedMap wrapper locks single gets and puts from worker and main threads, and the
     * LinkedHashMap keeps days in first-insertion order, which is the order getRecordList returns
     * them in.
     */
    private Map<String, List<EventProperty>> mRecordMap = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * 创建检索会话, 新会话取代旧会话
     */
    public abstract SearchSession newSession();

    /**
     * 检索有录像的日期
     */
    public abstract void loadRecordSchedule(SearchSessionCallback callback);

    public void bindCamera(MonitorCamera camera) {
        mCamera = camera;
    }

    public MonitorCamera getCamera() {
        return mCamera;
    }

    /**
     * Puts in a new map instead of clearing the old one, so anyone holding an earlier getRecordMap
     * result keeps the old map.
     */
    protected void initRecordMap() {
        mRecordMap = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    public Map<String, List<EventProperty>> getRecordMap() {
        return mRecordMap;
    }

    /**
     * 指定日期的录像, 不指定时返回全部
     */
    public List<EventProperty> getRecordList(String... date) {
        List<EventProperty> list = new ArrayList<>();
        if (date.length == 0) {
            // Iterating a synchronized map's views needs the map's own lock by the Collections
            // contract; without it, a concurrent put could break the loop.
            synchronized (mRecordMap) {
                for (List<EventProperty> day : mRecordMap.values()) list.addAll(day);
            }
        } else {
            // Days are read in argument order; unknown days are skipped, and a repeated day adds
            // its records twice.
            for (String day : date) {
                List<EventProperty> records = mRecordMap.get(day);
                if (records != null) list.addAll(records);
            }
        }
        return list;
    }

    public boolean isEmpty(String day) {
        List<EventProperty> records = mRecordMap.get(day);
        return records == null || records.isEmpty();
    }

    /**
     * 新检索开始前重置检索状态
     */
    public void reset() {
        mMaxStartTime = 0;
        mRecInterval = new Interval(0, 0);
    }
}
