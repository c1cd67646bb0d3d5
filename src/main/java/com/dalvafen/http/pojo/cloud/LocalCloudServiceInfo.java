/*
 * Holds a cloud service status snapshot as separate fields: trial flag, cycle, remaining days and
 * hours, total remaining days, start and end times, channel, and the current and previous service
 * records. Each setter stores its value as given. Nothing derives one field from another or checks
 * that they agree, so whoever fills the object decides consistency, such as current days not
 * exceeding total days or start coming before end.
 */
package com.dalvafen.http.pojo.cloud;

public class LocalCloudServiceInfo {

    // 是否是云存体验
    private boolean mIsFree;
    // 周期
    private int mCircleDay;
    // 当前套餐剩余天数
    private int mCurrentLeftDay;
    // 当前套餐剩余小时
    private int mCurrentLeftHour;
    // 总共剩余天数包含叠加
    private int mTotalLeftDay;
    // 开始时间
    private long mStartTime;
    // 结束时间
    private long mEndTime;
    // 通道数
    private int mChannel;
    // 详细信息
    private CloudServiceInfo mServiceInfo;
    // 之前的开通服务信息
    private CloudServiceInfo mLastServiceInfo;
    // 当前套餐一共多少天
    private int mUsingPackageTotalDay;

    /**
     * Getters and setters drop the m prefix, so the bean-style names are circleDay, currentLeftDay
     * and so on, while the fields keep the prefix.
     */
    public int getCircleDay() {
        return mCircleDay;
    }

    public int getCurrentLeftDay() {
        return mCurrentLeftDay;
    }

    public int getTotalLeftDay() {
        return mTotalLeftDay;
    }

    /**
     * Start and end times are longs while day and hour counts are ints; this class does not fix
     * the unit of the times.
     */
    public long getStartTime() {
        return mStartTime;
    }

    public int getChannel() {
        return mChannel;
    }

    /**
     * Returns the held reference, not a copy; mServiceInfo and mLastServiceInfo may be null or may
     * even be the same object.
     */
    public CloudServiceInfo getServiceInfo() {
        return mServiceInfo;
    }

    public void setCircleDay(int circleDay) {
        mCircleDay = circleDay;
    }

    public void setCurrentLeftDay(int currentLeftDay) {
        mCurrentLeftDay = currentLeftDay;
    }

    public void setTotalLeftDay(int totalLeftDay) {
        mTotalLeftDay = totalLeftDay;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    public void setServiceInfo(CloudServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }

    public CloudServiceInfo getLastServiceInfo() {
        return mLastServiceInfo;
    }

    public void setLastServiceInfo(CloudServiceInfo lastServiceInfo) {
        mLastServiceInfo = lastServiceInfo;
    }

    public int getCurrentLeftHour() {
        return mCurrentLeftHour;
    }

    public void setCurrentLeftHour(int currentLeftHour) {
        mCurrentLeftHour = currentLeftHour;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public boolean isFree() {
        return mIsFree;
    }

    public void setFree(boolean free) {
        mIsFree = free;
    }

    /**
     * Stored independently of mCircleDay and the left-day counts; no relation among them is
     * computed here.
     */
    public int getUsingPackageTotalDay() {
        return mUsingPackageTotalDay;
    }

    public void setUsingPackageTotalDay(int usingPackageTotalDay) {
        mUsingPackageTotalDay = usingPackageTotalDay;
    }

    @Override
    public String toString() {
        // Nested service records print through their own toString, and null ones print as null.
        return "LocalCloudServiceInfo{" +
                "mIsFree=" + mIsFree +
                ", mCircleDay=" + mCircleDay +
                ", mCurrentLeftDay=" + mCurrentLeftDay +
                ", mCurrentLeftHour=" + mCurrentLeftHour +
                ", mTotalLeftDay=" + mTotalLeftDay +
                ", mStartTime=" + mStartTime +
                ", mEndTime=" + mEndTime +
                ", mChannel=" + mChannel +
                ", mServiceInfo=" + mServiceInfo +
                ", mLastServiceInfo=" + mLastServiceInfo +
                ", mUsingPackageTotalDay=" + mUsingPackageTotalDay +
                '}';
    }
}
