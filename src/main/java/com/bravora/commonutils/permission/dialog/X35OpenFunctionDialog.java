/*
 * Shows a prompt to turn on a function from a fixed layout, with an icon, a title, one or two
 * lines of text, and cancel and confirm buttons. Both buttons only forward to the ClickListener.
 * Neither button closes the dialog itself, so the listener has to dismiss it when it should close.
 */
package com.bravora.commonutils.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * 开启功能（权限、定位等）提示框：图标、标题、说明，取消 / 开启
 */
public class X35OpenFunctionDialog extends Dialog {
    private ClickListener mClickListener;
    private ImageView mIconIv;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mContentTv2;
    private TextView mRightTv;

    public X35OpenFunctionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_dialog_open_function);
        mIconIv = findViewById(R.id.open_function_icon_iv);
        mTitleTv = findViewById(R.id.open_function_title_tv);
        mContentTv = findViewById(R.id.open_function_content_tv);
        mContentTv2 = findViewById(R.id.open_function_content2_tv);
        mRightTv = findViewById(R.id.open_function_confirm_tv);
        // A click before setClickListener, or after setting null, does nothing.
        findViewById(R.id.open_function_cancel_tv).setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.cancel();
            }
        });
        mRightTv.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.confirm();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Overridden to fill the layout's own title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    public void setContent(String content) {
        setContent(content, null);
    }

    public void setContent(String content, String content2) {
        mContentTv.setText(content);
        mContentTv2.setText(content2);
        // The second line is hidden only for null; an empty string still shows the view, blank.
        mContentTv2.setVisibility(content2 == null ? View.GONE : View.VISIBLE);
    }

    public void setFunctionIcon(int resId) {
        mIconIv.setImageResource(resId);
    }

    /**
     * Only the confirm button's text can be changed; the cancel button keeps the layout's text.
     */
    public void setRightNormal(String text) {
        mRightTv.setText(text);
    }

    public interface ClickListener {
        void cancel();

        void confirm();
    }
}
