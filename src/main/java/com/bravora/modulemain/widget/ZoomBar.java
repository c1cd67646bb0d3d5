/*
 * A vertical bar of four checkable zoom buttons (1x, 2x, 4x, 10x) that, when collapsed, shows only
 * the button whose range holds the current scale, labelled with that scale. Tapping while
 * collapsed expands the bar, reports open to the listener and schedules an automatic close after
 * five seconds. Tapping while expanded collapses to the tapped button, takes that button's fixed
 * scale, and reports a scale change only if it differs. setScale lets outside code push a scale,
 * which collapses and relabels the bar without calling the listener. mIsOpen and mScale are the
 * state that all these paths read and update.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bravora.modulemain.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 视频倍数条
 **/
public class ZoomBar extends LinearLayout implements View.OnClickListener {
    private final CheckBox mButton1;
    private final CheckBox mButton2;
    private final CheckBox mButton4;
    private final CheckBox mButton10;

    private boolean mIsOpen = false;
    private float mScale = 1.0f;
    private final DecimalFormat mDecimalFormat;
    private OnStatusChangedListener mStatusChangedListener;

    /**
     * Posted by onClick when the bar opens, so it closes itself later; onClick removes it first so
     * at most one close is pending.
     */
    private final Runnable hideRunnable = this::close;

    public ZoomBar(Context context) {
        this(context, null);
    }

    public ZoomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zoom_bar, this);
        setOrientation(VERTICAL);

        mButton1 = findViewById(R.id.scale_1);
        mButton2 = findViewById(R.id.scale_2);
        mButton4 = findViewById(R.id.scale_4);
        mButton10 = findViewById(R.id.scale_10);

        mButton1.setOnClickListener(this);
        mButton2.setOnClickListener(this);
        mButton4.setOnClickListener(this);
        mButton10.setOnClickListener(this);

        // US symbols keep '.' as the decimal separator on any device locale, so 2.5 shows as
        // "2.5x", not "2,5x".
        DecimalFormatSymbols symbol = DecimalFormatSymbols.getInstance(Locale.US);
        mDecimalFormat = new DecimalFormat("0.0x", symbol);
        // DOWN truncates instead of rounding: 1.99 formats as "1.9x", not "2.0x".
        mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Matches the initial mScale of 1.0: the 1x button is visible and nothing is checked.
        clearCheck();
        mButton1.setVisibility(VISIBLE);
    }

    private void clearCheck() {
        mButton1.setChecked(false);
        mButton2.setChecked(false);
        mButton4.setChecked(false);
        mButton10.setChecked(false);
    }

    /**
     * Does nothing when the scale is unchanged; otherwise it collapses and relabels without
     * notifying the listener.
     */
    public void setScale(float scale) {
        if (mScale == scale) {
            return;
        }
        mScale = scale;
        mIsOpen = false;
        updateClosedUI();
    }

    /**
     * Reached from the timed hideRunnable or from outside callers, and reports false to the
     * listener even if the bar was already closed.
     */
    public void close() {
        mIsOpen = false;
        if (mStatusChangedListener != null) {
            mStatusChangedListener.onStatusChanged(false);
        }
        updateClosedUI();
    }

    /**
     * Picks a button by range: below 2 gives 1x, [2,4) gives 2x, [4,10) gives 4x, and 10 or more
     * gives 10x; for example, 3.7 shows the 2x button relabelled "3.7x".
     */
    private void updateClosedUI() {
        float scale = mScale;
        CheckBox checkBox;
        if (scale < 2) {
            checkBox = mButton1;
        } else if (scale < 4) {
            checkBox = mButton2;
        } else if (scale < 10) {
            checkBox = mButton4;
        } else {
            checkBox = mButton10;
        }

        // Hides all buttons and restores their default labels, so an earlier custom label such as
        // "3.7x" does not stay on a button.
        reset();

        checkBox.setVisibility(VISIBLE);
        checkBox.setText(mDecimalFormat.format(mScale));
        clearCheck();
        // Only scales at least 0.1 above 1 are checked, so 1.0 shows unchecked and 1.5 shows
        // checked.
        if (mScale - 1 >= 0.1f) {
            checkBox.setChecked(true);
        }
    }

    private void reset() {
        mButton1.setText("1.0x");
        mButton1.setVisibility(GONE);
        mButton2.setText("2.0x");
        mButton2.setVisibility(GONE);
        mButton4.setText("4.0x");
        mButton4.setVisibility(GONE);
        mButton10.setText("10.0x");
        mButton10.setVisibility(GONE);
    }

    /**
     * Each tap flips open/closed; the tapped view is always one of the four CheckBoxes registered
     * in the constructor.
     */
    @Override
    public void onClick(View v) {
        if (mIsOpen) {
            // On collapse, only the tapped button stays visible, with its default label restored
            // by reset.
            reset();
            v.setVisibility(VISIBLE);
        } else {
            mButton1.setVisibility(VISIBLE);
            mButton2.setVisibility(VISIBLE);
            mButton4.setVisibility(VISIBLE);
            mButton10.setVisibility(VISIBLE);
        }
        mIsOpen = !mIsOpen;
        if (mStatusChangedListener != null) {
            mStatusChangedListener.onStatusChanged(mIsOpen);
        }
        clearCheck();
        // Cancels any pending auto-close before the new state decides whether to post another.
        removeCallbacks(hideRunnable);
        if (mIsOpen) {
            postDelayed(hideRunnable, 5000);
            ((CheckBox) v).setChecked(true);
        } else {
            // The scale comes from which button was tapped, not from its label.
            float scale;
            if (v == mButton10) {
                scale = 10f;
            } else if (v == mButton4) {
                scale = 4f;
            } else if (v == mButton2) {
                scale = 2f;
            } else {
                scale = 1f;
            }
            if (scale - 1 >= 0.1f) {
                ((CheckBox) v).setChecked(true);
            }
            // Tapping the already selected button only collapses the bar; onScaleChanged fires
            // only on a real change.
            if (mScale != scale) {
                mScale = scale;
                if (mStatusChangedListener != null) {
                    mStatusChangedListener.onScaleChanged(scale);
                }
            }
        }
    }

    public void setStatusChangedListener(OnStatusChangedListener statusChangedListener) {
        mStatusChangedListener = statusChangedListener;
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean open);
        void onScaleChanged(float scale);
    }
}
