/*
 * Puts a coloured gap under every item of a vertical RecyclerView except the last. getItemOffsets
 * reserves the gap as a bottom inset, and onDraw paints a rectangle of the same height into it;
 * both skip the same last position. The Builder gathers size and colour and is the only way to
 * construct it.
 */
package com.bravora.commonutils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (in a colour) between the items of a vertical list, not after the last one.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();

    private VerticalItemDecoration(int size, int color) {
        mSize = size;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get mSize below them and position 4 gets 0.
        outRect.bottom = position < state.getItemCount() - 1 ? mSize : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the same test as getItemOffsets, so nothing is painted under the last item,
            // where no space was reserved.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // The rectangle spans the child's width from its bottom edge down mSize pixels, which
            // is exactly the reserved offset.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mSize;
        /**
         * Stays 0 unless colorResId is called, and 0 is a fully transparent paint; mSize likewise
         * defaults to 0, which gives no gap.
         */
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Space in pixels.
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public Builder colorResId(int colorResId) {
            mColor = ContextCompat.getColor(mContext, colorResId);
            return this;
        }

        public VerticalItemDecoration build() {
            return new VerticalItemDecoration(mSize, mColor);
        }
    }
}
