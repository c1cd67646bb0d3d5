/*
 * Connection-method choice for multi-network devices: next always goes to Wi-Fi configuration, and
 * one secondary button offers either 4G or the network cable.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 多网络设备选择联网方式：Wi-Fi、网线或 4G
 */
public class X35SelectConnectActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_select_connect_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_select_connect_title);
        mNextTv.setText(R.string.device_select_connect_wifi);
        // Only a code extra reporting 4G ability shows the 4G option; without setup info or a code
        // extra, the cable option is offered.
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().hasAbility4G()) {
            showOther(R.string.device_select_connect_4g, v -> startStep(X35Connect4GDeviceActivity.class));
        } else {
            showOther(R.string.device_select_connect_wired, v -> startStep(ConnectNetCableGuideActivity.class));
        }
    }

    @Override
    protected void onNext() {
        startStep(X35ConfigWifiActivity.class);
    }
}
