/*
 * Supplies the push-notification layout binding and a display tag to AlertMessagePlayActivity,
 * which does all the playback work.
 */
package com.bravora.modulemain.alertmessage;

import android.view.LayoutInflater;

import com.bravora.modulemain.databinding.ActivityPushAlertMessageDisplayBinding;

/**
 * 点开告警推送通知打开的告警消息: 查找告警时刻的云/TF 卡录像并播放
 */
public class PushAlertMessageDisplayActivity extends AlertMessagePlayActivity<ActivityPushAlertMessageDisplayBinding> {

    /**
     * Differs from the message-center screen's tag, which is 7.
     */
    public static final int DISPLAY_TAG = 8;

    @Override
    protected ActivityPushAlertMessageDisplayBinding bindView(LayoutInflater inflater) {
        return ActivityPushAlertMessageDisplayBinding.inflate(inflater);
    }

    @Override
    protected int getDisplayViewTag() {
        return DISPLAY_TAG;
    }
}
