/*
 * 4G connection-wait step: next goes on to device naming, while an extra failure button opens the
 * multi-network add-failure help. Nothing here checks the network, so the user picks the branch.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 4G 设备联网后进入设备命名，未联网时进入 4G 添加失败帮助
 */
public class X35Connect4GDeviceActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_4g_connect_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_4g_connect_content);
        showOther(R.string.device_connect_failed, v -> startStep(X35AddMultiNetFailedActivity.class));
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
