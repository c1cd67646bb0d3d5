/*
 * Draws a recording timeline whose centre line marks the current time, in seconds. Recording
 * segments appear as coloured blocks placed by their offset from that time. Dragging sideways
 * moves the time and reports each step to the move listener. On release it also says whether the
 * drag left the day that was marked. The zoom progress decides how many seconds a pixel stands
 * for. Block positions, drag steps and the zoom all go through secondsPerPixel.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.dalvafen.bussiness.device.event.EventProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 录像时间轴: 中线为当前时间(秒, GMT 表示的设备本地时间), 时间块为录像段, 左右拖动选择时间, 进度为缩放比例
 */
public class X35DateTimeBarView extends View {
    private static final int DAY_IN_SECOND = 24 * 60 * 60;
    /**
     * 缩放: 进度 0 显示 24 小时, 进度 1 显示 10 分钟
     */
    private static final int MAX_SPAN = DAY_IN_SECOND, MIN_SPAN = 10 * 60;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<EventProperty> mBlocks = new ArrayList<>();
    private final SparseIntArray mBlockColors = new SparseIntArray();
    /**
     * Time under the centre line, in seconds. Drags change it; setCurrentTime changes it only when
     * no drag is under way.
     */
    private int mCurrentTime;
    /**
     * Day index (seconds / 86400, rounded down) recorded by markCurrentDate; a drag's end is
     * compared with it.
     */
    private int mMarkedDay;
    private float mProgress;
    private boolean mFixOneSecondInterval;
    private boolean mIsMove;
    private float mLastX;
    private DateTimeBarViewScale.OnTimeBarMoveListener mMoveListener;
    private DateTimeBarViewScale.OnBlockInfoTypeListener mBlockInfoTypeListener;
    private OnScaleChangeListener mScaleChangeListener;

    public interface OnScaleChangeListener {
        void onScaleChange(boolean scaleDurations);
    }

    public X35DateTimeBarView(Context context) {
        this(context, null);
    }

    public X35DateTimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Takes the wall clock plus the zone's raw offset, which leaves out daylight saving, and
        // converts it to seconds.
        mCurrentTime = (int) ((System.currentTimeMillis() + java.util.TimeZone.getDefault().getRawOffset()) / 1000);
        markCurrentDate();
    }

    public void setOnTimeBarMoveListener(DateTimeBarViewScale.OnTimeBarMoveListener listener) {
        mMoveListener = listener;
    }

    public void setOnBlockInfoTypeListener(DateTimeBarViewScale.OnBlockInfoTypeListener listener) {
        mBlockInfoTypeListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        mScaleChangeListener = listener;
    }

    public void setBlock(List<EventProperty> blocks) {
        mBlocks.clear();
        boolean hasAi = false, hasHumanoid = false;
        if (blocks != null) {
            for (EventProperty block : blocks) {
                mBlocks.add(block);
                // A block counts as AI when its AI type list is present and not empty; one such
                // block is enough to set the flag.
                hasAi |= block.getAITypes() != null && !block.getAITypes().isEmpty();
                hasHumanoid |= block.isHumanoidType();
            }
        }
        // The listener hears both flags on every call, including a null or empty list, where both
        // are false.
        if (mBlockInfoTypeListener != null) {
            mBlockInfoTypeListener.aiType(hasAi);
            mBlockInfoTypeListener.humanoidType(hasHumanoid);
        }
        invalidate();
    }

    public void clearBlock() {
        mBlocks.clear();
        invalidate();
    }

    public boolean isBlockEmpty() {
        return mBlocks.isEmpty();
    }

    public void putBlockColor(int type, int color) {
        mBlockColors.put(type, color);
        invalidate();
    }

    public void setCurrentTime(int timeInSecond) {
        // Calls made during a drag are ignored, so outside time updates do not pull the bar away
        // from the finger.
        if (mIsMove) {
            return;
        }
        mCurrentTime = timeInSecond;
        invalidate();
    }

    public int getCurrentTimeInSecond() {
        return mCurrentTime;
    }

    public long getCurrentTimeInMillis() {
        return mCurrentTime * 1000L;
    }

    /**
     * 记住当前时间所在的日期, 拖动结束时据此判断是否跨天
     */
    public void markCurrentDate() {
        // floorDiv rounds negative times down as well, so -1 s falls in day -1 rather than day 0.
        mMarkedDay = Math.floorDiv(mCurrentTime, DAY_IN_SECOND);
    }

    public void setFixOneSecondInterval(boolean fix) {
        mFixOneSecondInterval = fix;
    }

    public boolean isMove() {
        return mIsMove;
    }

    public void abortScroll() {
        mIsMove = false;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        float old = mProgress;
        mProgress = Math.max(0f, Math.min(1f, progress));
        // Fires only when the clamped value really changes. It passes true when progress grew,
        // meaning a shorter span.
        if (mScaleChangeListener != null && old != mProgress) {
            mScaleChangeListener.onScaleChange(mProgress > old);
        }
        invalidate();
    }

    private float secondsPerPixel() {
        // Visible span falls linearly from 86400 s at progress 0 to 600 s at progress 1. At 0.5 it
        // is 86400 - 85800 * 0.5 = 43500 s, so on a 1080 px view that is about 40.3 s per pixel.
        int span = (int) (MAX_SPAN - (MAX_SPAN - MIN_SPAN) * mProgress);
        return (float) span / Math.max(getWidth(), 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsMove = true;
                mLastX = event.getX();
                if (mMoveListener != null) {
                    mMoveListener.onTimeBarStart(mCurrentTime);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes delta positive and moves time forward. The product
                // is cut to whole seconds; at 80 s/px, a 10 px move left gives +800 s.
                int delta = (int) ((mLastX - event.getX()) * secondsPerPixel());
                // When whole-second steps are required, a move worth less than one second does
                // nothing, and the listener is not called with an unchanged time.
                if (mFixOneSecondInterval && delta == 0) {
                    return true;
                }
                // Moves the reference point only by the pixels that produced whole seconds, so the
                // leftover fraction adds up over later moves rather than being lost.
                mLastX -= delta / secondsPerPixel();
                mCurrentTime += delta;
                invalidate();
                if (mMoveListener != null) {
                    mMoveListener.onTimeBarMove(mCurrentTime);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsMove = false;
                // Example: the marked day is 0 and a drag ends at 86401 s, which is day 1.
                // changeDay is then true and the new day becomes the mark.
                boolean changeDay = Math.floorDiv(mCurrentTime, DAY_IN_SECOND) != mMarkedDay;
                if (changeDay) {
                    markCurrentDate();
                }
                if (mMoveListener != null) {
                    mMoveListener.onTimeBarMoveStop(changeDay);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float perPixel = secondsPerPixel();
        float centerX = getWidth() / 2f;
        for (EventProperty block : mBlocks) {
            // A block's edge sits at the centre plus its time offset in pixels. At 80 s/px, a
            // block starting 800 s before the current time begins 10 px left of centre.
            float left = centerX + (block.getStartTime() - mCurrentTime) / perPixel;
            float right = centerX + (block.getEndTime() - mCurrentTime) / perPixel;
            // Blocks lying wholly outside the view are not drawn. Partly visible ones are drawn
            // and clipped by the canvas.
            if (right < 0 || left > getWidth()) {
                continue;
            }
            // Uses the colour stored for the block's type with putBlockColor, or the fixed default
            // if none is stored.
            mPaint.setColor(mBlockColors.get(block.getType(), Color.parseColor("#4D7CFE")));
            canvas.drawRect(left, 0, right, getHeight(), mPaint);
        }
        mPaint.setColor(Color.RED);
        canvas.drawRect(centerX - 1, 0, centerX + 1, getHeight(), mPaint);
    }
}
