/*
 * Dims the view with translucent black from mTop down, leaving an undimmed band between
 * highlightTop and highlightBottom. setHighlightRegion stores the three edges and redraws.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * AI 摘要的遮罩: 标题栏以下变暗, 只留出时间轴所在的一条
 */
public class PlaybackAIAbstractMaskView extends View {
    private final Paint mPaint = new Paint();
    private int mTop, mHighlightTop, mHighlightBottom;

    public PlaybackAIAbstractMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x66000000);
    }

    /**
     * @param top             遮罩起始(标题栏高度)
     * @param highlightTop    留出区域的上边
     * @param highlightBottom 留出区域的下边
     */
    public void setHighlightRegion(int top, int highlightTop, int highlightBottom) {
        mTop = top;
        mHighlightTop = highlightTop;
        mHighlightBottom = highlightBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty or inverted band dims everything from mTop to the bottom. This includes the
        // all-zero state before setHighlightRegion is called.
        if (mHighlightBottom <= mHighlightTop) {
            canvas.drawRect(0, mTop, getWidth(), getHeight(), mPaint);
            return;
        }
        // For example, with top 100 and a band from 400 to 520, rows 100 to 400 and 520 to the
        // bottom are dimmed.
        canvas.drawRect(0, mTop, getWidth(), mHighlightTop, mPaint);
        canvas.drawRect(0, mHighlightBottom, getWidth(), getHeight(), mPaint);
    }
}
