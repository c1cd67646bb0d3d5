package com.bravora.commonutils.pojo;

/**
 * Local record of a device on this phone: when it was added, how often the app started since, and
 * whether its dealer banner was shown.
 */
public class DeviceBelongInfo {
    private long addTime;
    private int numberOfStart;
    private boolean show;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getNumberOfStart() {
        return numberOfStart;
    }

    public void setNumberOfStart(int numberOfStart) {
        this.numberOfStart = numberOfStart;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
