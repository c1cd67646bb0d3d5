/*
 * Logs the path through which a device was added, together with the device ID written by the base
 * class, and sends it through AppDeviceReporter.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class DeviceAddPathLogger extends BaseAddDeviceTracker implements DeviceAddPathCollector {

    private String mPath = null;

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putAddDeviceID();
        put("add_path", mPath);
    }

    @Override
    protected boolean verifySelf() {
        // A record without a non-empty path fails validation. The path is checked before the base
        // checks run.
        return !TextUtils.isEmpty(mPath) && super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportDeviceAddPath(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "DeviceAddPath";
    }

    @Override
    public void recordPath(String path) {
        mPath = path;
    }
}
