/*
 * Limits a RecyclerView's height to a maximum taken from XML or setMaxHeight, while still letting
 * shorter content measure shorter. init reads the limit, and onMeasure rewrites the height spec
 * only when the limit is positive.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.R;

/**
 * 可设置最大高度的 RecyclerView
 */
public class JARecyclerView extends RecyclerView {
    /**
     * Zero or negative means no limit.
     */
    private int mMaxHeight = 0;

    public JARecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public JARecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JARecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Adapter changes may resize the view itself.
        setHasFixedSize(false);
        setItemAnimator(new DefaultItemAnimator());

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JARecyclerView);
            // getLayoutDimension also accepts match_parent and wrap_content, which come back as
            // negative values and so leave the limit unused.
            mMaxHeight = a.getLayoutDimension(R.styleable.JARecyclerView_maxHeight, mMaxHeight);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only a positive max applies. A larger or unspecified offered size is replaced by AT_MOST
        // max, so content can still be shorter.
        if (mMaxHeight > 0) {
            int height = MeasureSpec.getSize(heightSpec);
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || height > mMaxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Stored only; the new value applies at the next measure pass.
        this.mMaxHeight = maxHeight;
    }
}
