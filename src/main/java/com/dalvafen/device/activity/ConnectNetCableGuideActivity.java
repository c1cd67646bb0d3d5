/*
 * Cable connection guidance step: it shows a fixed title and text from resources, and on next
 * passes the setup state on to the device naming step through startStep.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 连接网线的说明，下一步进入设备命名
 */
public class ConnectNetCableGuideActivity extends SimpleStepActivity {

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
