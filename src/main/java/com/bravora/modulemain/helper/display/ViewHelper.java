/*
 * Wraps one view with helpers for size, visibility, linear-layout weight, enabled state and
 * margins. Visibility changes all go through setVisibility, which applies them at once on the UI
 * thread or posts them through the activity. The image and text setters are empty here. The
 * pressed flag is only stored, and it is protected so subclasses can read it.
 */
package com.bravora.modulemain.helper.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * description：控件适配帮助类
 */
public class ViewHelper {

    private Activity activity;
    private View view;
    protected boolean pressed;

    public ViewHelper(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public int getWidth() {
        return this.view.getWidth();
    }

    /**
     * A value at or below -3 leaves that dimension unchanged, while -1 and -2 (MATCH_PARENT,
     * WRAP_CONTENT) pass through. Example: resize(-3, 200) changes only the height.
     */
    public void resize(int width, int height) {
        ViewGroup.LayoutParams localLayoutParams = this.view.getLayoutParams();
        if (width > -3) {
            localLayoutParams.width = width;
        }
        if (height > -3) {
            localLayoutParams.height = height;
        }
        this.view.setLayoutParams(localLayoutParams);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        setVisibility(View.INVISIBLE, false);
    }

    public void gone() {
        setVisibility(View.GONE, false);
    }

    public void show() {
        setVisibility(View.VISIBLE, false);
    }

    public void hideOnUI() {
        setVisibility(View.INVISIBLE, true);
    }

    public void goneOnUI() {
        setVisibility(View.GONE, true);
    }

    public void goneOnUIAndPost(Runnable runnable) {
        // goneOnUI assumes the caller is already on the UI thread. The runnable is queued on the
        // view after the change.
        goneOnUI();
        view.post(runnable);
    }

    public void showOnUI() {
        setVisibility(View.VISIBLE, true);
    }

    public void showOnUIAndPost(Runnable runnable) {
        showOnUI();
        view.post(runnable);
    }

    public void setVisibility(final int visibility, boolean isUiThread) {

        // The call counts as on the UI thread when the caller says so or the current thread is
        // named "main". Otherwise the change runs later through the activity.
        if (isUiThread || Thread.currentThread().getName().equals("main")) {
            view.setVisibility(visibility);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(visibility);
                }
            });
        }
    }

    /**
     * Acts only on LinearLayout children. Weight drops to 0 and the height is fixed at the last
     * measured value, so the view stops sharing space. Before the first measure that height is 0.
     */
    public void holdOnHeight() {
        ViewGroup.LayoutParams parmas = view.getLayoutParams();
        if (parmas == null || !(parmas instanceof LinearLayout.LayoutParams)) return;
        ((LinearLayout.LayoutParams) parmas).weight = 0;
        parmas.height = view.getMeasuredHeight();
        view.setLayoutParams(parmas);
    }

    /**
     * The reverse of holdOnHeight: height 0 plus a weight lets the LinearLayout size the view by
     * its share of the space.
     */
    public void autoLayout(int weight) {
        ViewGroup.LayoutParams parmas = view.getLayoutParams();
        if (parmas == null || !(parmas instanceof LinearLayout.LayoutParams)) return;
        ((LinearLayout.LayoutParams) parmas).weight = weight;
        parmas.height = 0;
        view.setLayoutParams(parmas);
    }

    public void setEnable(boolean hasEnable) {
        // Disabled views are drawn at 30% opacity, and enabled views at full opacity.
        setEnable(hasEnable, hasEnable ? 1F : 0.3F);
    }

    public void setEnable(boolean hasEnable, float alpha) {
        view.setEnabled(hasEnable);
        view.setClickable(hasEnable);
        view.setAlpha(alpha);
    }

    public void changeViewMargins(int left, int top, int right, int bottom) {

        if (view != null) {
            // Requires MarginLayoutParams. A negative value leaves that side unchanged. Left and
            // right are set as start and end margins, so they swap in right-to-left layouts.
            ViewGroup.MarginLayoutParams lyParas = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (lyParas != null) {
                if (left >= 0) {
                    lyParas.setMarginStart(left);
                }
                if (top >= 0) {
                    lyParas.topMargin = top;
                }
                if (right >= 0) {
                    lyParas.setMarginEnd(right);
                }
                if (bottom >= 0) {
                    lyParas.bottomMargin = bottom;
                }
                view.setLayoutParams(lyParas);
            }
        }
    }

    /**
     * These setters do nothing in this class.
     */
    public void setImageResId(int imageResId) {
    }

    public void setImageResId(int imageResId, int pressedImageResId) {
    }

    public void setText(CharSequence text, CharSequence pressedText) {
    }

    public void setTextResId(int textId, int pressedTextId) {
    }

    public boolean isPressed() {
        return pressed;
    }

    /**
     * Returns true only when the flag actually changes; setting the same value returns false.
     */
    public boolean setPressed(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            return true;
        }

        return false;
    }
}
