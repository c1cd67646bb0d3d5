// Stand-in for com.lihang:ShadowLayout (rounded card with a drop shadow, not served by the registry):
// a plain FrameLayout; the shadow is not drawn.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutBackground(int color) {
        setBackgroundColor(color);
    }

    public void setShadowColor(int color) {
    }
}
