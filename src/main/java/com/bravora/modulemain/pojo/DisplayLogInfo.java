/*
 * Gathers viewing statistics: callers set start and end timestamps, then the add methods fold each
 * interval into running totals.
 */
package com.bravora.modulemain.pojo;

public class DisplayLogInfo {

    /* 是否为有效统计 */
    public boolean isValidStatistics;

    public String mDeviceId;

    public int mNetType;

    public long mFirstFrameStartTime;

    public long mFirstFrameEndTime;

    public long mPlaybackStartTime;

    public long mPlaybackEndTime;

    public long mLiveStartTime;

    public long mLiveEndTime;

    public long mTotalLiveTime;

    public long mTotalPlaybackTime;

    public int mScreenShotNums;

    public int mRecordNums;

    public int mTalkNums;

    public int mPTZCtrlNums;

    public int mLightCtrlNums;

    /**
     * These three start at -1 rather than 0, so an unset value can be told apart from a real 0.
     */
    public int mOOB = -1;

    public int mInstallMode = -1;

    public int mSoundOnState = -1;

    public int mScreenSplit;

    public long getFirstFrameSpendTime() {
        return mFirstFrameEndTime - mFirstFrameStartTime;
    }

    /**
     * Adds end minus start only when a start was recorded. For example, start 1000 and end 4000
     * adds 3000, and each further call adds it again.
     */
    public void addPlaybackTime() {
        if (mPlaybackStartTime > 0) {
            mTotalPlaybackTime += mPlaybackEndTime - mPlaybackStartTime;
        }
    }

    public void addLiveTime() {
        if (mLiveStartTime > 0) {
            mTotalLiveTime += mLiveEndTime - mLiveStartTime;
        }
    }
}
