/*
 * Logs a device binding step: the add way, the page stay time and the device ID, plus the clicked
 * button and a message when those were recorded. Both strings are optional, and each recorder
 * overwrites the previous value.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindLogger extends BaseAddDeviceTracker implements IDeviceBindCollector {

    private String mBtnName;
    private String mMessage;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putAddDeviceWay();
        putPageStayTime();
        putAddDeviceID();
        // Empty values are left out rather than written as null, so click and Msg appear only when
        // set.
        if(!TextUtils.isEmpty(mBtnName)) {
            put("click", mBtnName);
        }
        if(!TextUtils.isEmpty(mMessage)) {
            // The message is written as a one-element list.
            List<String> msgList = new ArrayList<>();
            msgList.add(mMessage);
            put("Msg", msgList);
        }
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
        AppDeviceReporter.reportDeviceBind(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceBind";
    }

    @Override
    public void recordClickBtnName(String btnName) {
        this.mBtnName = btnName;
    }

    @Override
    public void recordMessage(String message) {
        this.mMessage = message;
    }
}
