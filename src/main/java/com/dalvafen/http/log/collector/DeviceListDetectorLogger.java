/*
 * Holds a device ID and two button states for a record under source "GetAlarmBtnStatus" with
 * accept platform "ONLY_ANS". Setters only store fields, and beforeGenContent writes them as
 * DeviceID, btn_status and TrackingBtnStatus, with null for any left unset. verifySelf always
 * passes.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

/**
 * 设备列表的报警弹窗的统计日志
 */
public class DeviceListDetectorLogger extends CommonStsLog implements DeviceListDetectorSwitchCollector {

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 报警状态
     */
    private String btnStatus;

    /**
     * 弹窗状态
     */
    private String btnStatusTracking;

    @Override
    public String getSource() {
        return "GetAlarmBtnStatus";
    }

    @Override
    public String getAcceptPlatform() {
        return  "ONLY_ANS";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected void beforeGenContent() {
        // The field-to-key mapping exists only here; note that btnStatusTracking is sent as
        // TrackingBtnStatus.
        put("DeviceID", deviceId);
        put("btn_status", btnStatus);
        put("TrackingBtnStatus", btnStatusTracking);
    }

    @Override
    public void deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void btnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    @Override
    public void btnStatusTracking(String btnStatusTracking) {
        this.btnStatusTracking = btnStatusTracking;
    }
}
