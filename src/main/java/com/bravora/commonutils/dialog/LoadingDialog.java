/*
 * Dialog with a single text view that onCreate fills from the last value given to setText, so the
 * text can be set before or after show(). An empty or null text hides the view and leaves the rest
 * of the layout showing.
 */
package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * Loading spinner over a dimmed screen.
 */
public class LoadingDialog extends Dialog {

    private TextView mLoadingTv;
    private CharSequence mText;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.common_utils_dialog);
        // A touch outside does not close it; whether back cancels it is left to subclasses such as
        // X35LoadingDialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_loading);
        mLoadingTv = findViewById(R.id.common_loading_tv);
        setText(mText);
    }

    public void setText(CharSequence text) {
        mText = text;
        if (mLoadingTv != null) {
            mLoadingTv.setText(text);
            mLoadingTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
