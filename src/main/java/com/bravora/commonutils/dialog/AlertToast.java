/*
 * Replaces the toast's view with common_utils_dialog_toast_layout and keeps references to its
 * image and text views. The constructor hides the image and centres the toast. makeText, setText
 * and setImageText all write to the layout's text view, and setImageResource shows the image only
 * for a non-zero resource.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravora.commonutils.R;

/**
 * Toast with an icon above its text, shown in the middle of the screen.
 */
public class AlertToast extends Toast {

    private final ImageView mImageIv;
    private final TextView mTextTv;

    public AlertToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_utils_dialog_toast_layout, null);
        mImageIv = view.findViewById(R.id.img_iv);
        mTextTv = view.findViewById(R.id.text_iv);
        mImageIv.setVisibility(View.GONE);
        setView(view);
        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Being static with the same parameters, it hides Toast.makeText for calls through AlertToast
     * and returns the custom layout filled with the text.
     */
    public static AlertToast makeText(Context context, CharSequence text, int duration) {
        AlertToast toast = new AlertToast(context);
        toast.setImageText(text);
        toast.setDuration(duration);
        return toast;
    }

    public void setImageResource(int resId) {
        mImageIv.setImageResource(resId);
        // A resource id of 0 hides the icon again.
        mImageIv.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    public void setImageText(CharSequence text) {
        mTextTv.setText(text);
    }

    @Override
    public void setText(CharSequence s) {
        // Routes Toast's own setText to the custom text view, because the toast's view is the
        // custom layout.
        setImageText(s);
    }

    public CharSequence getText() {
        return mTextTv.getText();
    }
}
