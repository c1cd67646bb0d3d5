/*
 * Logs the adding of a shared device: the outcome, the error message on failure, and whether the
 * add button was clicked. The result stays null until recordAddResult is called, and in that case
 * Result is written as null.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareAddLogger extends BaseAddDeviceTracker implements IDeviceShareAddCollector {
    private Boolean mAddResult = null;
    private int mAddClickCnt = 0;
    private String mErrorMessage = null;

    @Override
    public void recordAddResult(boolean result) {
        this.mAddResult = result;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putAddDeviceID();
        putAddDeviceWay();
        putExistClick();
        // Msg is written only for a recorded failure with a non-empty message. A success or an
        // unknown result leaves Msg out, even if a message was stored.
        if(null != mAddResult) {
            put("Result", mAddResult ? "添加成功" : "添加失败");
            if(!TextUtils.isEmpty(mErrorMessage) && !mAddResult) {
                List<String> msgList = new ArrayList<>();
                msgList.add(mErrorMessage);
                put("Msg", msgList);
            }
        } else {
            put("Result", null);
        }
        // Reports whether add was clicked at least once, not the number of clicks.
        put("click_add", mAddClickCnt > 0 ? "是" : "否");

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
        AppDeviceReporter.reportDeviceShareAdd(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceShareAdd";
    }

    @Override
    public void recordAddErrorMessage(String message) {
        mErrorMessage = message;
    }

    @Override
    public void recordClickAdd() {
        mAddClickCnt++;
    }
}
