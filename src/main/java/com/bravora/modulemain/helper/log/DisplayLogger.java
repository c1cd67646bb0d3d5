/*
 * Accumulates statistics for one live-view and playback session. Setters store device attributes,
 * counter methods bump usage tallies, and start/stop pairs measure elapsed milliseconds with
 * System.currentTimeMillis. beforeGenContent flattens all of it into key-value content, leaving
 * out most counters still at zero and fields still at their -1 sentinel. verifySelf accepts the
 * record only once a live or playback interval has been closed by its stop call, and data traffic
 * is reported as the change since construction.
 */
package com.bravora.modulemain.helper.log;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.utils.phone.NetworkUtil;
import com.dalvafen.http.log.CommonStsLog;
import com.bravora.modulemain.helper.display.DisplayConstants;

public class DisplayLogger extends CommonStsLog implements DisplayLogCollector {

    /* 网络状态 无网络 */
    private static final int NET_TYPE_NONE = 0;

    /* 网络状态 移动网络 */
    private static final int NET_TYPE_MOBILE = 1;

    /* 网络状态 Wi-Fi网络 */
    private static final int NET_TYPE_WIFI = 2;

    /**
     * Timing fields are public and in milliseconds. A start value of 0 means no interval is open.
     */
    public long mConnectStartTime;
    public long mConnectSpendTime;
    public long mLiveStartTime;
    public long mTotalLiveTime;
    public long mPlaybackStartTime;
    public long mTotalPlaybackTime;
    public long mTimeLineStartTime;
    public long mTimeLineSpendTime;
    /**
     * mFirstFrameTime is never assigned in this class, and AliveDur is measured from whatever
     * value it holds.
     */
    public long mFirstFrameTime;
    public long mFirstFrameStartTime;
    public long mFirstFrameSpendTime;
    public long mFirstPlaybackStartTime;//回放取流起始时间
    public long mFirstPlaybackSpendTime;//首个视频帧接收耗时

    private String mId;
    private String mModel;
    /**
     * OOB and install mode default to 3 and are reported even if never set.
     */
    private int mOOB = 3;
    private int mDeviceNetType;
    private int mDeviceType;
    private int mInstallMode = 3;
    private int mScreenshotCount;
    private int mRecordCount;
    private int mScreenSplitMode;
    private int mLightCtrlCount;
    private int mPTZCtrCount;
    private int mTalkCount;
    private int mNetworkType;
    private boolean mFromGroup;
    private int mSoundOnState;
    private boolean mRecordFound;
    /**
     * -1 means the battery level is unknown. While it stays -1, the battery counters do not
     * advance and no battery keys are reported.
     */
    private int mBattery = -1;
    private int mSleepCnt;
    private int mAwakeCnt;
    private int mWakeCnt;
    private int mSignal;
    private int mCodec;
    private String mTfCardStatus;
    private Context context;
    private long mDataTraffic;

    private int mCriuseOn;
    private int mSelfCheck;
    /**
     * -1 means no sleep has been counted yet, which lets batterySleep count the first sleep
     * without the 500 ms check.
     */
    private long mSleepTime = -1;
    /**
     * Set by batteryWake and cleared by batteryAWake, so at most one awake is counted per wake
     * request.
     */
    private boolean mClickWake;
    private int mPTZRate;
    private int mPresetCnt;
    private int mPresetCtrlCnt;
    /**
     * The -1 default keeps GestureOn, DetectStatus and TrackStatus out of the content until a
     * value is set.
     */
    private int mGestureOn = -1;
    private boolean mIsAlarm = false;
    private int mZoomCnt;
    private int mFocusCnt;
    private boolean mIsLinkVisual;
    private int mStream;
    private boolean mSwitchStream;
    private int mMsgEntryCnt;
    private int mAlbumCnt;
    private int mAlarmCnt;
    private int mDetectStatus = -1;
    private int mTrackStatus = -1;

    public DisplayLogger(Context context) {
        this.context = context;
        // The network type is read once here and not refreshed. The traffic counter is snapshotted
        // so beforeGenContent can subtract it from the current reading.
        mNetworkType = NetworkUtil.getNetWorkType(context);
        mDataTraffic = NetworkUtil.getDataTrafficValue(context);
    }

    @Override
    protected void beforeGenContent() {
        put("DeviceID", mId);
        if (mModel != null) {
            put("Model", mModel);
        }
        put("DeviceNetType", mDeviceNetType);
        put("DeviceType", mDeviceType);
        put("InstallMode", mInstallMode);
        put("OOB", mOOB);
        if (mScreenshotCount > 0) {
            put("ScreenShotNum", mScreenshotCount);
        }
        if (mRecordCount > 0) {
            put("RecordNum", mRecordCount);
        }
        put("ScreenSplit", getScreenSplitNum(mScreenSplitMode));
        if (mLightCtrlCount > 0) {
            put("LightCtrlNum", mLightCtrlCount);
        }
        if (mPTZCtrCount > 0) {
            put("PTZCtrlNum", mPTZCtrCount);
        }
        if (mTalkCount > 0) {
            put("TalkbackNum", mTalkCount);
        }
        put("LiveDur", mTotalLiveTime);
        put("PlaybackDur", mTotalPlaybackTime);
        put("ConnectDur", mConnectSpendTime);
        put("NetType", getNetType(mNetworkType));
        put("SoundOn", mSoundOnState);
        put("FromGroup", mFromGroup ? 1 : 0);
        put("RecordFound", mRecordFound ? 1 : 0);
        // Any nonzero value is reported, which includes the -1 written when a stream or search
        // fails, so failures appear as -1.
        if (mFirstFrameSpendTime != 0) {
            put("FirstpreviewDur", mFirstFrameSpendTime);
        }
        if (mTimeLineSpendTime != 0) {
            put("TimeLineDur", mTimeLineSpendTime);
        }
        if (mFirstPlaybackSpendTime != 0) {
            put("FirstPlayDur", mFirstPlaybackSpendTime);
        }
        // Battery-related keys are written only when the battery level is known.
        if (mBattery >= 0) {
            put("Battery", mBattery);
            if (mSleepCnt > 0) {
                put("SleepCnt", mSleepCnt);
            }
            if (mWakeCnt > 0) {
                put("WakeCnt", mWakeCnt);
            }
            if (mAwakeCnt > 0) {
                put("AWakeCnt", mAwakeCnt);
            }
            if (mSleepTime > 0) {
                // This is the seconds from mFirstFrameTime to the last counted sleep, floored at
                // 0. For example, a sleep at 12_500 ms and a first frame at 2_000 ms give (12_500
                // - 2_000) / 1000 = 10.
                int aliveDur = (int) ((mSleepTime - mFirstFrameTime) / 1000L);
                put("AliveDur", aliveDur < 0 ? 0 : aliveDur);
            }
        }
        if (mSignal > 0) {
            put("Signal", mSignal);
        }
        put("Codec", mCodec);
        if (!TextUtils.isEmpty(mTfCardStatus)) {
            put("tfCardStatus", mTfCardStatus);
        }
        // Traffic is the counter delta since construction, reported in units of 1024 with integer
        // division and only above 1024. For example, 1_000 at construction and 5_000 now give
        // 4_000, reported as 3.
        long traffic = NetworkUtil.getDataTrafficValue(context) - mDataTraffic;
        if (traffic > 1024) {
            put("DataTraffic", traffic / 1024);
        }
        put("CriuseOn", mCriuseOn);
        if (mSelfCheck > 0) {
            put("SelfCheck", mSelfCheck);
        }
        put("PTZRate", mPTZRate);
        put("PresetCnt", mPresetCnt);
        if (mPresetCtrlCnt > 0) {
            put("PresetCtrlCnt", mPresetCtrlCnt);
        }
        if (mGestureOn >= 0) {
            put("GestureOn", mGestureOn);
        }
        if (mIsAlarm) {
            put("IsAlarm", 1);
        }
        if (mZoomCnt > 0) {
            put("ZoomCnt", mZoomCnt);
        }
        if (mFocusCnt > 0) {
            put("FocusCnt", mFocusCnt);
        }
        put("Lkv", mIsLinkVisual ? 1 : 0);
        // A requested stream switch while the stream is 0 is reported as stream 2. Otherwise the
        // stored stream value is sent.
        if (mSwitchStream && mStream == 0) {
            put("Stream", 2);
        } else {
            put("Stream", mStream);
        }
        if (mMsgEntryCnt > 0) {
            put("MsgEntryCnt", mMsgEntryCnt);
        }
        if (mAlbumCnt > 0) {
            put("AlbumCnt", mAlbumCnt);
        }
        if (mAlarmCnt > 0) {
            put("AlarmCnt", mAlarmCnt);
        }
        if (mDetectStatus >= 0) {
            put("DetectStatus", mDetectStatus);
        }
        if (mTrackStatus >= 0) {
            put("TrackStatus", mTrackStatus);
        }
    }

    @Override
    public void connect() {
        // Only the first call records a start, so repeated connects keep the earliest time.
        if (mConnectStartTime == 0) {
            mConnectStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void connectFinish() {
        // Only the first finish after a connect is measured, and finishing without a prior connect
        // measures nothing.
        if (mConnectStartTime > 0 && mConnectSpendTime == 0) {
            mConnectSpendTime = System.currentTimeMillis() - mConnectStartTime;
        }
        // Every finish also closes a pending wake request as an awake; see batteryAWake.
        batteryAWake();//终端成功连接
    }

    @Override
    public void startLive() {
        // Starting again without a stop replaces the open interval's start, so only the latest
        // start counts.
        mLiveStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopLive() {
        // A stop with no open interval adds nothing. Clearing the start afterwards keeps a second
        // stop from adding the same span again.
        if (mLiveStartTime > 0) {
            long endTime = System.currentTimeMillis();
            mTotalLiveTime += endTime - mLiveStartTime;
            mLiveStartTime = 0;
        }
    }

    @Override
    public void startPlayback() {
        mPlaybackStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlayback() {
        // Uses the same accumulate-and-clear scheme as stopLive.
        if (mPlaybackStartTime > 0) {
            long endTime = System.currentTimeMillis();
            mTotalPlaybackTime += endTime - mPlaybackStartTime;
            mPlaybackStartTime = 0;
        }
    }

    @Override
    public void batterySleep() {
        // Sleeps are counted only with a known battery level, and a sleep within 500 ms of the
        // last counted one is ignored. For example, calls at 1_000, 1_300 and 1_600 ms count the
        // first and third, because 1_300 is 300 ms after 1_000 and 1_600 is 600 ms after it.
        if (mBattery >= 0) {
            if (mSleepTime == -1) {
                mSleepTime = System.currentTimeMillis();
                mSleepCnt++;
            } else {
                if (System.currentTimeMillis() - mSleepTime >= 500) {
                    mSleepTime = System.currentTimeMillis();
                    mSleepCnt++;
                }
            }
        }
    }

    @Override
    public void startSearchRecord() {
        mTimeLineStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopSearchRecord(boolean success) {
        // Failure stores -1, which beforeGenContent still reports because only 0 is skipped.
        if (success) {
            mTimeLineSpendTime = System.currentTimeMillis() - mTimeLineStartTime;
        } else {
            mTimeLineSpendTime = -1;
        }
    }

    @Override
    public void startPreviewStream() {
        mFirstFrameStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPreviewStream(boolean success) {
        // Follows the same -1-on-failure rule as stopSearchRecord, as does stopPlaybackStream.
        if (success) {
            mFirstFrameSpendTime = System.currentTimeMillis() - mFirstFrameStartTime;
        } else {
            mFirstFrameSpendTime = -1;
        }
    }

    @Override
    public void startPlaybackStream() {
        mFirstPlaybackStartTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlaybackStream(boolean success) {
        if (success) {
            mFirstPlaybackSpendTime = System.currentTimeMillis() - mFirstPlaybackStartTime;
        } else {
            mFirstPlaybackSpendTime = -1;
        }
    }

    private static int getScreenSplitNum(int splitMode) {
        // Clamps the mode into the index range of SPLIT_MODE. Negatives map to index 0, and
        // anything at or past the last index maps to the last entry, so the array must be
        // non-empty.
        int index = splitMode > 0 ? splitMode : 0;
        if (index >= DisplayConstants.SPLIT_MODE.length - 1) {
            index = DisplayConstants.SPLIT_MODE.length - 1;
        }
        return DisplayConstants.SPLIT_MODE[index];
    }

    private static int getNetType(int netType) {
        // Maps the NetworkUtil type code to the reported code: 1 gives Wi-Fi (2), 2 to 4 give
        // mobile (1), and anything else gives none (0).
        switch (netType) {
            case 1:
                return NET_TYPE_WIFI;
            case 2:
            case 3:
            case 4:
                return NET_TYPE_MOBILE;
            default:
                return NET_TYPE_NONE;
        }
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        // Without any accumulated live or playback time, the record fails self-verification.
        return mTotalLiveTime > 0 || mTotalPlaybackTime > 0;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ALI";
    }


    @Override
    public void IsAlarm(boolean isAlarm) {
        mIsAlarm = isAlarm;
    }

    @Override
    public void alarmCnt() {
        mAlarmCnt++;
    }

    @Override
    public void albumCnt() {
        mAlbumCnt++;
    }

    @Override
    public void battery(int battery) {
        mBattery = battery;
    }

    @Override
    public void batteryAWake() {
        // Acts only after batteryWake. The awake is counted only when the battery level is known
        // and at least one wake was counted, and the flag is cleared either way.
        if (!mClickWake) {
            return;
        }
        if (mBattery >= 0 && mWakeCnt > 0) {
            mAwakeCnt++;
        }
        mClickWake = false;
    }

    @Override
    public void batteryWake() {
        // The flag is set even with an unknown battery so batteryAWake can clear it, but the wake
        // itself is counted only with a known level.
        mClickWake = true;
        if (mBattery >= 0) {
            mWakeCnt++;
        }
    }

    @Override
    public void capture() {
        mScreenshotCount++;
    }

    @Override
    public void criuseOn(int criuseOn) {
        mCriuseOn = criuseOn;
    }

    @Override
    public void detectStatus(int status) {
        mDetectStatus = status;
    }

    @Override
    public void deviceNetType(int type) {
        mDeviceNetType = type;
    }

    @Override
    public void deviceType(int type) {
        mDeviceType = type;
    }

    @Override
    public void focusCnt() {
        mFocusCnt++;
    }

    @Override
    public void fromGroup(boolean fromGroup) {
        mFromGroup = fromGroup;
    }

    @Override
    public void gestureOn(int gestureOn) {
        mGestureOn = gestureOn;
    }

    @Override
    public String getSource() {
        return "LivePlayback";
    }

    @Override
    public void id(String id) {
        mId = id;
    }

    @Override
    public void install(int install) {
        mInstallMode = install;
    }

    @Override
    public void isLinkVisual(boolean lkv) {
        mIsLinkVisual = lkv;
    }

    @Override
    public void lightCtrl() {
        mLightCtrlCount++;
    }

    @Override
    public void lteSignal(int signal) {
        mSignal = signal;
    }

    @Override
    public void model(String model) {
        mModel = model;
    }

    @Override
    public void msgEntryCnt() {
        mMsgEntryCnt++;
    }

    @Override
    public void oob(int oob) {
        mOOB = oob;
    }

    @Override
    public void pTZRate(int rate) {
        mPTZRate = rate;
    }

    @Override
    public void presetCnt(int count) {
        mPresetCnt = count;
    }

    @Override
    public void presetCtrlCnt() {
        mPresetCtrlCnt++;
    }

    @Override
    public void ptzControl() {
        mPTZCtrCount++;
    }

    @Override
    public void record() {
        mRecordCount++;
    }

    @Override
    public void recordFound(boolean found) {
        mRecordFound = found;
    }

    @Override
    public void selfCheck() {
        mSelfCheck++;
    }

    @Override
    public void setCodec(boolean hardware) {
        // Stored as 1 for hardware and 0 otherwise, and Codec is always reported.
        mCodec = hardware ? 1 : 0;
    }

    @Override
    public void setTfCardStatus(String status) {
        mTfCardStatus = status;
    }

    @Override
    public void soundOn(int soundOn) {
        mSoundOnState = soundOn;
    }

    @Override
    public void spilt(int split) {
        // Stored raw; getScreenSplitNum clamps it when the content is generated.
        mScreenSplitMode = split;
    }

    @Override
    public void stream(int stream) {
        mStream = stream;
    }

    @Override
    public void switchStream() {
        mSwitchStream = true;
    }

    @Override
    public void talk() {
        mTalkCount++;
    }

    @Override
    public void trackStatus(int status) {
        mTrackStatus = status;
    }

    @Override
    public void zoomCnt() {
        mZoomCnt++;
    }
}
