/*
 * Builds a linear rotation animator that repeats forever but does not start it, so the caller owns
 * starting and cancelling it.
 */
package com.bravora.commonutils.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 常用属性动画
 */
public class AnimatorUtil {

    /**
     * 从 from 度匀速转到 to 度并一直重复，用于加载中的旋转图标；返回的动画需要调用 start
     */
    public static Animator getRotateTransactionAni(int from, int to, int durationMs, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        // An infinite repeat never ends on its own; each cycle restarts at the from angle, so 0 to
        // 360 looks like one continuous spin.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
