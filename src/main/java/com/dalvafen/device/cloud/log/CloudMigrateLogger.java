/*
 * Gathers one cloud-storage migration record: callers set the device id and channel count, append
 * channels and per-channel info entries, bump a failure counter and set a result text, and
 * beforeGenContent turns that state into fields, serializing both lists to JSON with JsonUtils.
 */
package com.dalvafen.device.cloud.log;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.log.CommonStsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 云存储迁移流程日志采集类
 */
public class CloudMigrateLogger extends CommonStsLog implements CloudMigrateLogCollector {
    private String mDeviceId;
    private int mChannelCount;
    /**
     * Created on the first addMigrateChannel call; duplicates are kept in call order.
     */
    private List<Integer> mMigrateChannelList;
    private List<MigrateInfo> mMigrateInfoList;
    private int mResultFailCount;
    private String mResultDesc;

    @Override
    protected void beforeGenContent() {
        // DeviceID and ChannelCnt are put even when unset, as null and 0; the other four fields
        // are put only when they carry data.
        put("DeviceID", mDeviceId);
        put("ChannelCnt", mChannelCount);
        // Calling addMigrateChannel with 1 then 3 gives a two-element list that is written as one
        // JSON string under MigrateChannel; a null or empty list adds no field.
        if (mMigrateChannelList != null && mMigrateChannelList.size() > 0) {
            put("MigrateChannel", JsonUtils.toJson(mMigrateChannelList));
        }
        if (mMigrateInfoList != null && mMigrateInfoList.size() > 0) {
            put("MigrateInfo", JsonUtils.toJson(mMigrateInfoList));
        }
        // ResultFailCnt counts addResultFailCount calls and is left out while it is 0.
        if (mResultFailCount > 0) {
            put("ResultFailCnt", mResultFailCount);
        }
        if (mResultDesc != null) {
            put("ResultDesc", mResultDesc);
        }
    }

    @Override
    public void addMigrateChannel(int channel) {
        if (mMigrateChannelList == null) {
            mMigrateChannelList = new ArrayList<>();
        }
        mMigrateChannelList.add(channel);
    }

    @Override
    public void addMigrateInfo(MigrateInfo migrateInfo) {
        if (mMigrateInfoList == null) {
            mMigrateInfoList = new ArrayList<>();
        }
        mMigrateInfoList.add(migrateInfo);
    }

    @Override
    public void addResultFailCount() {
        mResultFailCount++;
    }

    @Override
    public void setChannelCount(int count) {
        mChannelCount = count;
    }

    @Override
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public void setResultDesc(String resultDesc) {
        mResultDesc = resultDesc;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "CloudMigrate";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    /**
     * 迁移信息
     */
    public static class MigrateInfo {
        /**
         * Channel number and eseeid of one entry added through addMigrateInfo.
         */
        private int channel;
        private String eseeid;

        public int getChannel() {
            return channel;
        }

        public String getEseeid() {
            return eseeid;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

    }
}
