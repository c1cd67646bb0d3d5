/*
 * Slider check shown before a verification code is requested. The caller's action type arrives in
 * the intent. When the slider is released at its maximum, the activity closes and posts
 * VerifyEvent.EVENT_REQUEST_SMS with a ticket, that same action type and a random number, which
 * SecurityAuthActivity and PswSettingsActivity receive. Releasing anywhere short of the end resets
 * the slider and posts nothing.
 */
package com.dalvafen.modulelogin.business.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.event.VerifyEvent;

import java.util.Random;
import java.util.UUID;

/**
 * 人机验证（滑动验证），通过后发出 VerifyEvent.EVENT_REQUEST_SMS(ticket, actionType, randstr) 请求短信
 */
public class GestureVerifyCodeActivity extends BaseActivity {
    /**
     * Intent key for the action type, read back in onCreate.
     */
    private static final String EXTRA_ACTION_TYPE = "action_type";

    public static void startActivity(Context context, int actionType) {
        Intent intent = new Intent(context, GestureVerifyCodeActivity.class);
        intent.putExtra(EXTRA_ACTION_TYPE, actionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify_code);
        setStatusBar();
        // A missing extra falls back to 0, the registration type.
        int actionType = getIntent().getIntExtra(EXTRA_ACTION_TYPE, 0);
        findViewById(R.id.common_title_back_iv).setOnClickListener(v -> finish());
        SeekBar seekBar = findViewById(R.id.gesture_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Only a full slide counts: with max 100, letting go at 99 snaps the slider back
                // to 0.
                if (bar.getProgress() < bar.getMax()) {
                    // 未滑到底，重新开始
                    bar.setProgress(0);
                    return;
                }
                finish();
                // Arguments in order: a fresh random UUID string as ticket, the action type, and
                // an int from 0 to 99999. Receivers cast them by position, so the order must stay
                // as is.
                VerifyEvent.getInstance().post(VerifyEvent.EVENT_REQUEST_SMS, UUID.randomUUID().toString(),
                        actionType, new Random().nextInt(100000));
            }
        });
    }
}
