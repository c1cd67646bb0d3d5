/*
 * Draws a barcode-scanner overlay: a translucent mask outside a frame rectangle, filled corner
 * brackets, and a tinted bitmap line that sweeps down the frame. The sweep position mCurrentValue,
 * from 0 to 1, is driven either by an infinitely repeating ValueAnimator or, when mUseTimer is
 * set, by a CountDownTimer that restarts itself. Both throttle invalidate() to roughly one call
 * per 20 ms. Nothing is drawn until setFrame supplies a rectangle. Taps go through a
 * GestureDetector and reach OnFrameTapListener only when they land inside the frame, and release()
 * stops the sweep and recycles the line bitmap.
 */
package com.bravora.commonutils.zxing.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.bravora.commonutils.R;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View implements GestureDetector.OnGestureListener {

    /**
     * 扫描线从顶部移动到底部的时长，单位毫秒
     */
    private static final long DURATION = 2500;
    /**
     * 四个边角对应的长度
     */
    private static final int COR_LENGTH = 55;
    /**
     * 扫描线的高度
     */
    private static final int LINE_HEIGHT = 20;
    /**
     * 四个边角对应的宽度
     */
    private static final int COR_WIDTH = 12;
    /**
     * 扫描框中的中间点的最大保存数量
     */
    private static final int MAX_RESULT_POINTS = 20;

    /**
     * 扫描框外遮罩的颜色
     */
    private static final int MASK_COLOR = 0x60000000;

    /**
     * 结果点的半径
     */
    private static final int POINT_SIZE = 6;
    private static final int POINT_COLOR = 0xc0ffbd21;
    private Paint mPaint;
    private Rect mFrame;
    private Rect mPreviewFrame;
    private GestureDetector mGestureDetector;
    private OnFrameTapListener mOnFrameTapListener;
    private ValueAnimator mAnimator;
    private Bitmap mBitmap;
    private Paint mColorPaint;
    /**
     * Fraction of the sweep, from 0 at the frame top to 1 at the bottom. It is written by the
     * animator or timer and read by drawScanLine.
     */
    private float mCurrentValue;
    private ValueTimer mTimer;
    /**
     * Wall-clock time of the last invalidate() call, shared by both sweep drivers for their 20 ms
     * throttle.
     */
    private long mLastDrawTime;
    /**
     * Points collected by addResultPoint. The list is replaced, not cleared, each time
     * drawResultPoint consumes it.
     */
    private List<ResultPoint> mResultPoints;
    private List<ResultPoint> mLastResultPoints;
    /**
     * Set by release() so that ValueTimer.onFinish stops restarting the countdown.
     */
    private boolean mRelease;
    /**
     * Read by init() from the constructor, after field initialisers have run, so it is false there
     * and the ValueAnimator path is taken.
     */
    private boolean mUseTimer = false;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mResultPoints = new ArrayList<>(5);
        mColorPaint = new Paint();
        // SRC_ATOP paints the src_c1 colour only where the bitmap is opaque, so the line keeps its
        // shape and alpha but takes that tint.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(getResources().getColor(R.color.src_c1), PorterDuff.Mode.SRC_ATOP);
        mColorPaint.setColorFilter(filter);

        // This view is its own listener; the detector calls back into onDown, onSingleTapUp and
        // the other gesture methods below.
        mGestureDetector = new GestureDetector(this);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_add_scan);

        if (mUseTimer) {
            //使用 CountDownTimer 实现动态扫描线移动
            mTimer = new ValueTimer(DURATION, 10);
            mTimer.start();
        } else {
            //使用 ValueAnimator 实现动态扫描线移动
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.setDuration(DURATION);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCurrentValue = (float) animation.getAnimatedValue();
                    long currentTime = System.currentTimeMillis();
                    // Update callbacks can arrive faster than every 20 ms. Skipped ticks still
                    // advance mCurrentValue, so the next redraw shows the latest position.
                    if (currentTime - mLastDrawTime > 20) {
                        mLastDrawTime = currentTime;
                        invalidate();
                    }
                }
            });
            mAnimator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is handed to the detector, and its result decides whether the view consumes
        // the event.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame != null) {
            // Draw mask at first.
            drawMask(canvas, mFrame);
            // Draw frame bounds.
            drawFrameBounds(canvas, mFrame);
            // Draw scan line.
            drawScanLine(canvas, mFrame);
        }
    }

    /**
     * Four bands cover the canvas outside the frame. The left and right bands span only frame.top
     * to frame.bottom, so no area is painted twice, which would darken it.
     */
    private void drawMask(Canvas canvas, Rect frame) {
        // Draw mask.
        mPaint.setColor(MASK_COLOR);
        // Top
        canvas.drawRect(0, 0, canvas.getWidth(), frame.top, mPaint);
        // Left
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        // Right
        canvas.drawRect(frame.right, frame.top, canvas.getWidth(), frame.bottom, mPaint);
        // Bottom
        canvas.drawRect(0, frame.bottom, canvas.getWidth(), canvas.getHeight(), mPaint);
    }

    /**
     * Each corner is an L made of two overlapping bars, one COR_WIDTH by COR_LENGTH vertically and
     * one horizontally, drawn inside the frame edges.
     */
    private void drawFrameBounds(Canvas canvas, Rect frame) {
        // Draw corners.
        mPaint.setColor(getResources().getColor(R.color.src_c1));
        mPaint.setStyle(Paint.Style.FILL);
        // Top left
        canvas.drawRect(frame.left, frame.top, frame.left + COR_WIDTH, frame.top + COR_LENGTH, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + COR_LENGTH, frame.top + COR_WIDTH, mPaint);

        // Top right
        canvas.drawRect(frame.right - COR_WIDTH, frame.top, frame.right, frame.top + COR_LENGTH, mPaint);
        canvas.drawRect(frame.right - COR_LENGTH, frame.top, frame.right, frame.top + COR_WIDTH, mPaint);

        // Bottom left
        canvas.drawRect(frame.left, frame.bottom - COR_LENGTH, frame.left + COR_WIDTH, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - COR_WIDTH, frame.left + COR_LENGTH, frame.bottom, mPaint);

        // Bottom right
        canvas.drawRect(frame.right - COR_WIDTH, frame.bottom - COR_LENGTH, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - COR_LENGTH, frame.bottom - COR_WIDTH, frame.right, frame.bottom, mPaint);
    }

    private void drawScanLine(Canvas canvas, Rect frame) {
        // The travel distance excludes the line height so the line never passes frame.bottom. For
        // example, a 500 px frame gives 480 px of travel; at 0.5 the top offset is 240, and at 1.0
        // the line's bottom meets frame.bottom.
        int scanLineTop = (int) ((frame.bottom - frame.top - LINE_HEIGHT) * mCurrentValue);
        Rect destRect = new Rect();

        destRect.left = frame.left;
        destRect.right = frame.right;
        destRect.top = frame.top + scanLineTop;
        destRect.bottom = destRect.top + LINE_HEIGHT;
        // A null source rect stretches the whole bitmap to the frame width and LINE_HEIGHT.
        canvas.drawBitmap(mBitmap, null, destRect, mColorPaint);
    }

    private void drawResultPoint(Canvas canvas, Rect frame, Rect previewFrame) {
        // Maps preview coordinates into frame coordinates. For example, a 600 px frame over a 1200
        // px preview gives 0.5, so a point at x=400 is drawn at frameLeft+200.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        List<ResultPoint> currentPossible = mResultPoints;
        List<ResultPoint> currentLast = mLastResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;

        // With no new points, clearing the previous batch lets its faded dots disappear on the
        // next pass.
        if (currentPossible.isEmpty()) {
            mLastResultPoints = null;
        } else {
            // Swapping in a fresh list lets addResultPoint keep filling a new batch while this one
            // is drawn under its own lock.
            mResultPoints = new ArrayList<ResultPoint>(5);
            mLastResultPoints = currentPossible;
            mPaint.setAlpha(160);
            mPaint.setColor(POINT_COLOR);

            synchronized (currentPossible) {
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop
                            + (int) (point.getY() * scaleY), POINT_SIZE, mPaint);
                }
            }
        }

        if (currentLast != null) {
            mPaint.setAlpha(80);
            mPaint.setColor(POINT_COLOR);

            synchronized (currentLast) {
                // Older points are drawn at half size, a radius of 3, to set them apart from the
                // current batch.
                float radius = POINT_SIZE / 2.0f;
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop
                            + (int) (point.getY() * scaleY), radius, mPaint);
                }
            }
        }

        // Request another update of the frame area after a delay.
        postInvalidateDelayed(80L, frame.left - POINT_SIZE, frame.top - POINT_SIZE,
                frame.right + POINT_SIZE, frame.bottom + POINT_SIZE);
    }

    /**
     * Adds under a lock on the current list. Once the list exceeds MAX_RESULT_POINTS, for example
     * on the 21st point, it removes the first 21 - 10 = 11 and keeps the newest 10.
     */
    public void addResultPoint(ResultPoint point) {
        List<ResultPoint> points = mResultPoints;
        synchronized (points) {
            points.add(point);
            int size = points.size();
            if (size > MAX_RESULT_POINTS) {
                // Keep only the newest half of the points.
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so the detector goes on to deliver onSingleTapUp.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (mFrame != null && mOnFrameTapListener != null) {
            // The bounds are inclusive on all four edges, and the point is reported in view
            // coordinates truncated to int.
            if (x >= mFrame.left && x <= mFrame.right && y >= mFrame.top && y <= mFrame.bottom) {
                //触摸点在扫描框内
                Point point = new Point();
                point.x = (int) x;
                point.y = (int) y;
                mOnFrameTapListener.onFrameTap(point);
                return true;
            }
        }
        // Taps outside the frame, or with no frame or listener set, are not consumed.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * This does not invalidate; the next sweep tick redraws with the new frame.
     */
    public void setFrame(Rect frame) {
        mFrame = frame;
    }

    /**
     * Cancelling the animator or timer stops further invalidate() calls, and the bitmap is
     * recycled afterwards.
     */
    public void release() {
        mRelease = true;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void setOnFrameTapListener(OnFrameTapListener listener) {
        mOnFrameTapListener = listener;
    }

    /**
     * Used only as the denominator of the scale in drawResultPoint.
     */
    public void setPreviewFrame(Rect previewFrame) {
        mPreviewFrame = previewFrame;
    }

    public interface OnFrameTapListener {

        void onFrameTap(Point point);
    }

    /**
     * Turns the countdown's remaining time into a rising fraction. For example, 2000 ms left gives
     * 1 - 2000/2500 = 0.2.
     */
    private class ValueTimer extends CountDownTimer {
        public ValueTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mCurrentValue = 1 - 1.0f * millisUntilFinished / DURATION;
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastDrawTime > 20) {
                mLastDrawTime = currentTime;
                invalidate();
            }
        }

        @Override
        public void onFinish() {
            // Restarts the timer to loop the sweep unless release() has run.
            if (!mRelease && mTimer != null) {
                mTimer.start();
            }
        }
    }
}
