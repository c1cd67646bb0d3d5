/*
 * Wraps one recording-list entry so that cloud events and other events are read through the same
 * getters. The constructor stores the event in one of two fields by its runtime class, while
 * mRecordType, set separately through setRecordType, decides which field getType, getStartTime,
 * getEndTime and getDuration read. The other fields hold per-item selection and download state
 * that callers set and read back; nothing here computes or checks them.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.cloud.CloudEventProperty;
import com.dalvafen.bussiness.device.event.EventProperty;

import java.io.Serializable;

public class RecordItemInfoV3 implements Serializable {
    /**
     * TYPE_CLOUD and TYPE_TF are values for mRecordType, while TYPE_NORMAL and TYPE_EMPTY are
     * values for mItemType, so the equal numbers in the two pairs do not clash.
     */
    public static final int TYPE_CLOUD = 0;
    public static final int TYPE_TF = 1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EMPTY = 1;

    private int mItemType;
    //当前是本地录像还是远端录像数据
    private int mRecordType;
    private int recordGroupIndex;
    private int recordPositionIndex;

    /**
     * Plain holders that callers update as a download goes on; no range is enforced.
     */
    private int downloadIndex;
    private int downloadProcess;
    private int downloadResult;
    private long downloadSpeed;

    /**
     * The constructor fills at most one of these two, and a null event leaves both null.
     */
    private CloudEventProperty mCloudEvent;
    private EventProperty mEvent;
    private boolean hideDurationInfo;
    private String mLocalPath;
    private boolean mSelected;
    private boolean mChecked;
    private boolean isDownloaded;

    /**
     * A CloudEventProperty goes to mCloudEvent and anything else to mEvent; the item type is
     * TYPE_NORMAL in both cases.
     */
    public RecordItemInfoV3(EventProperty event) {
        if (event instanceof CloudEventProperty) {
            mCloudEvent = (CloudEventProperty) event;
        } else {
            mEvent = event;
        }
        mItemType = TYPE_NORMAL;
    }

    /**
     * Reads mCloudEvent only, so it applies to items built from a CloudEventProperty;
     * getThumbnailSync below has the same rule.
     */
    public String getThumbnail() {
        return mCloudEvent.getThumbnail();
    }

    public void getThumbnailSync(BusCallback1 callback) {
        mCloudEvent.getThumbnailSync(callback);
    }

    /**
     * The source depends on mRecordType alone: after setRecordType(TYPE_TF) the value comes from
     * mEvent, and with the default 0 it comes from mCloudEvent; the three getters below follow the
     * same rule.
     */
    public int getType() {
        return mRecordType == TYPE_TF ? mEvent.getType() : mCloudEvent.getType();
    }

    public int getStartTime() {
        return mRecordType == TYPE_TF ? mEvent.getStartTime() : mCloudEvent.getStartTime();
    }

    public int getEndTime() {
        return mRecordType == TYPE_TF ? mEvent.getEndTime() : mCloudEvent.getEndTime();
    }

    public int getDuration() {
        return mRecordType == TYPE_TF ? mEvent.getDuration() : mCloudEvent.getDuration();
    }

    /**
     * When a cloud event was passed, mEvent is null and instanceof on null yields false.
     */
    public boolean isRecordPic() {
        return mEvent instanceof RecordPicEventProperty;
    }

    public CloudEventProperty getCloudEvent() {
        return mCloudEvent;
    }

    public int getDownloadIndex() {
        return downloadIndex;
    }

    public int getDownloadProcess() {
        return downloadProcess;
    }

    public int getDownloadResult() {
        return downloadResult;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public EventProperty getEvent() {
        return mEvent;
    }

    public String getLocalPath() {
        return mLocalPath;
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

    public boolean isChecked() {
        return mChecked;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isHideDurationInfo() {
        return hideDurationInfo;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public void setDownloadProcess(int downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    public void setDownloadResult(int downloadResult) {
        this.downloadResult = downloadResult;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setHideDurationInfo(boolean hideDurationInfo) {
        this.hideDurationInfo = hideDurationInfo;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public void setRecordGroupIndex(int recordGroupIndex) {
        this.recordGroupIndex = recordGroupIndex;
    }

    public void setRecordPositionIndex(int recordPositionIndex) {
        this.recordPositionIndex = recordPositionIndex;
    }

    /**
     * Must match the constructor's choice, TYPE_TF for an item built from a plain EventProperty
     * and TYPE_CLOUD otherwise, and should be set before the time and type getters are used.
     */
    public void setRecordType(int recordType) {
        mRecordType = recordType;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

}
