/*
 * Holds the guard lines drawn on the picture and lets the user add one by dragging a finger across
 * the view. Lines are kept as percentages of the view's width and height, so they still fit after
 * a resize. A drag is shown live in pixels while it lasts. On release it is turned into a
 * percentage line and saved.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravora.commonutils.pojo.RemoteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 警戒线绘制: 在画面上拖动画线, 坐标按画面的百分比(0-100)保存, 最多 maxLine 条, 超出时替换最早的一条
 */
public class X35CordonLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RemoteInfo.LineClass> mLines = new ArrayList<>();
    /**
     * Limit on stored lines, at least 1. Lines passed to setLines are not trimmed to this limit;
     * only a line committed by touch removes the oldest.
     */
    private int mMaxLine = 1;
    /**
     * Pixel end points of the line being dragged. They are drawn only while mDrawing is true and
     * are not kept in mLines.
     */
    private float mStartX, mStartY, mEndX, mEndY;
    private boolean mDrawing;

    public X35CordonLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFF4D4F);
        mPaint.setStrokeWidth(6);
    }

    public void setLines(List<RemoteInfo.LineClass> lines, int maxLine) {
        mMaxLine = Math.max(1, maxLine);
        mLines.clear();
        if (lines != null) mLines.addAll(lines);
        invalidate();
    }

    public List<RemoteInfo.LineClass> getLines() {
        return new ArrayList<>(mLines);
    }

    public void clear() {
        mLines.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamps the touch point into the view, so a drag past an edge ends on that edge and every
        // stored percentage stays within 0–100.
        float x = Math.max(0, Math.min(event.getX(), getWidth())), y = Math.max(0, Math.min(event.getY(), getHeight()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = mEndX = x;
                mStartY = mEndY = y;
                mDrawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                mEndX = x;
                mEndY = y;
                break;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                // A release shorter than a twentieth of the width is dropped. On a 1000 px wide
                // view the finger must travel more than 50 px, so a plain tap adds no line.
                if (Math.hypot(x - mStartX, y - mStartY) > getWidth() / 20f) {
                    // When the list is full, the oldest line (index 0) is removed before the new
                    // one is added. With the default limit of 1, each new line replaces the
                    // previous one.
                    if (mLines.size() >= mMaxLine) mLines.remove(0);
                    mLines.add(new RemoteInfo.LineClass(percent(mStartX, getWidth()), percent(mStartY, getHeight()),
                            percent(x, getWidth()), percent(y, getHeight()), 0));
                }
                break;
            default:
                // Any other action, such as a cancel, ends the live preview and saves nothing.
                mDrawing = false;
        }
        invalidate();
        return true;
    }

    private static int percent(float v, int size) {
        // Returns 0 for a zero size instead of dividing by it. Example: 540 px on a 1080 px side
        // gives round(540 * 100 / 1080) = 50.
        return size == 0 ? 0 : Math.round(v * 100 / size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One percent of each side in pixels; each stored percentage is multiplied by it, turning
        // 50 back into 540 px on a 1080 px side.
        float w = getWidth() / 100f, h = getHeight() / 100f;
        for (RemoteInfo.LineClass l : mLines) {
            canvas.drawLine(l.getStartX() * w, l.getStartY() * h, l.getEndX() * w, l.getEndY() * h, mPaint);
        }
        if (mDrawing) canvas.drawLine(mStartX, mStartY, mEndX, mEndY, mPaint);
    }
}
