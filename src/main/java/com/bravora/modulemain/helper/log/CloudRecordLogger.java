/*
 * Records one cloud playback session for a device channel: identity, chosen record dates, playback
 * time, data traffic, speed changes and two latency measures, written as fields before upload.
 * Each instance registers itself by tag in a static map when constructed so that other code can
 * fetch it with restore, and afterUpload removes it. Timings come in pairs: startPlayback and
 * stopPlayback followed by addPlaybackDur, startSearchRecord and stopSearchRecord,
 * startPlaybackStream and stopPlaybackStream, and startRecordDataTraffic and
 * stopRecordDataTraffic. verifySelf fails unless a device id is set and traffic has increased.
 */
package com.bravora.modulemain.helper.log;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.utils.phone.NetworkUtil;
import com.dalvafen.http.log.CommonStsLog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CloudRecordLogger extends CommonStsLog implements CloudRecordCollector {

    //缓存
    protected static Map<Integer, CloudRecordLogger> sCollectorMap = new HashMap<>(6);
    //设备id
    private String mDeviceId;
    //通道号
    private int mChannel;
    //设备网络类型
    private int mDeviceNetType;
    //设备类型
    private int mDeviceType;
    //日期切换次数
    private int mSwitchNums;
    //回放时长
    private long mPlaybackDur;
    //开始回放时间
    private long mPlaybackStartTime;
    //暂停播放时间
    private long mPlaybackEndTime;
    //消耗流量
    private long mDataTraffic;
    //开始记录流量
    private long mStartDataTraffic = -1;
    //无录像片段切换次数
    private int mInvalidRecordNums;
    //倍速播放次数
    private int mSpeedPlayCnt;
    //切回正常播放次数
    private int mNormalPlayCnt;
    //时间轴加载时间
    public long mTimeLineSpendTime = -1;
    //时间轴请求时间
    public long mTimeLineStartTime;
    //首次播放请求时间
    public long mFirstPlaybackStartTime;
    //首次播放响应时间
    public long mFirstPlaybackSpendTime = -1;
    //录像日期
    private String mRecordDate;
    //缓存id
    private int mTagInMap;

    public CloudRecordLogger(int tag) {
        mTagInMap = tag;
        sCollectorMap.put(mTagInMap, this);
    }

    public static CloudRecordLogger restore(int tag){
        return sCollectorMap.get(tag);
    }

    @Override
    protected void beforeGenContent() {
        put("DeviceID", mDeviceId);
        put("Channel", mChannel);
        put("DeviceNetType", mDeviceNetType);
        put("DeviceType", mDeviceType);
        put("SwitchNum", mSwitchNums);
        put("RecordDate", mRecordDate);
        put("PlaybackDur", mPlaybackDur);
        // Integer division by 1024, written only above 1024: a traffic of 5,000 gives 4.
        if (mDataTraffic > 1024){
            put("DataTraffic", mDataTraffic / 1024);
        }
        put("InvalidRecordNum", mInvalidRecordNums);
        put("SpeedPlayCnt", mSpeedPlayCnt);
        put("NormalPlayCnt", mNormalPlayCnt);
        put("TimeLineDur", mTimeLineSpendTime);
        put("FirstPlayDur", mFirstPlaybackSpendTime);
    }

    @Override
    protected boolean verifySelf() {
        // Fails for an empty or null device id, or when no positive traffic difference was
        // recorded.
        return !TextUtils.isEmpty(mDeviceId) && mDataTraffic > 0;
    }

    @Override
    public void startPlayback() {
        mPlaybackStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlayback() {
        mPlaybackEndTime = System.currentTimeMillis();
    }

    @Override
    public void setRecordDate(long date) {
        SimpleDateFormat inShower = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        String utc8TimeStr = inShower.format(date);
        // Counts a switch only when a date already exists and the formatted day differs, so the
        // first date or the same day again adds nothing; formatting uses the default time zone.
        if (mRecordDate != null && !utc8TimeStr.equals(mRecordDate)){
            mSwitchNums ++;
        }
        mRecordDate = utc8TimeStr;
    }

    @Override
    public void startRecordDataTraffic(Context context) {
        if (context != null) {
            mStartDataTraffic = NetworkUtil.getDataTrafficValue(context);
        }
    }

    @Override
    public void stopRecordDataTraffic(Context context) {
        if (context != null && mStartDataTraffic != -1) {
            long endDataTraffic = NetworkUtil.getDataTrafficValue(context);
            mDataTraffic = endDataTraffic - mStartDataTraffic;
        }
    }

    @Override
    public void setChannel(int channel) {
        mChannel = channel;
    }

    @Override
    public int getChannel() {
        return mChannel;
    }

    @Override
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public void deviceNetType(int netType) {
        mDeviceNetType = netType;
    }

    @Override
    public void deviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    public void startSearchRecord() {
        mTimeLineStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopSearchRecord(boolean isSuccess) {
        if (isSuccess){
            mTimeLineSpendTime = (System.currentTimeMillis() - mTimeLineStartTime);
        }else {
            // A failed search overwrites any earlier success with -1, so the latest outcome is the
            // one reported.
            mTimeLineSpendTime = -1;
        }
    }

    @Override
    public void startPlaybackStream() {
        mFirstPlaybackStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlaybackStream(boolean isSuccess) {
        if (isSuccess){
            mFirstPlaybackSpendTime = (System.currentTimeMillis() - mFirstPlaybackStartTime);
        }else {
            mFirstPlaybackSpendTime = -1;
        }
    }

    @Override
    protected void afterUpload() {
        super.afterUpload();
        // Removes this instance from the static map so that restore no longer returns it.
        sCollectorMap.remove(mTagInMap);
    }

    @Override
    public void addInvalidRecordNums() {
        mInvalidRecordNums ++;
    }

    @Override
    public void addPlaybackDur() {
        if (mPlaybackStartTime > 0){
            // Adds the end minus the start of the latest pair, so stopPlayback should come before
            // each call: start 1,000 and stop 4,000 add 3,000 ms.
            mPlaybackDur += (mPlaybackEndTime - mPlaybackStartTime);
        }
    }

    @Override
    public void addResumeNormalPlayNums() {
        // A return to normal speed counts only after at least one speed change has been counted.
        if (mSpeedPlayCnt > 0){
            mNormalPlayCnt ++;
        }
    }

    @Override
    public void addSpeedPlayNums() {
        mSpeedPlayCnt ++;
    }

    @Override
    public String getSource() {
        return "CloudRecord";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public String getAcceptPlatform(){
        return "ONLY_ALI";
    }
}
