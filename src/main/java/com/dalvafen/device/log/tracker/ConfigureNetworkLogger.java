/*
 * Logs one network configuration attempt: its duration in seconds, whether it succeeded, and how
 * many times the connection-exception prompt was shown. Start and end times are overwritten on
 * every call, so the last pair recorded sets the duration.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class ConfigureNetworkLogger extends BaseAddDeviceTracker implements IConfigureNetworkCollector {
    private long mConfigStartTime = -1;
    private long mConfigEndTime = -1;
    /**
     * This starts as false and is only ever assigned from a boolean. Result is therefore always
     * written, and it reads as failure until recordConfigResult(true) arrives.
     */
    private Boolean mConfigResult = false;
    private int mConfigShowConnectTime = 0;


    @Override
    public void recordConfigStartTime() {
        this.mConfigStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordConfigEndTime() {
        this.mConfigEndTime = System.currentTimeMillis();
    }

    @Override
    public void recordConfigResult(boolean result) {
        this.mConfigResult = result;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putPageStayTime();
        putAddDeviceID();
        putAddDeviceWay();
        // This span is not clamped. 800 ms divides to 0 seconds, a negative span stays negative,
        // and missing times give -1.
        put("configuration_network_result_time", calculateCheckTime() / 1000L);
        if(null != mConfigResult){
            put("Result", mConfigResult  ? "成功" : "失败");
        }
        put("connection_exception_count", mConfigShowConnectTime);
    }

    @Override
    protected boolean verifySelf() {
       return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportConfigureNetwork(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ConfigureNetwork";
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    protected long calculateCheckTime() {
        if (this.mConfigStartTime <= 0 || this.mConfigEndTime <= 0) {
            return -1000L;
        }
        // Returns the raw difference in milliseconds. -1000 marks a missing start or end time.
        return (mConfigEndTime - mConfigStartTime);
    }

    @Override
    public void recordShowConnectException() {
        // Incremented each time the connection-exception prompt is shown.
        mConfigShowConnectTime ++;
    }
}
