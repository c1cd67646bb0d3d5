/*
 * Power-on guidance step for cloud-SIM devices: it shows a fixed title and fixed content, and on
 * next moves the shared setup state to the 4G connection-wait step.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 云卡设备上电指引，下一步等待 4G 联网
 */
public class CloudSimPowerOnActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_power_on_guide_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_power_on_guide_content);
    }

    @Override
    protected void onNext() {
        startStep(X35Connect4GDeviceActivity.class);
    }
}
