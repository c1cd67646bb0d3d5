/*
 * Extends TextPickerView with a 14sp TextView placed after the picker's own children;
 * setDescription sets its text, for example a unit next to the selected number.
 */
package com.bravora.moduilebackup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.bravora.commonutils.weight.TextPickerView;

/**
 * Number picker with its unit after it ("h", "min"...).
 */
public class SampleTextPickerView extends TextPickerView {

    private final TextView mDescriptionTv;

    public SampleTextPickerView(Context context) {
        this(context, null);
    }

    public SampleTextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added in the constructor after super returns, so it follows any children the parent
        // constructor created.
        mDescriptionTv = new TextView(context);
        mDescriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mDescriptionTv);
    }

    public void setDescription(String description) {
        mDescriptionTv.setText(description);
    }
}
