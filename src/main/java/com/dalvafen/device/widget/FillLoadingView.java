/*
 * Draws a background bitmap and a colour that rises over it from the bottom, with the fill height
 * driven by a repeating 0-to-1 animation. startAnimation updates mProgress and redraws on every
 * frame. onDraw blends the bitmap and the fill in an offscreen layer, and detaching from the
 * window cancels the animation.
 */
package com.dalvafen.device.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画：背景图从下往上被 fillColor 填满，循环播放
 */
public class FillLoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mDst = new Rect();
    private Bitmap mBackground;
    private int mFillColor;
    private float mProgress;
    private ValueAnimator mAnimator;

    public FillLoadingView(Context context) {
        super(context);
    }

    public FillLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundImage(Bitmap bitmap) {
        mBackground = bitmap;
        invalidate();
    }

    public void setFillColor(int color) {
        mFillColor = color;
        invalidate();
    }

    public void startAnimation() {
        // Any running animator is cancelled first, so only one drives mProgress.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        // One fill from empty to full takes 1500 ms, then starts again from empty.
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a background bitmap is set.
        if (mBackground == null) {
            return;
        }
        mDst.set(0, 0, getWidth(), getHeight());
        // The offscreen layer makes SRC_ATOP blend only with the bitmap, not with whatever lies
        // behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        mPaint.setXfermode(null);
        canvas.drawBitmap(mBackground, null, mDst, mPaint);
        // SRC_ATOP paints the colour only where the bitmap has pixels, weighted by their alpha, so
        // transparent areas stay clear.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mPaint.setColor(mFillColor);
        // The top edge is height × (1 − progress): at a height of 200 and progress 0.25 the rect
        // spans 150 to 200, filling the bottom quarter.
        canvas.drawRect(0, getHeight() * (1 - mProgress), getWidth(), getHeight(), mPaint);
        canvas.restoreToCount(layer);
    }
}
