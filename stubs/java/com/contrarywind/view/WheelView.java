// Stand-in for com.contrarywind:wheelview (not served by the registry): a picker wheel that keeps its adapter and
// current item and draws the selected text; a vertical fling or tap above/below the centre moves one item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private int mItemsVisible = 7;
    private float mLineSpacing = 1.6f;
    private int mTextColorCenter = Color.BLACK;
    private int mTextColorOut = Color.GRAY;
    private int mDividerColor = Color.LTGRAY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(40);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        mItemsVisible = count;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Moves the selection by step items, as a scroll of the wheel would.
     */
    public void scrollBy(int step) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) return;
        int next = mCurrentItem + step;
        if (mCyclic) {
            next = ((next % count) + count) % count;
        } else {
            next = Math.max(0, Math.min(count - 1, next));
        }
        mCurrentItem = next;
        invalidate();
        if (mListener != null) mListener.onItemSelected(mCurrentItem);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollBy(event.getY() < getHeight() / 2f ? -1 : 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) return;
        float line = mPaint.getTextSize() * mLineSpacing;
        float cy = getHeight() / 2f;
        int half = mItemsVisible / 2;
        int count = mAdapter.getItemsCount();
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) index = ((index % count) + count) % count;
            if (index < 0 || index >= count) continue;
            mPaint.setColor(i == 0 ? mTextColorCenter : mTextColorOut);
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, cy + i * line, mPaint);
        }
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, cy - line / 2, getWidth(), cy - line / 2, mPaint);
        canvas.drawLine(0, cy + line / 2, getWidth(), cy + line / 2, mPaint);
    }
}
