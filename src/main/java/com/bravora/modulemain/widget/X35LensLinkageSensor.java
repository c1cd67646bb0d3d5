/*
 * A frame that inflates a layout holding four direction images, one for each of left, right, up
 * and down. Its touch handler marks the touched image as selected on press. It clears the mark on
 * release or cancel.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravora.modulemain.R;

/**
 * 双目联动画面上的云台方向键: 按下时对应方向键高亮, 松开时恢复
 */
public class X35LensLinkageSensor extends FrameLayout {
    /**
     * Package-private and not set in this class. The layout inflated in the constructor supplies
     * the views they refer to.
     */
    ImageView mLeftIv, mRightIv, mUpIv, mDownIv;

    public X35LensLinkageSensor(Context context) {
        this(context, null);
    }

    public X35LensLinkageSensor(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.main_layout_lens_linkage_sensor, this, true);
        new X35LensLinkageSensor_ViewBinding(this);
    }

    /**
     * Always returns true to take the whole gesture, so it also receives the later release or
     * cancel that clears the selection.
     */
    boolean onPTZTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setSelected(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setSelected(false);
        }
        return true;
    }
}
