/*
 * Holds one recording entry: thumbnail, start and end times, timezone start and end times,
 * duration, type values, local path, m3u8 name, an StsChannelInfo token and download progress
 * fields. An item is either a normal entry or an empty placeholder through mItemType. Selection,
 * checked and downloaded are plain flags that the caller updates. No value is derived from
 * another, and each getter returns exactly what its setter stored.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.http.pojo.cloud.StsChannelInfo;

import java.io.Serializable;

public class RecordItemInfo implements Serializable {
    private String mThumbnail;
    private long mStartTime;
    private long mEndTime;
    /**
     * 录制时长
     */
    private long mDuration;
    private int mType;
    /**
     * Independent of mChecked; setting one leaves the other unchanged.
     */
    private boolean mSelected;
    private int mItemType;
    /**
     * An index that was never set reads -1, which stays distinct from a real index of 0.
     */
    private int mIndex = -1;
    private boolean mChecked;
    private long mTimezoneStartTime;
    /**
     * Read and written as getTimezoneEndTime and setTimezoneEndTime.
     */
    private long mTtimezoneEndTime;
    private String mLocalPath;   //下载后的本地路径
    private String m3u8name;
    private int mRecordType;
    /**
     * Stored and returned as is; this class never reads from it.
     */
    private StsChannelInfo mToken;
    private boolean isDownloaded;
    /**
     * TYPE_NORMAL and TYPE_EMPTY share the values 0 and 1 with TYPE_CLOUD and TYPE_TF, so a stored
     * number alone does not show which pair it belongs to. The int constructor puts its argument
     * into mItemType.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_CLOUD = 0;
    public static final int TYPE_TF = 1;

    /**
     * The download fields start at 0 and change only through their setters; nothing here checks
     * their ranges.
     */
    private int downloadIndex;
    private int downloadProcess;
    private long downloadSpeed;
    private int downloadResult;
    private int recordGroupIndex;
    private int recordPositionIndex;

    /**
     * Leaves mItemType at 0, the same value as TYPE_NORMAL.
     */
    public RecordItemInfo() {
    }

    /**
     * Stores the given value as the item type; every other field keeps its default, including
     * mIndex at -1.
     */
    public RecordItemInfo(int type) {
        this.mItemType = type;
    }

    /**
     * Prints every field except mChecked.
     */
    @Override
    public String toString() {
        return "RecordItemInfo{" +
                "mThumbnail='" + mThumbnail + '\'' +
                ", mStartTime=" + mStartTime +
                ", mEndTime=" + mEndTime +
                ", mDuration=" + mDuration +
                ", mType=" + mType +
                ", mSelected=" + mSelected +
                ", mItemType=" + mItemType +
                ", mIndex=" + mIndex +
                ", mTimezoneStartTime=" + mTimezoneStartTime +
                ", mTtimezoneEndTime=" + mTtimezoneEndTime +
                ", mLocalPath='" + mLocalPath + '\'' +
                ", m3u8name='" + m3u8name + '\'' +
                ", mRecordType=" + mRecordType +
                ", mToken=" + mToken +
                ", isDownloaded=" + isDownloaded +
                ", downloadIndex=" + downloadIndex +
                ", downloadProcess=" + downloadProcess +
                ", downloadSpeed=" + downloadSpeed +
                ", downloadResult=" + downloadResult +
                ", recordGroupIndex=" + recordGroupIndex +
                ", recordPositionIndex=" + recordPositionIndex +
                '}';
    }

    public int getDownloadIndex() { return downloadIndex; }

    public int getDownloadProcess() { return downloadProcess; }

    public int getDownloadResult() { return downloadResult; }

    public long getDownloadSpeed() { return downloadSpeed; }

    public long getDuration() {
        return mDuration;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getItemType() {
        return mItemType;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public String getM3u8name() {
        return m3u8name;
    }

    public int getRecordGroupIndex() {
        return recordGroupIndex;
    }

    public int getRecordPositionIndex() {
        return recordPositionIndex;
    }

    public int getRecordType() {
        return mRecordType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public long getTimezoneEndTime() {
        return mTtimezoneEndTime;
    }

    public long getTimezoneStartTime() {
        return mTimezoneStartTime;
    }

    public StsChannelInfo getToken() {
        return mToken;
    }

    public int getType() {
        return mType;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public void setDownloadProcess(int downloadProcess) { this.downloadProcess = downloadProcess; }

    public void setDownloadResult(int downloadResult) { this.downloadResult = downloadResult; }

    public void setDownloadSpeed(long downloadSpeed) { this.downloadSpeed = downloadSpeed; }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    public void setLocalPath(String localPath) {
        this.mLocalPath = localPath;
    }

    public void setM3u8name(String m3u8name) {
        this.m3u8name = m3u8name;
    }

    public void setRecordGroupIndex(int recordGroupIndex) {
        this.recordGroupIndex = recordGroupIndex;
    }

    public void setRecordPositionIndex(int recordPositionIndex) {
        this.recordPositionIndex = recordPositionIndex;
    }

    public void setRecordType(int recordType) {
        this.mRecordType = recordType;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public void setThumbnail(String thumbnail) {
        this.mThumbnail = thumbnail;
    }

    /**
     * The parameter name differs only in case; it writes mTtimezoneEndTime, which
     * getTimezoneEndTime reads back.
     */
    public void setTimezoneEndTime(long TtimezoneEndTime) {
        this.mTtimezoneEndTime = TtimezoneEndTime;
    }

    public void setTimezoneStartTime(long timezoneStartTime) {
        this.mTimezoneStartTime = timezoneStartTime;
    }

    public void setToken(StsChannelInfo token) {
        this.mToken = token;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
