/*
 * A SpannableString that styles one chosen substring. A select call records the first or last
 * occurrence as start and end, and each style call then spans that range. The selection holds
 * until the next select, so several styles can be chained on it. A missed or null search leaves
 * start at -1, and the style calls then do nothing.
 */
package com.nordatra.base.utils.view;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 给文本中的一段子串加样式：setSpanText 选第一次出现，setSpanTextLast 选最后一次出现，
 * 之后的样式方法作用于选中的那一段（没有匹配时不做任何事）
 */
public class SpanText extends SpannableString {
    private final String text;
    /**
     * Both are -1 until a match is selected; end is exclusive.
     */
    private int start = -1;
    private int end = -1;

    public SpanText(String text) {
        super(text);
        this.text = text;
    }

    public SpanText setSpanText(String spanText) {
        // For example, in "Read the terms" selecting "terms" gives start 9 and end 14.
        return select(spanText == null ? -1 : text.indexOf(spanText), spanText);
    }

    public SpanText setSpanTextLast(String spanText) {
        return select(spanText == null ? -1 : text.lastIndexOf(spanText), spanText);
    }

    private SpanText select(int index, String spanText) {
        start = index;
        // An empty spanText matches at 0, with end equal to start.
        end = index < 0 ? -1 : index + spanText.length();
        return this;
    }

    public SpanText setTextColor(int color) {
        if (start >= 0) {
            // Each call adds a new span; earlier spans on the same range stay in place.
            setSpan(new ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return this;
    }

    public SpanText setBold(boolean bold) {
        if (start >= 0) {
            // setBold(false) adds a NORMAL style span rather than removing an earlier BOLD one.
            setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return this;
    }

    /**
     * TextView 需要设置 LinkMovementMethod 点击才会生效
     */
    public void setClickableSpan(int color, View.OnClickListener listener) {
        // Returns nothing, so this must be the last call in a chain.
        if (start < 0) {
            return;
        }
        setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The given colour and no underline replace the default link look.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
