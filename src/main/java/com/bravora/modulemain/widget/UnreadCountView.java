/*
 * A red, pill-shaped badge with centred white text that shows an unread count. setUnreadCount
 * stores the count and updates both the text and the visibility.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标：0时隐藏，超过99显示99+
 */
public class UnreadCountView extends AppCompatTextView {

    private int mUnreadCount;

    public UnreadCountView(Context context) {
        this(context, null);
    }

    public UnreadCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF3B30);
        bg.setCornerRadius(100);
        setBackground(bg);
        // Starting at 0 keeps the badge hidden until a positive count arrives.
        setUnreadCount(0);
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int count) {
        // Negative counts clamp to 0. A count of 150 shows "99+" while getUnreadCount still
        // returns 150, and 0 uses GONE, so the badge takes no space.
        mUnreadCount = Math.max(count, 0);
        setText(mUnreadCount > 99 ? "99+" : String.valueOf(mUnreadCount));
        setVisibility(mUnreadCount > 0 ? View.VISIBLE : View.GONE);
    }
}
