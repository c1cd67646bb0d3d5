/*
 * Builds a signal-state record under source "Signstate_Gain" for accept platform "ONLY_ANS", and
 * this record also reports through the SLS path. Setters only keep values in fields, and
 * beforeGenContent copies all seven into the record, writing null for any that was not set.
 * reportSLSLog sends genSLSLogParams to AppDeviceReporter. That map is the base map with the user
 * parameters from ReportSLSUserParamUtils added on top.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;
import com.dalvafen.http.log.sls.AppDeviceReporter;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;

import java.util.List;
import java.util.Map;

public class CheckSignalLogger extends CommonStsLog implements CheckSignalCollector {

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

    /**
     * 上报时间
     */
    private Long time;

    /**
     * 拉取状态
     */
    private String status;

    /**
     * 接入通道类型
     */
    private List<String> acceSigType;

    /**
     * 拉取到的信号值
     */
    private List<String> signalMsg;

    @Override
    public String getSource() {
        return "Signstate_Gain";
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
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    protected void beforeGenContent() {
        put("DeviceID", deviceId);
        put("DeviceType", deviceType);
        put("DeviceNetType", deviceNetType);
        put("Time", time);
        put("Status", status);
        // The two lists are passed to put as the List objects themselves, not joined into strings.
        put("AcceSigType", acceSigType);
        put("signalmsg", signalMsg);
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportSignStateGain(genSLSLogParams());
    }

    @Override
    public Map<String, Object> genSLSLogParams() {
        Map<String, Object> logMap = super.genSLSLogParams();
        // putAll runs after the base map is built, so a user parameter with the same key replaces
        // the base value.
        logMap.putAll(ReportSLSUserParamUtils.genUserParamMap());
        return logMap;
    }

    @Override
    public void acceSigType(List<String> acceSigTypes) {
        // Keeps the caller's list reference, so changes the caller makes to that list before
        // generation appear in the record.
        this.acceSigType = acceSigTypes;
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

    @Override
    public void time(Long time) {
        this.time = time;
    }

    @Override
    public void status(String status) {
        this.status = status;
    }

    @Override
    public void signalMsg(List<String> signalMsgs) {
        this.signalMsg = signalMsgs;
    }
}
