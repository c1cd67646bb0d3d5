/*
 * Wraps a NumberPicker in a centred horizontal layout, formatting every value with at least two
 * digits. Changes are forwarded to a single listener as that formatted text. setValueItems sets
 * the range and keeps the current value inside it; setValue and getValue pass straight through to
 * the picker.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Scroll picker of a number range (years, months, hours...), shown with two digits at least.
 */
public class TextPickerView extends LinearLayout {

    /**
     * Protected, so subclasses can configure the inner picker directly.
     */
    protected final NumberPicker mPicker;
    private OnPickerChangedListener mListener;

    public TextPickerView(Context context) {
        this(context, null);
    }

    public TextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mPicker = new NumberPicker(context);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values change only by scrolling.
        mPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // %02d pads single digits, so 5 shows as 05 while 123 stays 123.
        mPicker.setFormatter(value -> String.format(Locale.ENGLISH, "%02d", value));
        // The listener receives this wrapper view rather than the inner picker, along with the new
        // value already formatted.
        mPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null) {
                mListener.OnPickerChanged(this, getSelectText());
            }
        });
        addView(mPicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The values from min to max; the current value is kept inside the range.
     */
    public void setValueItems(int min, int max) {
        // The current value is read before the range changes so it can be clamped: a value of 31
        // with a new range of 1..28 becomes 28.
        int value = mPicker.getValue();
        mPicker.setMinValue(min);
        mPicker.setMaxValue(max);
        mPicker.setValue(Math.max(min, Math.min(max, value)));
    }

    public void setValue(int value) {
        mPicker.setValue(value);
    }

    public int getValue() {
        return mPicker.getValue();
    }

    public String getSelectText() {
        // Uses the same two-digit format as the picker's own display, so the text matches what is
        // shown.
        return String.format(Locale.ENGLISH, "%02d", mPicker.getValue());
    }

    public void setOnPickerChangedListener(OnPickerChangedListener listener) {
        mListener = listener;
    }

    public interface OnPickerChangedListener {
        void OnPickerChanged(View view, String value);
    }
}
