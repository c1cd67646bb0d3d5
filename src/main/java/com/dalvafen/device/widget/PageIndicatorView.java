/*
 * Draws one dot per page, centred in the view, with the selected dot opaque white and the rest
 * half-transparent. initIndicatorCount sets the count and resets the selection, and
 * changeIndicator moves it; each triggers a redraw.
 */
package com.dalvafen.device.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 翻页指示器：一排圆点，当前页为白色实心
 */
public class PageIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelected;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initIndicatorCount(int count) {
        mCount = count;
        mSelected = 0;
        // A single page, or none, hides the view entirely.
        setVisibility(count > 1 ? VISIBLE : GONE);
        invalidate();
    }

    public void changeIndicator(int position) {
        // The position is not range-checked; one outside 0..count-1 leaves every dot dimmed.
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        // Centres the row of dot centres: a width of 300 px, density 2 and four dots give a gap of
        // 20 and centres at 120, 140, 160 and 180.
        float start = (getWidth() - (mCount - 1) * gap) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, mPaint);
        }
    }
}
