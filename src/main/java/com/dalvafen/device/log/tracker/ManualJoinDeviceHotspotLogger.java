/*
 * Records how often settings was tapped on the manual join-device-hotspot page, and whether
 * joining the hotspot succeeded. Collector methods update fields while the page runs.
 * beforeGenContent adds them after the base and page-level fields, and reportSLSLog sends the
 * genSLSLogParams output to the hotspot reporter.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-快速添加-手动加入设备热点" 页面的日志信息
 */
public class ManualJoinDeviceHotspotLogger extends BaseAddDeviceTracker implements IManualJoinDeviceHotspotCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    private int mSettingClickCnt = 0;
    /**
     * Starts as false, so a report made before any result is recorded logs "失败".
     */
    private Boolean mAddHotspotResult = false;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putAddDeviceID();
        putAddDeviceWay();
        // The tap count collapses to yes or no, so two taps and one tap log the same "是".
        put("click_set_button", mSettingClickCnt > 0 ? "是" : "否");
        if (null != mAddHotspotResult) {
            put("Result", mAddHotspotResult ? "成功" : "失败");
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportManualJoinDeviceHotspot(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ManualJoinDeviceHotspot";
    }

    @Override
    public void recordSettingClick() {
        mSettingClickCnt++;
    }

    @Override
    public void recordAddHotspotResult(boolean isSuccess) {
        mAddHotspotResult = isSuccess;
    }
}
