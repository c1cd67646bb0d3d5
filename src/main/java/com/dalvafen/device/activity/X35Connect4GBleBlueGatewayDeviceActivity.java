/*
 * Connection-wait step for 4G Bluetooth gateways: it shows the 4G connect title and text, and on
 * next moves the shared setup state to device naming without checking connectivity.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 4G 蓝牙网关联网后进入设备命名
 */
public class X35Connect4GBleBlueGatewayDeviceActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_4g_connect_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_4g_connect_content);
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
