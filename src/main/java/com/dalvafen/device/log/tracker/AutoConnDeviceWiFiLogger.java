/*
 * Logs the automatic connection to the device's access point: click and stay time from the base
 * tracker, the button name and the result, sent through
 * AppDeviceReporter.reportAutoConnDeviceWiFi.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 【自动连接设备AP】日志
 */
public class AutoConnDeviceWiFiLogger extends BaseAddDeviceTracker implements AutoConnDeviceWiFiCollector {

    /**
     * Starts as false, so content built before any result is recorded shows "失败" (failure).
     */
    private Boolean mResult = false;
    /**
     * Logged as an empty string when no button was recorded.
     */
    private String mClickBtnName = "";

    @Override
    public void recordAddHotspotResult(boolean addWiFiResult) {
        this.mResult = addWiFiResult;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putPageStayTime();

        put("click_btn", this.mClickBtnName);
        put("Result", this.mResult ? "成功" : "失败");
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportAutoConnDeviceWiFi(genSLSLogParams());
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
    public String getSource() {
        return "AutoConnDeviceWiFi";
    }

    @Override
    public void recordClickBtn(String btnName) {
        this.mClickBtnName = btnName;
    }
}
