/*
 * Shows a list of items one at a time, as an image above a centred caption, in a vertical layout
 * built in code. setItems copies the list, shows the first item and, when there are at least two
 * items, starts a loop that advances every three seconds. A click also advances. Both paths go
 * through showNext, which wraps the index around the list. destroy stops the loop and empties the
 * list.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：依次显示每一项的图片与说明，每 INTERVAL_MS 切换一次，点击切到下一项
 */
public class CommonBannerView extends LinearLayout {

    private static final long INTERVAL_MS = 3000;

    public static class BannerItem {
        final String text;
        final int drawableRes;

        public BannerItem(String text, int drawableRes) {
            this.text = text;
            this.drawableRes = drawableRes;
        }
    }

    /**
     * The view keeps its own copy, so later changes to the caller's list do not affect the
     * rotation; mIndex points into this copy.
     */
    private final List<BannerItem> mItems = new ArrayList<>();
    private final ImageView mImageIv;
    private final TextView mTextTv;
    private int mIndex;
    /**
     * Reposts itself after each step; only setItems and destroy remove it.
     */
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public CommonBannerView(Context context) {
        this(context, null);
    }

    public CommonBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mImageIv = new ImageView(context);
        mImageIv.setAdjustViewBounds(true);
        mTextTv = new TextView(context);
        mTextTv.setGravity(Gravity.CENTER);
        addView(mImageIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mTextTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> showNext());
    }

    public void setItems(List<BannerItem> items) {
        removeCallbacks(mLoop);
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Starting at -1 makes the following showNext land on index 0.
        mIndex = -1;
        showNext();
        // A single item is shown but never rotated. An empty or null list leaves the previous
        // image and text on screen, because showNext returns early.
        if (mItems.size() > 1) {
            postDelayed(mLoop, INTERVAL_MS);
        }
    }

    private void showNext() {
        if (mItems.isEmpty()) {
            return;
        }
        // The index wraps, so with three items index 2 is followed by 0. A click while the list is
        // empty does nothing.
        mIndex = (mIndex + 1) % mItems.size();
        BannerItem item = mItems.get(mIndex);
        mImageIv.setImageResource(item.drawableRes);
        mTextTv.setText(item.text);
    }

    public void destroy() {
        // Clicks after destroy still call showNext, which then returns on the empty list.
        removeCallbacks(mLoop);
        mItems.clear();
    }
}
