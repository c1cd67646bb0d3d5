/*
 * Times a device status check and logs its duration in seconds, plus an optional failure message.
 * The start time can be recorded again on each call, but the end time is fixed at its first call.
 * beforeGenContent converts the clamped millisecond span to seconds.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class CheckDeviceStatusLogger extends BaseAddDeviceTracker implements ICheckDeviceStatusCollector{
    private long mCheckStartTime = -1;
    private long mCheckEndTime = -1;
    private Boolean mCheckResult = null;
    private String mCheckResultMessage = "";

    @Override
    public void recordCheckStartTime() {
        this.mCheckStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordCheckEndTime() {
        if(this.mCheckEndTime > 0) {
            // 只记录第一次的结束时间
            return;
        }
        this.mCheckEndTime = System.currentTimeMillis();
    }

    @Override
    @Deprecated
    public void recordCheckResult(boolean result) {
        this.mCheckResult = result;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putAddDeviceID();
        putAddDeviceWay();
        // calculateCheckTime returns milliseconds, so this division yields whole seconds, and the
        // -1000 sentinel becomes -1.
        put("Time", calculateCheckTime() / 1000L);
        if(TextUtils.isEmpty(mCheckResultMessage)) {
            put("Msg", null);
        } else {
            // A single message is wrapped in a one-element list for the Msg field.
            List<String>  msgList = new ArrayList<>();
            msgList.add(mCheckResultMessage);
            put("Msg", msgList);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportCheckDeviceStatusSearch(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "CheckDeviceStatus";
    }

    /**
     * Returns the elapsed milliseconds, clamped for reporting. It gives -1000 when either time is
     * missing or the span is negative, and 1000 for spans from 0 to 1000 ms so that short checks
     * report one second. Any other span is returned as is, so 2500 ms stays 2500 and is logged as
     * 2 seconds.
     */
    protected long calculateCheckTime() {
        if (this.mCheckStartTime <= 0 || this.mCheckEndTime <= 0) {
            return -1000L;
        }
        long time = mCheckEndTime - mCheckStartTime;
        if (time <= 1000L && time >= 0) {
            return 1000L;
        }
        return time < 0 ? -1000L : time;
    }

    @Override
    public void recordFailedMessage(String message) {
        // A later message replaces an earlier one. A null or empty message leaves Msg null in the
        // record.
        this.mCheckResultMessage = message;
    }
}
