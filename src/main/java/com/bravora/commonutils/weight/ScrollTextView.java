package com.bravora.commonutils.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls (marquee) while its owner wants it to, without taking the focus.
 */
public class ScrollTextView extends AppCompatTextView {

    private NeedFocusCallBack mNeedFocusCallBack;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setNeedFocusCallBack(NeedFocusCallBack callBack) {
        mNeedFocusCallBack = callBack;
    }

    /**
     * The marquee runs while the view reports focus.
     */
    @Override
    public boolean isFocused() {
        return mNeedFocusCallBack == null || mNeedFocusCallBack.isNeed();
    }

    public interface NeedFocusCallBack {
        boolean isNeed();
    }
}
