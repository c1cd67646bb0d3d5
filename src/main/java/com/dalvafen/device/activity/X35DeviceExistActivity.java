/*
 * Dead-end step shown when the device already belongs to another account: the content is formatted
 * with the uid_key extra, and done only closes this page without returning to main.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 设备已被其他账户添加
 */
public class X35DeviceExistActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_exist_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(getString(R.string.device_exist_content, getIntent().getStringExtra("uid_key")));
        mNextTv.setText(R.string.device_step_done);
    }

    @Override
    protected void onNext() {
        finish();
    }
}
