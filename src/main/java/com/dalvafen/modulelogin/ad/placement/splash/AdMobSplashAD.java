/*
 * Splash placement using AdMobSplashRule that overlays a hidden full-screen layout on the hosting
 * Activity and wires up its skip label. Pressing skip or the countdown finishing calls
 * tryToGoNextStep. mIsClickSkip makes sure the countdown path does not repeat that step after a
 * skip. While it runs, the countdown writes the remaining whole seconds into the skip label.
 */
package com.dalvafen.modulelogin.ad.placement.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.ad.rule.AdMobSplashRule;
import com.bravora.modulesrc.SrcStringManager;

public class AdMobSplashAD extends BaseSplashAD {

    private static final String TAG = AdMobSplashAD.class.getName();
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    private View mView;
    private TextView mSkipTv;
    private MyCountDown mCountDown;
    private boolean mIsClickSkip;

    public AdMobSplashAD(Context context, IADPlatform provider) {
        super(context, provider);
        mRule = new AdMobSplashRule(this);
    }

    @Override
    public void onCreate(Context context, Bundle parameters) {
        super.onCreate(context, parameters);

        // The context must be an Activity: the layout is added over its content and starts GONE.
        // initView then finds the skip label through the same Activity, so it has to run after
        // addContentView.
        mView = LayoutInflater.from(context).inflate(R.layout.activity_admob, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mView.setVisibility(View.GONE);
        ((Activity)context).addContentView(mView, layoutParams);

        initView();
    }

    private void initView() {
        mSkipTv = ((Activity)getContext()).findViewById(R.id.skip_tv);
        mSkipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown first so onFinish cannot fire after the user has already
                // skipped; mCountDown may still be null here.
                if (mCountDown != null) {
                    mCountDown.cancel();
                }
                mIsClickSkip = true;
                tryToGoNextStep();
            }
        });
    }

    @Override
    public void load() {
        super.load();

        if (!allowLoad()) {
            return;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME;
    }

    @Override
    public void onStop() {

    }

    private class MyCountDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds to the nearest second: 2400 ms shows 2 and 2600 ms shows 3.
            int time = Math.round(millisUntilFinished / 1000f);
            // Appends a space and the seconds to the localized skip text.
            mSkipTv.setText(String.format(getContext().getResources().getString(SrcStringManager.SRC_splash_skip) + " %d", time));
        }

        @Override
        public void onFinish() {
            // Does nothing if the user already pressed skip; otherwise it sets the flag so the
            // next step runs only once.
            if (!mIsClickSkip) {
                mIsClickSkip = true;
                tryToGoNextStep();
            }
        }
    }
}
