/*
 * Lets clickable spans in a TextView react to taps while passing other touches on. It answers
 * false for a down or up event that lands off any ClickableSpan.
 */
package com.bravora.modulemain.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只响应可点击文字的 LinkMovementMethod, 点在其它文字上时交给父控件处理
 */
public class MyMovementMethod extends LinkMovementMethod {

    private static MyMovementMethod sInstance;

    /**
     * Creates one shared instance on the first call and returns that instance afterwards.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch into layout coordinates by removing the padding and adding the
            // scroll offset. Moves and cancels skip this and go straight to super.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                // Without a layout there is no text to hit-test, so the event is left unconsumed.
                return false;
            }
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
