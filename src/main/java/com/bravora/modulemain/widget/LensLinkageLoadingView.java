/*
 * Shows an indeterminate ProgressBar at wrap-content size in the centre of the frame. It is added
 * in the constructor, so it appears without any layout XML.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 联动小窗的加载中视图：居中的转圈
 */
public class LensLinkageLoadingView extends FrameLayout {

    public LensLinkageLoadingView(Context context) {
        // Delegates with null attributes, so both constructors add the same spinner.
        this(context, null);
    }

    public LensLinkageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
