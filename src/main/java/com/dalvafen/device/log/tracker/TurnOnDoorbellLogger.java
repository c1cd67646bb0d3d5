/*
 * Reuses the turn-on-device fields but counts help taps from 0, so click_help is logged, and
 * reports to the doorbell endpoint under "TurnOnDoorbell".
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-快速添加-识别二维码页面-有触摸版-开启设备" 页面的日志信息
 */
public class TurnOnDoorbellLogger extends TurnOnDeviceLogger {
    public TurnOnDoorbellLogger() {
        mClickHelpCnt = 0;
    }

    /**
     * Counts taps, though beforeGenContent only checks whether there were more than zero.
     */
    @Override
    public void recordHelpClick() {
        mClickHelpCnt++;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportTurnOnDoorbell(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "TurnOnDoorbell";
    }
}
