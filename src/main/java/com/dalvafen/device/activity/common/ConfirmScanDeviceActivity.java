/*
 * Completes the setup info from the scan extras before showing the confirmation.
 */
package com.dalvafen.device.activity.common;

import android.text.TextUtils;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.X35DeviceNameActivity;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;

/**
 * 确认扫到的已联网设备（ID 与扫码得到的用户名、密码），下一步进入设备命名
 */
public class ConfirmScanDeviceActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_confirm_scan_title;
    }

    @Override
    protected void initStep() {
        String id = getIntent().getStringExtra("key_content_data");
        if (mSetupInfo == null) {
            // Creates a fresh setup info when none was passed.
            mSetupInfo = new DeviceSetupInfo();
        }
        mSetupInfo.setEseeId(id);
        mSetupInfo.setType(DeviceSetupType.ID);
        // Fixes the channel count at 1 and overwrites any value passed in.
        mSetupInfo.setChannelCount(1);
        String user = getIntent().getStringExtra("key_content_user");
        // An empty or missing user becomes "admin"; a missing password becomes an empty string.
        mSetupInfo.setDeviceUser(TextUtils.isEmpty(user) ? "admin" : user);
        String pwd = getIntent().getStringExtra("key_code_pwd");
        mSetupInfo.setDevicePassword(pwd == null ? "" : pwd);
        mContentTv.setText(getString(R.string.device_confirm_scan_content, id));
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
