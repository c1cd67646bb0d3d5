/*
 * Gathers one set of choices into a single Serializable object. It holds an ActivityInfo and a
 * Platform typed from ListAppActivitiesInfo, a GoodReviewDeviceInfo, a startNum, a step counter, a
 * marking flag and a userEmail. The setters store the references they are given, so later changes
 * to those objects show through here.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class GoodReviewEditingInfo implements Serializable {
    /**
     * Java serialization of this object also writes activityInfo, selectedPlatform and deviceInfo;
     * that works because each of those classes is Serializable.
     */
    private ListAppActivitiesInfo.ActivityInfo activityInfo;  //当前活动信息
    private GoodReviewDeviceInfo deviceInfo;
    private ListAppActivitiesInfo.Platform selectedPlatform; //选平台
    private boolean shouldMarkSpecialDevice; //是否需要标注入口设备
    private int startNum; //开始序号
    /**
     * step and startNum both start at 0, and no setter here checks their range or their order.
     */
    private int step;
    /**
     * Null until set; no format is checked on it.
     */
    private String userEmail;

    public ListAppActivitiesInfo.ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public GoodReviewDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public ListAppActivitiesInfo.Platform getSelectedPlatform() {
        return selectedPlatform;
    }

    public int getStartNum() {
        return startNum;
    }

    public int getStep() {
        return step;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public boolean isShouldMarkSpecialDevice() {
        return shouldMarkSpecialDevice;
    }

    public void setActivityInfo(ListAppActivitiesInfo.ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setDeviceInfo(GoodReviewDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSelectedPlatform(ListAppActivitiesInfo.Platform selectedPlatform) {
        this.selectedPlatform = selectedPlatform;
    }

    public void setShouldMarkSpecialDevice(boolean shouldMarkSpecialDevice) {
        this.shouldMarkSpecialDevice = shouldMarkSpecialDevice;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
