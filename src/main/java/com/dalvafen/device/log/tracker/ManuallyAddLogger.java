/*
 * Gathers log fields for the manual-add page reached after a quick add fails: the referenced model
 * and the add method the user tapped. Both are stored by collector calls and written in
 * beforeGenContent. reportSLSLog then sends the genSLSLogParams output to the manual-add reporter.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于 "App-快速添加-手动添加" 添加失败-进入手动添加日志采集
 */
public class ManuallyAddLogger extends BaseAddDeviceTracker implements ManuallyAddCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    private String mRecordMode;
    private String mClickAddWay;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putPageStayTime();
        // Written even when no model was recorded, in which case the value put is null.
        put("refermodel", mRecordMode);
        // Unlike refermodel, click_add is left out entirely while no add way has been recorded or
        // it is empty.
        if (!TextUtils.isEmpty(mClickAddWay)) {
            put("click_add", mClickAddWay);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportManuallyAdd(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ManuallyAdd";
    }

    @Override
    public void recordReferModel(String referModel) {
        mRecordMode = referModel;
    }

    @Override
    public void recordClickAddWay(String addWay) {
        mClickAddWay = addWay;
    }
}
