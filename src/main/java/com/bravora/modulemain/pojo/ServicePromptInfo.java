/*
 * Holds, for one device id, the reminder bookkeeping for two paid services, kept in separate
 * nested objects for cloud and LTE. Each nested class is a plain set of times and counts with
 * getters and setters; nothing here compares times or increments counts, so a caller reads a
 * value, decides, and writes the new value back. Either nested object may be null until its setter
 * is called, and toString then prints null for it.
 */
package com.bravora.modulemain.pojo;

import java.util.HashMap;
import java.util.List;

/**
 * 付费服务提醒信息
 *
 */
public class ServicePromptInfo {
    private String mDevId;

    /**
     * Neither prompt is created here, so getCloudPrompt and getLTEPrompt return null on a new
     * instance.
     */
    private CloudPrompt mCloudPrompt;
    private LTEPrompt mLTEPrompt;

    @Override
    public String toString() {
        // The nested objects appear through their own toString.
        return "ServicePromptInfo{" +
                "mDevId='" + mDevId + '\'' +
                ", mCloudPrompt=" + mCloudPrompt +
                ", mLTEPrompt=" + mLTEPrompt +
                '}';
    }

    public CloudPrompt getCloudPrompt() {
        return mCloudPrompt;
    }

    public String getDevId() {
        return mDevId;
    }

    public LTEPrompt getLTEPrompt() {
        return mLTEPrompt;
    }

    public void setCloudPrompt(CloudPrompt cloudPrompt) {
        mCloudPrompt = cloudPrompt;
    }

    public void setDevId(String devId) {
        mDevId = devId;
    }

    public void setLTEPrompt(LTEPrompt LTEPrompt) {
        mLTEPrompt = LTEPrompt;
    }

    /**
     * Tracks three reminder kinds separately, each as a last time and a count, plus two per-key
     * maps for the paid kind.
     */
    public static class CloudPrompt {
        /**
         * Times and counts start at 0 on a new object and are stored exactly as given, with no
         * unit conversion.
         */
        private long mPastPayRemindTime;
        private long mPastFreeRemindTime;
        private long mExpiredShowTime;
        private int mPastPayRemindCount;
        private int mPastFreeRemindCount;
        private int mExpiredShowCount;

        /**
         * Both maps start null and are stored and returned by reference, so changes made through a
         * getter's result show up in this object, and a caller must build a map and pass it to the
         * setter before the getter returns one.
         */
        private HashMap<Integer, Integer> mPastPayRemindCountMap;
        private HashMap<Integer, List<Long>> mPastPayRemindTimeListMap;

        @Override
        public String toString() {
            // Leaves out the two maps, so a logged CloudPrompt does not show per-key state.
            return "CloudPrompt{" +
                    "mPastPayRemindTime=" + mPastPayRemindTime +
                    ", mPastFreeRemindTime=" + mPastFreeRemindTime +
                    ", mExpiredShowTime=" + mExpiredShowTime +
                    ", mPastPayRemindCount=" + mPastPayRemindCount +
                    ", mPastFreeRemindCount=" + mPastFreeRemindCount +
                    ", mExpiredShowCount=" + mExpiredShowCount +
                    '}';
        }

        public int getExpiredShowCount() {
            return mExpiredShowCount;
        }

        public long getExpiredShowTime() {
            return mExpiredShowTime;
        }

        public int getPastFreeRemindCount() {
            return mPastFreeRemindCount;
        }

        public long getPastFreeRemindTime() {
            return mPastFreeRemindTime;
        }

        public int getPastPayRemindCount() {
            return mPastPayRemindCount;
        }

        public HashMap<Integer, Integer> getPastPayRemindCountMap() {
            return mPastPayRemindCountMap;
        }

        public long getPastPayRemindTime() {
            return mPastPayRemindTime;
        }

        public HashMap<Integer, List<Long>> getPastPayRemindTimeListMap() {
            return mPastPayRemindTimeListMap;
        }

        public void setExpiredShowCount(int expiredShowCount) {
            mExpiredShowCount = expiredShowCount;
        }

        public void setExpiredShowTime(long expiredShowTime) {
            mExpiredShowTime = expiredShowTime;
        }

        public void setPastFreeRemindCount(int pastFreeRemindCount) {
            mPastFreeRemindCount = pastFreeRemindCount;
        }

        public void setPastFreeRemindTime(long pastFreeRemindTime) {
            mPastFreeRemindTime = pastFreeRemindTime;
        }

        public void setPastPayRemindCount(int pastPayRemindCount) {
            mPastPayRemindCount = pastPayRemindCount;
        }

        public void setPastPayRemindCountMap(HashMap<Integer, Integer> pastPayRemindCountMap) {
            mPastPayRemindCountMap = pastPayRemindCountMap;
        }

        public void setPastPayRemindTime(long pastPayRemindTime) {
            mPastPayRemindTime = pastPayRemindTime;
        }

        public void setPastPayRemindTimeListMap(HashMap<Integer, List<Long>> pastPayRemindTimeListMap) {
            mPastPayRemindTimeListMap = pastPayRemindTimeListMap;
        }
    }

    /**
     * Keeps one reminder kind and the expired display, each as a time and a count, without per-key
     * maps.
     */
    public static class LTEPrompt {
        private long mPastRemindTime;
        private long mExpiredShowTime;
        private int mPastRemindCount;
        private int mExpiredShowCount;

        @Override
        public String toString() {
            // All four fields are printed.
            return "LTEPrompt{" +
                    "mPastRemindTime=" + mPastRemindTime +
                    ", mExpiredShowTime=" + mExpiredShowTime +
                    ", mPastRemindCount=" + mPastRemindCount +
                    ", mExpiredShowCount=" + mExpiredShowCount +
                    '}';
        }

        public int getExpiredShowCount() {
            return mExpiredShowCount;
        }

        public long getExpiredShowTime() {
            return mExpiredShowTime;
        }

        public int getPastRemindCount() {
            return mPastRemindCount;
        }

        public long getPastRemindTime() {
            return mPastRemindTime;
        }

        public void setExpiredShowCount(int expiredShowCount) {
            mExpiredShowCount = expiredShowCount;
        }

        public void setExpiredShowTime(long expiredShowTime) {
            mExpiredShowTime = expiredShowTime;
        }

        public void setPastRemindCount(int pastRemindCount) {
            mPastRemindCount = pastRemindCount;
        }

        public void setPastRemindTime(long pastRemindTime) {
            mPastRemindTime = pastRemindTime;
        }
    }
}
