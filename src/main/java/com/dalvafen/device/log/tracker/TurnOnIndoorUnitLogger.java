/*
 * Matches the doorbell logger apart from the endpoint and source name: help taps are counted so
 * click_help is written, and the report goes to the indoor-unit reporter.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-快速添加-蓝牙搜索设备-通过蓝牙配网添加-开启门铃室内PA" 页面的日志信息
 */
public class TurnOnIndoorUnitLogger extends TurnOnDeviceLogger {
    /**
     * Setting 0 here instead of the parent's -1 is what turns on the click_help field.
     */
    public TurnOnIndoorUnitLogger() {
        mClickHelpCnt = 0;
    }

    @Override
    public void recordHelpClick() {
        mClickHelpCnt++;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportTurnOnIndoorUnit(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "TurnOnIndoorUnit";
    }
}
