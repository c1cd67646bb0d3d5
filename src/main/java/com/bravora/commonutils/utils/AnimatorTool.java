/*
 * Starts a shake on a view by driving its X or Y translation through a fixed series of offsets
 * that die back to zero. Both public variants route into shake, which converts the dp amplitude to
 * pixels and starts the animator at once. It returns the animator so the caller can cancel it or
 * react when it ends.
 */
package com.bravora.commonutils.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 左右或上下抖动一个控件，用来提示用户注意
 */
public class AnimatorTool {

    private static final long DEFAULT_DURATION = 500L;
    private static final float DEFAULT_AMPLITUDE_DP = 6F;

    public static Animator shakeAnimator(View view, AnimatorListenerAdapter listener) {
        return shakeAnimator(DEFAULT_DURATION, DEFAULT_AMPLITUDE_DP, view, listener);
    }

    /**
     * @param amplitude 抖动幅度（dp），为空时使用默认值
     */
    public static Animator shakeAnimator(long duration, Float amplitude, View view, AnimatorListenerAdapter listener) {
        return shake(View.TRANSLATION_X.getName(), duration, amplitude, view, listener);
    }

    public static Animator shakeAnimatorVertical(long duration, Float amplitude, View view, AnimatorListenerAdapter listener) {
        return shake(View.TRANSLATION_Y.getName(), duration, amplitude, view, listener);
    }

    private static Animator shake(String property, long duration, Float amplitude, View view, AnimatorListenerAdapter listener) {
        // The amplitude in dp is multiplied by the display density; e.g. the default 6 dp on a
        // density of 3 gives 18 px.
        float a = (amplitude == null ? DEFAULT_AMPLITUDE_DP : amplitude) * view.getResources().getDisplayMetrics().density;
        // Keyframes are spread evenly over the duration: full swings each way, then a half swing,
        // then 0, so the view ends where it began.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, 0, -a, a, -a, a, -a / 2, a / 2, 0);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
