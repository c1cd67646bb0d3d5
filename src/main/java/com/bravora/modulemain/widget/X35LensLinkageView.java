/*
 * An empty FrameLayout that only adds the two usual view constructors.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 双目联动画面的容器视图
 */
public class X35LensLinkageView extends FrameLayout {

    public X35LensLinkageView(Context context) {
        this(context, null);
    }

    public X35LensLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
