/*
 * Logs whether next and help were tapped on the turn-on-device page, and the device type. It is
 * also the base for the reset, doorbell and indoor-unit loggers. These inherit beforeGenContent
 * and the protected counters, changing only the report target, the source name and help handling.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-快速添加-识别二维码页面-没有触摸版-开启设备" 页面的日志信息
 */
public class TurnOnDeviceLogger extends BaseAddDeviceTracker implements ITurnOnOrResetDeviceCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    protected int mClickNextCnt = 0;
    protected String mDeviceType;
    /**
     * -1 means help taps are not tracked, which keeps click_help out of the log; subclasses that
     * track help start it at 0.
     */
    protected int mClickHelpCnt = -1;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putPageStayTime();
        putAddDeviceWay();
        putAddDeviceID();
        put("click_next_button", mClickNextCnt > 0);
        // Only loggers whose counter starts at 0 log click_help; for example, a doorbell page with
        // two help taps logs "是".
        if (mClickHelpCnt > -1) {
            put("click_help", mClickHelpCnt > 0 ? "是" : "否");
        }
        if (!TextUtils.isEmpty(mDeviceType)) {
            put("DeviceType", mDeviceType);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportTurnOnDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "TurnOnDevice";
    }

    @Override
    public void recordNextClick() {
        mClickNextCnt++;
    }

    @Override
    public void recordDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    public void recordHelpClick() {
        mClickHelpCnt = -1;
    }
}
