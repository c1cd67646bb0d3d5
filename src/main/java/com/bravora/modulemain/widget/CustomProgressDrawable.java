/*
 * Draws a 12-spoke loading wheel whose spokes fade around the circle, and turns it in 30-degree
 * steps. A repeating ValueAnimator calls onAnimationUpdate, which stores the snapped angle and
 * invalidates the drawable. draw then rotates by that angle. start and stop touch the animator
 * only when its running state has to change.
 */
package com.bravora.modulemain.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 12 根辐条的旋转加载图（同 SmartRefresh 的 ProgressDrawable）
 */
public class CustomProgressDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mValueAnimator;
    private final int mWidth;
    private final int mHeight;
    private int mProgressDegree;

    public CustomProgressDrawable(Context context) {
        // The default intrinsic size is 20 dp square; draw uses the real bounds when they are
        // non-empty.
        this(context, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
    }

    public CustomProgressDrawable(Context context, int width, int height) {
        mWidth = width;
        mHeight = height;
        mPaint.setColor(0xffaaaaaa);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // 3600 degrees in 10000 ms at linear speed is one turn per second. On repeat the value
        // restarts at 30, one step past the 0-degree position of 3600, so the wheel keeps stepping
        // at that point.
        mValueAnimator = ValueAnimator.ofInt(30, 3600);
        mValueAnimator.setDuration(10000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addUpdateListener(this);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Integer division snaps the angle to whole steps; for example, 1234 gives 41 * 30 = 1230,
        // so the wheel jumps one spoke at a time.
        mProgressDegree = 30 * ((int) animation.getAnimatedValue() / 30);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width() > 0 ? bounds.width() : mWidth;
        int height = bounds.height() > 0 ? bounds.height() : mHeight;
        float size = Math.min(width, height);
        // For a 60 px wheel the stroke is 5 and each spoke runs from 15 to 27.5 from the centre.
        // The round cap then ends at 30, the edge of the bounds.
        float stroke = size / 12f;
        mPaint.setStrokeWidth(stroke);
        canvas.save();
        canvas.translate(bounds.left + width / 2f, bounds.top + height / 2f);
        canvas.rotate(mProgressDegree);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 0x11 per spoke starting at 85, giving the fading tail.
            mPaint.setAlpha((i + 5) * 0x11);
            canvas.rotate(30);
            canvas.drawLine(0, size / 4f, 0, size / 2f - stroke / 2f, mPaint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The guards keep start from restarting a running wheel and keep stop from cancelling an
        // idle one.
        if (!mValueAnimator.isRunning()) {
            mValueAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return mValueAnimator.isRunning();
    }
}
