/*
 * Builds a SpannableString in which one chosen substring can be styled. setSpanText records the
 * range of the substring's first occurrence, and each later call lays a size, color, bold or
 * clickable span over that range. The style setters return this for chaining, while the clickable
 * ones return nothing and so must end a chain.
 */
package com.dalvafen.modulelogin.view;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class SpanText extends SpannableString {
    private final String text;

    private int start = -1;
    private int end = -1;

    public SpanText(String text) {
        super(text);
        this.text = text;
    }

    /**
     * For the text "Agree to Terms" and the substring "Terms" the range is 9 to 14. If the
     * substring is missing, start is -1 and every setter skips; calling this again moves the
     * range.
     */
    public SpanText setSpanText(String spanText) {
        start = text.indexOf(spanText);
        end = start + spanText.length();
        return this;
    }

    public SpanText setTextSize(int size) {
        // Without a prior setSpanText both bounds stay -1, so nothing is applied.
        if (start >= 0 && end >= 0) {
            setSpan(new AbsoluteSizeSpan(size), start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return this;
    }

    public SpanText setTextColor(int color) {
        if (start >= 0 && end >= 0) {
            setSpan(new ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return this;
    }

    public SpanText setBold(boolean bold) {
        if (start >= 0 && end >= 0) {
            setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return this;
    }


    /**
     * Clicks reach the span only if the TextView showing it uses a movement method such as
     * LinkMovementMethod.
     */
    public void setClickableSpan(int color, View.OnClickListener listener) {

        if (start >= 0 && end >= 0) {

            setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);        //去掉下划线
                }
            }, start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }

    }

    /**
     * Same as setClickableSpan, except the range keeps its underline.
     */
    public void setClickableUnderline(int color, View.OnClickListener listener) {

        if (start >= 0 && end >= 0) {

            setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }


                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            }, start, end, SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
