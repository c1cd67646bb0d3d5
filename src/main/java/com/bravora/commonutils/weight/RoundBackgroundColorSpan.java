/*
 * Replaces a span of text with the same characters drawn on a pill-shaped background. getSize
 * reserves the text width plus padding on both sides. draw fills a rounded rectangle of that width
 * over the line's full height, then writes the text in its own colour.
 */
package com.bravora.commonutils.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Text drawn on a rounded background (a tag inside a sentence).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int mBackgroundColor;
    private final int mTextColor;

    public RoundBackgroundColorSpan(int backgroundColor, int textColor) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
    }

    private float padding(Paint paint) {
        // Padding on each side is a third of the text size, so 30 px text gets 10 px on each side.
        return paint.getTextSize() / 3;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Must return the same width that draw uses, or neighbouring text would overlap or leave a
        // gap. The font metrics are not changed, so the line height stays the same.
        return (int) (paint.measureText(text, start, end) + padding(paint) * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // The paint is shared with the surrounding text, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + padding(paint) * 2;
        paint.setColor(mBackgroundColor);
        RectF rect = new RectF(x, top, x + width, bottom);
        // A corner radius of half the line height gives fully rounded ends.
        canvas.drawRoundRect(rect, (bottom - top) / 2f, (bottom - top) / 2f, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        paint.setColor(color);
    }
}
