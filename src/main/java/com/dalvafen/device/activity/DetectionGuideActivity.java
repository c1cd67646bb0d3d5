/*
 * Post-add motion detection explanation: the content string is formatted with the device ID and
 * the next button is relabelled as done. Tapping done returns to the main screen and then finishes
 * this activity.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 添加成功后的移动侦测说明，完成后回到主页
 */
public class DetectionGuideActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_detection_guide_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(getString(R.string.device_detection_guide_content, getEseeId()));
        mNextTv.setText(R.string.device_step_done);
    }

    @Override
    protected void onNext() {
        backToMain(1, true, 0);
        finish();
    }
}
