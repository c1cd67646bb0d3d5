/*
 * Guidance shown before joining the device's hotspot: it reuses the power-on guide text under the
 * hotspot title, and on next moves the setup state to the manual hotspot connection step.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 连接设备热点的说明页，下一步进入连接热点页
 */
public class X35AutoConnectDeviceApGuideActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_ap_guide_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_power_on_guide_content);
    }

    @Override
    protected void onNext() {
        startStep(X35ConnectDeviceAPGuidedActivity.class);
    }
}
