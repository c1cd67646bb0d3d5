/*
 * Shows one of two image resources on an ImageView: the pressed one when the base helper's pressed
 * state is set and the normal one otherwise. It redraws only when the pressed state actually
 * changes.
 */
package com.bravora.modulemain.helper.display;

import android.app.Activity;
import android.widget.ImageView;

/**
 * description：图片按钮帮助类, 按下(选中)与普通状态显示不同图片
 */
public class ImageViewHelper extends ViewHelper {
    private final ImageView mImageView;
    private int mImageResId, mPressedImageResId;

    public ImageViewHelper(Activity activity, ImageView view) {
        super(activity, view);
        mImageView = view;
    }

    @Override
    public void setImageResId(int imageResId) {
        // Using one image for both states keeps the picture fixed when pressed.
        setImageResId(imageResId, imageResId);
    }

    @Override
    public void setImageResId(int imageResId, int pressedImageResId) {
        mImageResId = imageResId;
        mPressedImageResId = pressedImageResId;
        updateImage();
    }

    @Override
    public boolean setPressed(boolean pressed) {
        boolean changed = super.setPressed(pressed);
        if (changed) {
            updateImage();
        }
        return changed;
    }

    private void updateImage() {
        int resId = pressed ? mPressedImageResId : mImageResId;
        // A resource ID of 0 leaves the current image in place.
        if (resId != 0) {
            mImageView.setImageResource(resId);
        }
    }
}
