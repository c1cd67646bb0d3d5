/*
 * Writes each setter's value straight into the record with put instead of keeping fields, and
 * fills in a default Status when none was set; refermodel is the only key that does not match its
 * setter name.
 */
package com.dalvafen.device.cloud.log;

import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;

import java.util.Set;

/**
 *  云存储迁移
 */

public class CloudStorageMigrationLogger extends CommonStsLog implements CloudStorageMigrationLogCollector {
    @Override
    protected void beforeGenContent() {
        // 未设置过状态时，记为没有进行迁移
        if (get("Status") == null || TextUtils.isEmpty(String.valueOf(get("Status")))) {
            Status("没有进行迁移");
        }
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    public String getSource() {
        return "CloudStorageMigration";
    }

    @Override
    public void Status(String Status) {
        put("Status", Status);
    }

    @Override
    public void Msg(Set<String> Msg) {
        put("Msg", Msg);
    }

    @Override
    public void ReferModel(String refer) {
        put("refermodel", refer);
    }

    @Override
    public void DeviceID(String deviceID) {
        put("DeviceID", deviceID);
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

}
