/*
 * Logs a search for devices on the local network: the search time in seconds, whether a device was
 * found, the target device ID, and every ID returned. The start time can be recorded again, but
 * only the first end time is kept, and found IDs accumulate across calls.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class LocalNetAddDeviceLogger extends BaseAddDeviceTracker implements ILocalNetAddDeviceCollector {

    /**
     * This starts as false and is set only from a boolean, so it is never null and Result is
     * always written.
     */
    private Boolean mSearchResult = false;
    private long mSearchStartTime = -1;
    private long mSearchEndTime = -1;
    private String mTargetDeviceID = "";
    /**
     * This is a list rather than a set, so an ID reported twice appears twice in device_id_set.
     */
    private List<String> mSearchDeviceList = new ArrayList<>();

    @Override
    public void recordSearchStartTime() {
        this.mSearchStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordSearchEndTime() {
        // Keeps the first end time, and later calls are ignored.
        if (this.mSearchEndTime > 0) {
            return;
        }
        this.mSearchEndTime = System.currentTimeMillis();
    }

    @Override
    public void recordSearchResult(boolean result) {
        this.mSearchResult = result;
    }

    @Override
    public void recordSearchDevice(List<String> deviceList) {
        mSearchDeviceList.addAll(deviceList);
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        put("Time", calculateCheckTime() / 1000L);
        if (null != mSearchResult) {
            put("Result", mSearchResult ? "检索到设备" : "未检索设备");
        }
        put("DeviceID", mTargetDeviceID);
        put("device_id_set", mSearchDeviceList);
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportLocalNetAddDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "LocalNetAddDevice";
    }

    /**
     * Returns -1000 when a time is missing or the span is negative, and 1000 for spans from 0 to
     * 1000 ms. Any other span is returned raw. For example, 300 ms is logged as 1 second and 4200
     * ms as 4 seconds.
     */
    protected long calculateCheckTime() {
        if (this.mSearchStartTime <= 0 || this.mSearchEndTime <= 0) {
            return -1000L;
        }
        long time = mSearchEndTime - mSearchStartTime;
        if (time <= 1000L && time >= 0) {
            return 1000L;
        }
        return time < 0 ? -1000L : time;
    }

    @Override
    public void recordTargetDeviceID(String deviceID) {
        // A later call replaces the ID, and the value is written to DeviceID as given.
        this.mTargetDeviceID = deviceID;
    }
}
