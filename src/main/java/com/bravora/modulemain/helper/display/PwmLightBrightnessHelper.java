/*
 * Shows a brightness value in a small popup below an anchor view. The popup is built on first
 * display and reused afterwards. Fullscreen mode picks a different offset. Passing false to
 * setPwmLightBrightness dismisses and discards the popup, so the next display inflates it anew.
 * setPwmLightBrightnessOnly only updates the text and never shows it.
 */
package com.bravora.modulemain.helper.display;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bravora.modulemain.databinding.MainPopWhiteLightBrightnessBinding;

public class PwmLightBrightnessHelper {
    private boolean isFullscreen; //是否是全屏模式
    private PopupWindow mBrightnessPop;
    private MainPopWhiteLightBrightnessBinding mBinding;
    private View.OnClickListener mListener;
    private View mAnchorView;

    public PwmLightBrightnessHelper(View anchorView, boolean isFullscreen, View.OnClickListener listener) {
        mAnchorView = anchorView;
        this.isFullscreen = isFullscreen;
        mListener = listener;
    }

    public void setPwmLightBrightness(boolean isAllowDisplay, int brightness) {
        if (isAllowDisplay) {
            if (mBrightnessPop == null) {
                mBinding = MainPopWhiteLightBrightnessBinding.inflate(LayoutInflater.from(mAnchorView.getContext()));
                // The caller's listener handles taps anywhere on the popup content.
                mBinding.getRoot().setOnClickListener(mListener);
                mBrightnessPop = new PopupWindow(mBinding.getRoot(), FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mBrightnessPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            }
            mBinding.tvBrightness.setText(brightness + "");
            show();
        } else {
            dismiss(true);
        }
    }

    public void setPwmLightBrightnessOnly(int brightness) {
        // mBinding survives dismiss(true), so after a discard the text goes to the old view until
        // the next inflate replaces it.
        if (mBinding != null) {
            mBinding.tvBrightness.setText(brightness + "");
        }
    }

    public void show() {
        if (mBrightnessPop == null) return;
        // Returning early avoids calling showAsDropDown on a popup that is already showing.
        if (mBrightnessPop.isShowing()) return;
        // Offsets are pixels from the anchor's bottom-left: 100, -60 in fullscreen and 40, -70
        // otherwise, where the negative y lifts the popup over the anchor.
        if (isFullscreen) {
            mBrightnessPop.showAsDropDown(mAnchorView, 100, -60);
        } else {
            mBrightnessPop.showAsDropDown(mAnchorView, 40, -70);
        }
    }

    public void dismiss(boolean isNeedSetNull) {
        if (mBrightnessPop != null) {
            mBrightnessPop.dismiss();
            // Passing false keeps the popup, so show can display it again with its current text.
            if (isNeedSetNull) mBrightnessPop = null;
        }
    }

    public void setAnchorView(View view) {
        // Takes effect at the next show; a popup already showing stays where it is.
        mAnchorView = view;
    }
}
