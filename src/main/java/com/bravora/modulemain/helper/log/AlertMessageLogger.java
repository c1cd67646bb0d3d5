/*
 * Collects message-center usage statistics for one page visit and writes them as key/value pairs
 * when the base log builds its content. Setters store caller values, counter methods add one per
 * call, and timing methods measure elapsed wall-clock time from a start stamp. Page starts the
 * stay clock, and startLoad starts a single load clock shared by LoadDuration, CloudLD and TFLD.
 * Fields use sentinels so that beforeGenContent leaves out anything never recorded: zero for
 * counters and durations, -1 for caller-given counts and flags, and null for the strings and the
 * boxed channel count. Page must come before Stay, and startLoad before the load timings.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.http.log.CommonStsLog;

public class AlertMessageLogger extends CommonStsLog implements AlertMessageLogCollector{
    //消息列表
    public static final int PAGE_ALERT_MESSAGE_LIST = 5001;
    //系统消息列表
    public static final int PAGE_SYSTEM_MESSAGE_LIST = 5002;
    //消息详情
    public static final int PAGE_ALERT_MESSAGE_DISPLAY = 5003;
    //消息详情(推送过来的消息)
    public static final int PAGE_ALERT_MESSAGE_DISPLAY_PUSH = 5004;
    //预警设置
    public static final int PAGE_ALERT_MESSAGE_SETTING = 7003;
    /**
     * Returned by getSource as the source name under which this log is reported.
     */
    public static final String LOG_MESSAGE_CENTER = "MessageCenter";

    /**
     * The only key written unconditionally; if Page was never called it carries 0.
     */
    public static final String LOG_KEY_PAGE = "Page";
    //停留时长s
    public static final String LOG_KEY_STAY = "Stay";
    //清空未读数量
    public static final String LOG_KEY_CLEAR_UNREAD_CNT = "ClearUnreadCnt";
    //筛选次数
    public static final String LOG_KEY_FILTER_CNT = "FilterCnt";
    //消息设备数量
    public static final String LOG_KEY_DEVICES_CNT = "DevicesCnt";
    //消息让设备数量
    public static final String LOG_KEY_MSG_DEVICES_CNT = "MsgDevicesCnt";
    //图片消息总数
    public static final String LOG_KEY_IMG_MSG_CNT = "ImgMsgCnt";
    //日期筛选次数
    public static final String LOG_KEY_DATE_FILTER_CNT = "DateFilterCnt";
    //类型筛选次数
    public static final String LOG_KEY_TYPE_FILTER_CNT = "TypeFilterCnt";
    //通道筛选次数
    public static final String LOG_KEY_CHANNEL_FILTER_CNT = "ChannelFilterCnt";
    //设备筛选次数
    public static final String LOG_KEY_DEVICE_FILTER_CNT = "DeviceFilterCnt";
    //消息对应的设备ID
    public static final String LOG_KEY_DEVICE_ID = "DeviceID";
    //设备类型
    public static final String LOG_KEY_DEVICE_MODEL = "DeviceModule";
    //消息对应的通道数量
    public static final String LOG_KEY_DEVICE_CHANNEL_COUNT = "ChannelCnt";
    //消息数量
    public static final String LOG_KEY_MSG_CNT = "MsgCnt";
    //截图数量
    public static final String LOG_KEY_SCREENSHOT_NUM = "ScreenShotNum";
    //录像数量
    public static final String LOG_KEY_RECORD_NUM = "RecordNum";
    //保存数量
    public static final String LOG_KEY_SAVE_NUM = "SaveNum";
    //回放数量
    public static final String LOG_KEY_PLAYBACK_NUM = "PlaybackNum";
    //云banner打开次数
    public static final String LOG_KEY_CLOUD_BANNER_NUM = "CloudBannerNum";
    //设置打开次数
    public static final String LOG_KEY_SETTING_NUM = "SettingNum";
    //是否有云服务
    public static final String LOG_KEY_CLOUD_STATUS = "CloudStatus";
    //是否有tf卡
    public static final String LOG_KEY_TF_STATUS = "TFStatus";
    //更多消息点击次数
    public static final String LOG_KEY_MORE_MSG_CNT = "MoreMsgCnt";
    //是否更多消息加载成功
    public static final String LOG_KEY_LOADED = "Loaded";
    //更多消息加载耗时ms
    public static final String LOG_KEY_LOAD_DURATION = "LoadDuration";
    //点击消息或预警数量
    public static final String LOG_KEY_ALARM_CLICK = "AlarmClick";
    //云录像加载耗时ms
    public static final String LOG_KEY_CLOUD_LD = "CloudLD";
    //TF卡录像加载耗时ms
    public static final String LOG_KEY_TF_LD = "TFLD";

    private int mPage;
    private int mStay;
    private int mClearUnreadCnt = 0;
    private int mFilterCnt = 0;
    /**
     * Starts at -1 rather than 0 so that a real count of zero is still reported; beforeGenContent
     * writes this field, and mMsgDevicesCnt, mImgMsgCnt and mMsgCnt, only when above -1.
     */
    private int mDevicesCnt = -1;
    private int mMsgDevicesCnt = -1;
    private int mImgMsgCnt = -1;
    private int mDateFilterCnt;
    private int mTypeFilterCnt;
    private int mChannelFilterCnt;
    private int mDeviceFilterCnt;
    private String mDeviceID;
    private String mDeviceModule;
    /**
     * Boxed so that null can mean not set; any int passed to ChannelCnt, including 0, is then
     * written.
     */
    private Integer mChannelCnt;
    private int mMsgCnt = -1;
    private int mScreenShotNum;
    private int mRecordNum;
    private int mSaveNum;
    private int mPlaybackNum;
    private int mCloudBannerNum;
    private int mSettingNum;
    /**
     * -1 means unknown; CloudStatus stores 1 or 0, and mTFStatus and mLoaded follow the same
     * scheme.
     */
    private int mCloudStatus = -1;
    private int mTFStatus = -1;
    private int mMoreMsgCnt;
    private int mLoaded = -1;
    private int mLoadDuration;
    private int mAlarmClick;
    private int mCloudLD;
    private int mTFLD;

    /**
     * Stamped by Page and read by Stay; it stays 0 until Page is called.
     */
    private long mStartTime;
    /**
     * One origin for three timings, so calling startLoad again moves the start point for whichever
     * of LoadDuration, CloudLD and TFLD is still unset.
     */
    private long mStartLoadTime;

    @Override
    public void Page(int page) {
        mPage = page;
        // Restarts the stay clock on every Page call, so Stay measures from the most recent page
        // set.
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void Stay() {
        // Multiplies milliseconds by 0.001 as a float and truncates to whole seconds: 12,800 ms
        // gives 12.8 and then 12. A stay under one second gives 0 and is left out of the log, and
        // a later call overwrites the earlier value.
        mStay = (int) ((System.currentTimeMillis() - mStartTime) * 0.001f);
    }

    @Override
    public void ChannelCnt(int channelCnt) {
        mChannelCnt = channelCnt;
    }

    @Override
    public void LoadDuration() {
        // Keeps only the first non-zero measurement: startLoad at t and LoadDuration at t+350
        // stores 350, and later calls keep 350. A 0 ms result leaves the field open for the next
        // call.
        if (mLoadDuration == 0){
            mLoadDuration = (int) (System.currentTimeMillis() - mStartLoadTime);
        }
    }

    @Override
    public void startLoad() {
        mStartLoadTime = System.currentTimeMillis();
    }

    @Override
    public void CloudLD() {
        // Same first-value-wins rule as LoadDuration, measured from the shared mStartLoadTime.
        if (mCloudLD == 0){
            mCloudLD = (int) (System.currentTimeMillis() - mStartLoadTime);
        }
    }

    @Override
    public void TFLD() {
        if (mTFLD == 0){
            mTFLD = (int) (System.currentTimeMillis() - mStartLoadTime);
        }
    }

    @Override
    public void AlarmClick() {
        // Counter methods like this add one per call, and a counter is written only once it is
        // positive.
        mAlarmClick++;
    }

    @Override
    public void ChannelFilterCnt() {
        mChannelFilterCnt++;
    }

    @Override
    public void ClearUnreadCnt() {
        mClearUnreadCnt++;
    }

    @Override
    public void CloudBannerNum() {
        mCloudBannerNum++;
    }

    @Override
    public void CloudStatus(boolean hasCloud) {
        // Maps the flag to 1 or 0 so that -1 can remain the not-known state.
        mCloudStatus = hasCloud ? 1 : 0;
    }

    @Override
    public void DateFilterCnt() {
        mDateFilterCnt++;
    }

    @Override
    public void DeviceFilterCnt() {
        mDeviceFilterCnt++;
    }

    @Override
    public void DeviceID(String deviceID) {
        mDeviceID = deviceID;
    }

    @Override
    public void DeviceModule(String deviceModule) {
        mDeviceModule = deviceModule;
    }

    @Override
    public void DevicesCnt(int deviceCnt) {
        mDevicesCnt = deviceCnt;
    }

    @Override
    public void FilterCnt() {
        mFilterCnt++;
    }

    @Override
    public void ImgMsgCnt(int imgMsgCnt) {
        mImgMsgCnt = imgMsgCnt;
    }

    @Override
    public void Loaded(boolean loaded) {
        mLoaded = loaded ? 1 : 0;
    }

    @Override
    public void MoreMsgCnt() {
        mMoreMsgCnt++;
    }

    @Override
    public void MsgCnt(int msgCnt) {
        //只需要第一条的消息数量
        if (mMsgCnt == -1){
            // -1 doubles as the not-yet-set marker: MsgCnt(20) followed by MsgCnt(40) keeps 20,
            // while a caller passing -1 leaves the field open to the next call.
            mMsgCnt = msgCnt;
        }
    }

    @Override
    public void MsgDevicesCnt(int devicesCnt) {
        mMsgDevicesCnt = devicesCnt;
    }

    @Override
    public void PlaybackNum() {
        mPlaybackNum++;
    }

    @Override
    public void RecordNum() {
        mRecordNum++;
    }

    @Override
    public void SaveNum() {
        mSaveNum++;
    }

    @Override
    public void ScreenShotNum() {
        mScreenShotNum++;
    }

    @Override
    public void SettingNum() {
        mSettingNum++;
    }

    @Override
    public void TFStatus(boolean hasTF) {
        mTFStatus = hasTF ? 1 : 0;
    }

    @Override
    public void TypeFilterCnt() {
        mTypeFilterCnt++;
    }

    @Override
    protected void beforeGenContent() {
        // Called by the base log before it generates content; each put adds one key, and the
        // checks below decide which keys appear.
        put(LOG_KEY_PAGE, mPage);
        // Sub-second stays truncate to 0 and are skipped.
        if (mStay > 0){
            put(LOG_KEY_STAY, mStay);
        }
        if (mClearUnreadCnt > 0){
            put(LOG_KEY_CLEAR_UNREAD_CNT, mClearUnreadCnt);
        }
        if (mFilterCnt > 0){
            put(LOG_KEY_FILTER_CNT, mFilterCnt);
        }
        // Caller-given counts use a greater-than -1 test so that zero is reported, unlike the
        // counters above and below, which need a value above 0.
        if (mDevicesCnt > -1){
            put(LOG_KEY_DEVICES_CNT, mDevicesCnt);
        }
        if (mMsgDevicesCnt > -1){
            put(LOG_KEY_MSG_DEVICES_CNT, mMsgDevicesCnt);
        }
        if (mImgMsgCnt > -1){
            put(LOG_KEY_IMG_MSG_CNT, mImgMsgCnt);
        }
        if (mDateFilterCnt > 0){
            put(LOG_KEY_DATE_FILTER_CNT, mDateFilterCnt);
        }
        if (mTypeFilterCnt > 0){
            put(LOG_KEY_TYPE_FILTER_CNT, mTypeFilterCnt);
        }
        if (mChannelFilterCnt > 0){
            put(LOG_KEY_CHANNEL_FILTER_CNT, mChannelFilterCnt);
        }
        if (mDeviceFilterCnt > 0){
            put(LOG_KEY_DEVICE_FILTER_CNT, mDeviceFilterCnt);
        }
        if (mDeviceID != null){
            put(LOG_KEY_DEVICE_ID, mDeviceID);
        }
        if (mDeviceModule != null){
            put(LOG_KEY_DEVICE_MODEL, mDeviceModule);
        }
        // The null test keeps ChannelCnt out until ChannelCnt has been called once.
        if (mChannelCnt != null){
            put(LOG_KEY_DEVICE_CHANNEL_COUNT, mChannelCnt);
        }
        if (mMsgCnt > -1){
            put(LOG_KEY_MSG_CNT, mMsgCnt);
        }
        if (mScreenShotNum > 0){
            put(LOG_KEY_SCREENSHOT_NUM, mScreenShotNum);
        }
        if (mRecordNum > 0){
            put(LOG_KEY_RECORD_NUM, mRecordNum);
        }
        if (mSaveNum > 0){
            put(LOG_KEY_SAVE_NUM, mSaveNum);
        }
        if (mPlaybackNum > 0){
            put(LOG_KEY_PLAYBACK_NUM, mPlaybackNum);
        }
        if (mCloudBannerNum > 0){
            put(LOG_KEY_CLOUD_BANNER_NUM, mCloudBannerNum);
        }
        if (mSettingNum > 0){
            put(LOG_KEY_SETTING_NUM, mSettingNum);
        }
        if (mCloudStatus > -1){
            put(LOG_KEY_CLOUD_STATUS, mCloudStatus);
        }
        if (mTFStatus > -1){
            put(LOG_KEY_TF_STATUS, mTFStatus);
        }
        if (mMoreMsgCnt > 0){
            put(LOG_KEY_MORE_MSG_CNT, mMoreMsgCnt);
        }
        if (mLoaded > -1){
            put(LOG_KEY_LOADED, mLoaded);
        }
        // The three load timings are written only when positive, so an unmeasured or 0 ms load is
        // omitted.
        if (mLoadDuration > 0){
            put(LOG_KEY_LOAD_DURATION, mLoadDuration);
        }
        if (mAlarmClick > 0){
            put(LOG_KEY_ALARM_CLICK, mAlarmClick);
        }
        if (mCloudLD > 0){
            put(LOG_KEY_CLOUD_LD, mCloudLD);
        }
        if (mTFLD > 0){
            put(LOG_KEY_TF_LD, mTFLD);
        }
    }

    @Override
    protected boolean verifySelf() {
        // Accepts every instance with no field checks.
        return true;
    }

    @Override
    public String getSource() {
        return LOG_MESSAGE_CENTER;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
