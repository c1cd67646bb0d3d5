/*
 * Reads a device's recording settings from its Options once, at construction. A null from Options
 * means the setting is unsupported, so it stands beside a support flag and a fallback value.
 */
package com.bravora.modulemain.x350.bean;

import com.dalvafen.bussiness.device.option.Options;

/**
 * 智能录像方式: 录像 / 抓图 / 录像 + 抓图, 以及录像时长和抓图张数
 */
public class X35RecordingMode {
    public boolean enableRecordVideo;
    public boolean enableRecordPic;
    public int recordDuration;
    public int recordPicNum;

    private final boolean mSupportMode;
    private final boolean mSupportRecordDuration;
    private final boolean mSupportRecordPicNum;

    public X35RecordingMode(Options options) {
        Boolean multiRecType = options.isSupportMultiRecType();
        Boolean recPic = options.isSupportRecPicRecord();
        // Choosing a mode is supported when the device reports either several record types or
        // picture recording.
        mSupportMode = (multiRecType != null && multiRecType) || (recPic != null && recPic);
        Boolean video = options.enableRecordVideo();
        Boolean pic = options.enableRecordPic();
        // Video recording counts as on unless Options says false; picture recording counts as on
        // only when Options says true.
        enableRecordVideo = video == null || video;
        enableRecordPic = pic != null && pic;
        Integer duration = options.getRecordDuration(false);
        // A null duration marks the setting as unsupported and stores 0; the same rule applies to
        // the picture count below.
        mSupportRecordDuration = duration != null;
        recordDuration = duration == null ? 0 : duration;
        Integer picNum = options.getRecordPicNum();
        mSupportRecordPicNum = picNum != null;
        recordPicNum = picNum == null ? 0 : picNum;
    }

    public boolean supportMode() {
        return mSupportMode;
    }

    public boolean supportRecordDuration() {
        return mSupportRecordDuration;
    }

    public boolean supportRecordPicNum() {
        return mSupportRecordPicNum;
    }
}
