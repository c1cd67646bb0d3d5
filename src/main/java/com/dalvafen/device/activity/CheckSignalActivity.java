/*
 * Final step after a device is added: it shows a signal-check hint formatted with the device ID
 * and relabels the next button as done. Tapping done returns to the main screen and closes this
 * page.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 添加成功后的网络信号检测提示，完成后回到主页
 */
public class CheckSignalActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_check_signal_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(getString(R.string.device_check_signal_content, getEseeId()));
        mNextTv.setText(R.string.device_step_done);
    }

    @Override
    protected void onNext() {
        backToMain(1, true, 0);
        finish();
    }
}
