/*
 * Wired connection-wait step: it shows the network cable title and text, and on next moves the
 * shared setup state to device naming, like the cable guide step.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 有线设备联网后进入设备命名
 */
public class X35ConnectWiredDeviceActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_net_cable_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_net_cable_content);
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
