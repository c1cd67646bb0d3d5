/*
 * Turns CommonTipDialog into a password prompt. onCreate hides the content text, adds a
 * single-line EditText to the content frame and installs its own ClickListener, which forwards the
 * buttons to the OnClickListener; confirm passes the typed text. Buttons no longer close the
 * dialog, so the OnClickListener decides when to dismiss it.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Tip dialog with an input field (a device password); confirm hands over the text. The views exist
 * once show() has run onCreate.
 */
public class X35CommonInputDialog extends CommonTipDialog {

    public EditText mInputEt;

    private OnClickListener mOnClickListener;

    public X35CommonInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleTv.setVisibility(android.view.View.VISIBLE);
        mContentTv.setVisibility(android.view.View.GONE);
        mInputEt = new EditText(getContext());
        mInputEt.setSingleLine(true);
        // The password variation masks the typed characters.
        mInputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mInputEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentFl.addView(mInputEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // the listener closes the dialog when the input is accepted
        setClickDismiss(false);
        // Replaces any ClickListener given before show(); from here on the buttons reach callers
        // only through mOnClickListener.
        setClickListener(new ClickListener() {
            @Override
            public void confirm(android.view.View view) {
                // Without an OnClickListener a press does nothing, and the dialog stays open
                // because clickDismiss is off.
                if (mOnClickListener != null) {
                    // The text is passed exactly as typed, possibly empty and untrimmed.
                    mOnClickListener.onComplete(mInputEt.getText().toString());
                }
            }

            @Override
            public void cancel(android.view.View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onComplete(String inputStr);

        void onCancel();
    }
}
