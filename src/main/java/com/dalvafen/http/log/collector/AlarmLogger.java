/*
 * Gathers one alarm-list statistics record under module "AlarmList". Device fields and the node
 * and play markers are written at once. The six counters are kept in fields and copied into the
 * record in beforeGenContent, each only when it is above zero. Each new instance registers itself
 * in the static mLastCollector so that restore() can hand it to other code. afterUpload clears
 * that slot only while it still points to this instance, and clean() clears it unconditionally.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

/**
 * 报警列表的统计日志
 */
public class AlarmLogger extends CommonStsLog implements AlarmLogCollector {

    /**
     * 日志打标的模块名
     */
    private static final String LOG_MODULE_ALARM = "AlarmList";

    /**
     * 设备ID
     */
    private static final String ALARM_DEVICE_ID = "DeviceID";

    /**
     * 设备型号
     */
    private static final String ALARM_DEVICE_MODULE = "DeviceModule";

    /**
     * 摄像机的通道数
     */
    private static final String ALARM_CHANNEL_CNT = "ChannelCnt";

    /**
     * 被筛选后的报警个数
     */
    private static final String ALARM_MSG_CNT = "MsgCnt";

    /**
     * 筛选后可预览的个数
     */
    private static final String ALARM_VIEW_CNT = "ViewCnt";

    /**
     * 完整播放
     */
    private static final String ALARM_COMP_PLAY = "CompPlay";

    /**
     * 实际点击后可预览的次数
     */
    private static final String ALARM_PLAY_CNT = "PlayCnt";

    /**
     * 节点标记
     */
    private static final String ALARM_NODE = "Node";

    /**
     * 被日期过滤的个数
     */
    private static final String ALARM_DATE_FILTER_CNT = "DateFilterCnt";

    /**
     * 被时间过滤的个数
     */
    private static final String ALARM_TIME_FILTER_CNT = "TimeFilterCnt";

    /**
     * 被类型过滤的个数
     */
    private static final String ALARM_TYPE_FILTER_CNT = "TypeFilterCnt";

    /**
     * 各项统计的计数，大于0时才上报
     */
    private int mMsgCnt, mViewCnt, mPlayCnt, mDateFilter, mTimeFilter, mTypeFilter;

    /**
     * 记录最后一次的收集器
     */
    protected static AlarmLogger mLastCollector;

    @Override
    public String getSource() {
        return LOG_MODULE_ALARM;
    }

    public AlarmLogger() {
        mLastCollector = this;
    }

    @Override
    protected void beforeGenContent() {
        // Counts of zero or less are left out, so a list with no date filtering sends no
        // DateFilterCnt key at all.
        if (mMsgCnt > 0) {
            put(ALARM_MSG_CNT, mMsgCnt);
        }
        if (mViewCnt > 0) {
            put(ALARM_VIEW_CNT, mViewCnt);
        }
        if (mDateFilter > 0) {
            put(ALARM_DATE_FILTER_CNT, mDateFilter);
        }
        if (mTimeFilter > 0) {
            put(ALARM_TIME_FILTER_CNT, mTimeFilter);
        }
        if (mTypeFilter > 0) {
            put(ALARM_TYPE_FILTER_CNT, mTypeFilter);
        }
        if (mPlayCnt > 0) {
            put(ALARM_PLAY_CNT, mPlayCnt);
        }
    }

    @Override
    public void deviceId(String deviceId) {
        put(ALARM_DEVICE_ID, deviceId);
    }

    @Override
    public void deviceModule(String module) {
        put(ALARM_DEVICE_MODULE, module);
    }

    @Override
    public void channelCount(int channelCount) {
        put(ALARM_CHANNEL_CNT, channelCount);
    }

    @Override
    public void msgCnt(int msgCnt) {
        // Replaces the count rather than adding to it. The filter and play counters instead grow
        // by one per call.
        mMsgCnt = msgCnt;
    }

    @Override
    public void ViewCnt(int viewCnt) {
        mViewCnt = viewCnt;
    }

    @Override
    public void dateFilterCnt() {
        mDateFilter++;
    }

    @Override
    public void timeFilterCnt() {
        mTimeFilter++;
    }

    @Override
    public void typeFilterCnt() {
        mTypeFilter++;
    }

    @Override
    public void alarmNode(int node) {
        put(ALARM_NODE, node);
    }

    @Override
    public void compPlay(int play) {
        put(ALARM_COMP_PLAY, play);
    }

    @Override
    public void playCnt() {
        mPlayCnt++;
    }

    @Override
    protected void afterUpload() {
        // Leaves the slot alone when a newer collector has already taken it.
        if (this.equals(mLastCollector)) {
            mLastCollector = null;
        }
    }

    public static void clean() {
        mLastCollector = null;
    }

    public static AlarmLogger restore() {
        // Returns null once clean() has run or the registered collector has uploaded.
        return mLastCollector;
    }

    @Override
    protected boolean verifySelf() {
        // Always valid, even if no field was ever set.
        return true;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
