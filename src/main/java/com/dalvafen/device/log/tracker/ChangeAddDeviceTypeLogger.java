/*
 * Records which button a user clicked to switch the device-adding method and which page was
 * entered, then reports them through AppDeviceReporter. The record methods store both values, and
 * beforeGenContent copies them into the record.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class ChangeAddDeviceTypeLogger extends BaseAddDeviceTracker implements IChangeAddDeviceTypeCollector{
    private String mBtnName = null;
    private String mEnterPage = null;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("click", mBtnName);
        put("enter_page", mEnterPage);
    }

    @Override
    protected boolean verifySelf() {
        // Besides the base checks, the record is valid only after a non-empty button name has been
        // recorded.
        return super.verifySelf() && !TextUtils.isEmpty(mBtnName);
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
        AppDeviceReporter.reportChangeAddDeviceType(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ChangeAddDeviceType";
    }

    @Override
    public void recordClickBtn(String btnName) {
        this.mBtnName = btnName;
    }

    @Override
    public void recordEnterPage(String enterPage) {
        this.mEnterPage = enterPage;
    }
}
