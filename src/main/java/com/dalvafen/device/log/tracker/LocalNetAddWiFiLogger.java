/*
 * Collects what the user did on the local-network add-over-WiFi page and sends it to SLS.
 * Collector calls store the entered camera name and password and count taps on select.
 * beforeGenContent writes that state as fields after the base fields, and reportSLSLog passes the
 * genSLSLogParams output to the matching reporter.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-通过局域网添加-通过WiFi连接设备" 页面的日志信息
 */
public class LocalNetAddWiFiLogger extends BaseAddDeviceTracker implements ILocalNetAddWiFiCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    private String mIPCName = "";
    private String mIPCPassword = "";
    /**
     * Only compared with zero, so any number of taps logs "是" and none logs "否"; the exact count
     * is not reported.
     */
    private int mClickSelectCnt = 0;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putPageStayTime();
        putExistClick();
        put("click_btn", mClickSelectCnt > 0 ? "是" : "否");
        put("ipc_name", mIPCName);
        put("ipc_password", maskSecret(mIPCPassword));
    }

    /**
     * Passes null or empty through and turns any other string into six asterisks, so the log shows
     * only whether a password was entered.
     */
    private static String maskSecret(String value) {
        return value == null || value.isEmpty() ? value : "******";
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportLocalNetAddWiFi(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "LocalNetAddWiFi";
    }

    @Override
    public void recordIPCInfo(String name, String password) {
        mIPCName = name;
        mIPCPassword = password;
    }

    @Override
    public void recordSelectType() {
        mClickSelectCnt++;
    }
}
