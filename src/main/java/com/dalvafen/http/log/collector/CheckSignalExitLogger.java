/*
 * Holds the device ID, type and network type for a record under source "exitSignstate_Gain" with
 * accept platform "ONLY_ANS". Setters only store fields. beforeGenContent writes all three keys,
 * passing null for any that was never set, and verifySelf always passes.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

/**
 * 退出检测信号状态弹窗的统计日志
 */
public class CheckSignalExitLogger extends CommonStsLog implements CheckSignalExitCollector {

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 设备型号
     */
    private String deviceType;

    /**
     * 设备所在网络类型
     */
    private String deviceNetType;

    @Override
    public String getSource() {
        return "exitSignstate_Gain";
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
        put("DeviceID", deviceId);
        put("DeviceType", deviceType);
        put("DeviceNetType", deviceNetType);
    }

    @Override
    public void deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void deviceType(String type) {
        this.deviceType = type;
    }

    @Override
    public void deviceNetType(String netType) {
        this.deviceNetType = netType;
    }
}
