/*
 * Sets the shared step layout's title, body text and button label from string resources, and
 * pressing the button only closes this page so the user returns to the step that opened it.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 说明设备只支持 2.4 GHz Wi-Fi
 */
public class X35WifiSelectTipActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_wifi_select_tip_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_wifi_select_tip_content);
        mNextTv.setText(R.string.device_step_done);
    }

    @Override
    protected void onNext() {
        finish();
    }
}
