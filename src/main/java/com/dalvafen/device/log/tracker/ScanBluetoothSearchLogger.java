/*
 * Logs how long the Bluetooth device search ran and whether a device was found.
 * recordSearchStartTime and recordSearchEndTime stamp wall-clock times and recordSearch stores the
 * outcome. beforeGenContent turns these into the Time and Result fields for reportSLSLog.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 ”App-快速添加-蓝牙搜索设备“ 页面的日志信息
 */
public class ScanBluetoothSearchLogger extends BaseAddDeviceTracker implements IScanBluetoothSearchCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    private Boolean mSearchResult = false;
    /**
     * -1 marks a timestamp not yet recorded, and calculateCheckTime treats any value not above
     * zero as missing.
     */
    private long mSearchStartTime = -1;
    private long mSearchEndTime = -1;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putPageStayTime();
        // Integer division to whole seconds: 3500 ms logs 3, and the -1000 sentinel logs -1.
        put("Time", calculateCheckTime() / 1000);
        if (mSearchResult != null) {
            put("Result", mSearchResult ? "检索到设备" : "未检索设备");
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportScanBluetoothSearch(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ScanBluetoothSearch";
    }

    @Override
    public void recordSearchStartTime() {
        mSearchStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordSearchEndTime() {
        mSearchEndTime = System.currentTimeMillis();
    }

    @Override
    public void recordSearch(boolean searchResult) {
        this.mSearchResult = searchResult;
    }

    /**
     * Spans from 0 to 1000 ms are raised to 1000, so a short search reports one second: start 5000
     * and end 5600 give 600, returned as 1000. A negative span or a missing stamp returns -1000.
     */
    protected long calculateCheckTime() {
        if (mSearchStartTime > 0 &&
                mSearchEndTime > 0) {
            long value = mSearchEndTime - mSearchStartTime;
            return value <= 1000 && value >= 0 ? 1000 : (value < 0 ? -1000 : value);
        }

        return -1000;
    }
}
