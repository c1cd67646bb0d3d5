/*
 * Supplies the message-center layout binding and a display tag to AlertMessagePlayActivity, which
 * does all the playback work.
 */
package com.bravora.modulemain.alertmessage;

import android.view.LayoutInflater;

import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;

/**
 * 消息中心点开的告警消息: 查找告警时刻的云/TF 卡录像并播放
 */
public class AlertMessageDisplayActivity extends AlertMessagePlayActivity<ActivityAlertMessageDisplayBinding> {

    /**
     * Differs from the push-notification screen's tag, which is 8.
     */
    public static final int DISPLAY_TAG = 7;

    @Override
    protected ActivityAlertMessageDisplayBinding bindView(LayoutInflater inflater) {
        return ActivityAlertMessageDisplayBinding.inflate(inflater);
    }

    @Override
    protected int getDisplayViewTag() {
        return DISPLAY_TAG;
    }
}
