/*
 * Logs the generation of a QR code for the device to scan: how long generation took, whether it
 * succeeded, and whether the no-beep button was pressed. Start and end times are overwritten on
 * each call, and the result flag defaults to false, which is reported as a failure.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class DeviceScansAppCodeLogger extends BaseAddDeviceTracker implements IDeviceScansAppCodeCollector {

    private long mGenerateStartTime = -1;
    private long mGenerateEndTime = -1;
    private boolean mGenerateResult;
    private int mNoHearBeepClickCnt = 0;

    @Override
    public void recordQRCodeGenerateStartTime() {
        mGenerateStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordQRCodeGenerateEndTime() {
        mGenerateEndTime = System.currentTimeMillis();
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putAddDeviceID();
        // Time is logged here in milliseconds, not seconds. -1 marks a missing or negative span.
        put("Time", calculateCheckTime());
        put("Result", mGenerateResult ? "生成成功" : "生成失败");
        // Only whether the button was pressed at least once is logged, not how many times.
        put("click_no_hear_beep_button", mNoHearBeepClickCnt > 0 ? "是" : "否");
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
        AppDeviceReporter.reportDeviceScansAppCode(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceScansAppCode";
    }

    @Override
    @Deprecated
    public void recordHearBeepClick() {

    }

    /**
     * Each press increments the counter, but the record keeps only whether it is above zero.
     */
    @Override
    public void recordNoHearBeepClick() {
        mNoHearBeepClickCnt++;
    }

    @Override
    public void recordQRCodeGenerateResult(boolean result) {
        this.mGenerateResult = result;
    }

    /**
     * Returns the span in milliseconds. For example, a start at 1000 and an end at 1350 give 350,
     * and an end before the start gives -1.
     */
    protected long calculateCheckTime() {
        if (mGenerateStartTime <= 0 || mGenerateEndTime <= 0) {
            return -1;
        }

        long time = mGenerateEndTime - mGenerateStartTime;
        return time < 0 ? -1 : time;
    }

}
