/*
 * Reuses the turn-on-device page fields unchanged and only reports them to the reset-device
 * endpoint under the source "ResetDevice".
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-快速添加-识别二维码页面-用户手机重置设备(需要长按前后键开启)操作流程-开启设备-重置设备" 页面的日志信息
 */
public class ResetDeviceLogger extends TurnOnDeviceLogger {
    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportResetDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ResetDevice";
    }
}
