/*
 * Passes each frame of a ValueAnimator to the triple-camera display activity, together with ten
 * values fixed when the listener is built; the activity's updateTranAnimation does all the layout
 * work. Every field is final, so each frame gets the same LayoutParams and FrameLayout references.
 * Any change the activity makes to them therefore carries over to the next frame.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public final class X35TripleCameraDeviceDisplayActivityTranAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final X35TripleCameraDeviceDisplayActivity activity;
    public final boolean isShow;
    public final FrameLayout.LayoutParams startParams;
    public final int index;
    public final FrameLayout.LayoutParams endParams;
    public final FrameLayout.LayoutParams tempParams;
    public final FrameLayout layout;
    public final FrameLayout otherLayout;
    public final int targetIndex;
    public final boolean isReverse;

    public X35TripleCameraDeviceDisplayActivityTranAnimationListener(X35TripleCameraDeviceDisplayActivity activity, boolean isShow, FrameLayout.LayoutParams startParams, int index, FrameLayout.LayoutParams endParams, FrameLayout.LayoutParams tempParams, FrameLayout layout, FrameLayout otherLayout, int targetIndex, boolean isReverse) {
        super();
        this.activity = activity;
        this.isShow = isShow;
        this.startParams = startParams;
        this.index = index;
        this.endParams = endParams;
        this.tempParams = tempParams;
        this.layout = layout;
        this.otherLayout = otherLayout;
        this.targetIndex = targetIndex;
        this.isReverse = isReverse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator goes last, so the activity can read this frame's current animated value or
        // fraction.
        this.activity.updateTranAnimation(this.isShow, this.startParams, this.index, this.endParams, this.tempParams, this.layout, this.otherLayout, this.targetIndex, this.isReverse, valueAnimator);
    }

}
