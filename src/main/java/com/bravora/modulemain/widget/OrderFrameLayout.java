/*
 * Reorders child drawing through getChildDrawingOrder, which is enabled at construction. Two flags
 * decide whether the first two children swap and whether the third child moves to the end, and
 * each setter triggers a redraw.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 画面容器：小窗（第二个子 View）与大窗互换后，按需调整绘制顺序，保证小窗始终画在上面；
 * 三目时第三个子 View 画在最上层
 */
public class OrderFrameLayout extends FrameLayout {

    private boolean mShouldChangeOrder;
    private boolean mShouldChangeTripleOrder;

    public OrderFrameLayout(Context context) {
        this(context, null);
    }

    public OrderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setShouldChangeOrder(boolean shouldChangeOrder) {
        mShouldChangeOrder = shouldChangeOrder;
        invalidate();
    }

    public void setShouldChangeTripleOrder(boolean shouldChangeTripleOrder) {
        mShouldChangeTripleOrder = shouldChangeTripleOrder;
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // The order is rebuilt on every call, so it always matches the flags at draw time.
        int[] order = new int[childCount];
        for (int i = 0; i < childCount; i++) {
            order[i] = i;
        }
        if (mShouldChangeOrder && childCount > 1) {
            order[0] = 1;
            order[1] = 0;
        }
        if (mShouldChangeTripleOrder && childCount > 2) {
            // 第三个子 View 移到最后绘制
            int third = order[2];
            // With four children and both flags, [0,1,2,3] becomes [1,0,2,3] and then [1,0,3,2].
            // With exactly three children the copy length is 0 and child 2 is already last.
            System.arraycopy(order, 3, order, 2, childCount - 3);
            order[childCount - 1] = third;
        }
        return order[drawingPosition];
    }
}
