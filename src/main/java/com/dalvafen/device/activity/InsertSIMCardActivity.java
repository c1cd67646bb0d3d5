/*
 * SIM-insertion prompt step: it shows a fixed title and content, and on next moves the shared
 * setup state to the 4G connection-wait step, the same target as the cloud-SIM power-on step.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 提示插入 SIM 卡，下一步等待 4G 联网
 */
public class InsertSIMCardActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_insert_sim_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_insert_sim_content);
    }

    @Override
    protected void onNext() {
        startStep(X35Connect4GDeviceActivity.class);
    }
}
