/*
 * Wraps an icon drawable and draws a dot over it. The dot is sized from the bounds, placed from
 * the bottom-left by two margins and kept inside the bounds. Each setter stores its value and
 * invalidates. draw stretches the icon to the current bounds, then paints the dot.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 图标右上角带未读小红点的 Drawable
 */
public class UnreadDrawable extends Drawable {

    private final Drawable mIcon;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMarginLeft;
    private float mMarginBottom;
    private boolean mShowCircle = true;

    public UnreadDrawable(Context context, int iconRes) {
        mIcon = ContextCompat.getDrawable(context, iconRes);
        mPaint.setColor(0xFFFF3B30);
        if (mIcon != null) {
            // Sets the bounds to the icon's intrinsic size, so the drawable has a usable size
            // before a view sets one.
            setBounds(0, 0, mIcon.getIntrinsicWidth(), mIcon.getIntrinsicHeight());
        }
    }

    public void setCircleColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setCircleMarginLeft(float marginLeft) {
        mMarginLeft = marginLeft;
        invalidateSelf();
    }

    public void setCircleMarginBottom(float marginBottom) {
        mMarginBottom = marginBottom;
        invalidateSelf();
    }

    public void setShowCircle(boolean show) {
        mShowCircle = show;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mIcon != null) {
            mIcon.setBounds(getBounds());
            mIcon.draw(canvas);
        }
        if (mShowCircle) {
            // For 48x48 bounds the radius is 6, and it is never below 3. With no margins the dot
            // centres at (6, 42), the bottom-left. Margins of 100 each give cx 106 and cy -58,
            // which clamp to (42, 6), the top-right.
            float radius = Math.max(3f, Math.min(getBounds().width(), getBounds().height()) / 8f);
            float cx = getBounds().left + mMarginLeft + radius;
            float cy = getBounds().bottom - mMarginBottom - radius;
            canvas.drawCircle(Math.min(cx, getBounds().right - radius), Math.max(cy, getBounds().top + radius), radius, mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 reports no intrinsic size when the icon resource did not load.
        return mIcon == null ? -1 : mIcon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mIcon == null ? -1 : mIcon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        if (mIcon != null) {
            mIcon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the icon is filtered; the dot keeps its own paint color.
        if (mIcon != null) {
            mIcon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
