/*
 * Caps the measured height of a LinearLayout by rewriting the height measure spec before normal
 * measuring runs; a cap of zero or less turns the limit off.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 高度不超过 maxHeight（像素，0 表示不限制）的 LinearLayout
 */
public class MaxLinearLayout extends LinearLayout {

    private int mMaxHeight;

    public MaxLinearLayout(Context context) {
        super(context);
    }

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // requestLayout makes the new cap apply on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // An unbounded spec, or a bound above the cap, becomes AT_MOST the cap, so the content
            // can still be shorter. A smaller spec is kept: with a cap of 500, EXACTLY 300 stays
            // as it is, while EXACTLY 800 becomes AT_MOST 500.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
