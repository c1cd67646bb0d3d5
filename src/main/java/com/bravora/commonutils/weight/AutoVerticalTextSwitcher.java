/*
 * Rotates through an array of strings in a TextSwitcher, sliding each new line up from below every
 * three seconds. setTextSource shows the first entry and stops any rotation. startSwitch then
 * schedules mSwitchTask, which reposts itself on the view until the source has fewer than two
 * entries or the view is detached. Each child is a single-line ScrollTextView whose marquee
 * follows the owner's NeedFocusCallBack.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

/**
 * 自动上下滚动切换的文字, 文字来源为数组, 轮流显示
 */
public class AutoVerticalTextSwitcher extends TextSwitcher {

    private static final long SWITCH_INTERVAL = 3000;

    private String[] mTextSource;
    private int mIndex;
    private boolean mSwitching;
    private ScrollTextView.NeedFocusCallBack mNeedFocusCallBack;

    /**
     * Advances the index cyclically, so with three entries it goes 1, 2, 0, 1... If the source has
     * shrunk below two entries, it clears mSwitching and stops rescheduling itself.
     */
    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mTextSource == null || mTextSource.length < 2) {
                mSwitching = false;
                return;
            }
            mIndex = (mIndex + 1) % mTextSource.length;
            setText(mTextSource[mIndex]);
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public AutoVerticalTextSwitcher(Context context) {
        this(context, null);
    }

    public AutoVerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory for its two alternating children. The focus lambda reads
        // mNeedFocusCallBack at call time, so a callback set after construction still applies.
        // With no callback set, the marquee always runs.
        setFactory(() -> {
            ScrollTextView textView = new ScrollTextView(getContext());
            textView.setSingleLine(true);
            textView.setNeedFocusCallBack(() -> mNeedFocusCallBack == null || mNeedFocusCallBack.isNeed());
            return textView;
        });
        // Incoming text moves up from 60 px below its place while outgoing text moves 60 px
        // upward, both over 300 ms.
        TranslateAnimation in = new TranslateAnimation(0, 0, 60, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -60);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setNeedFocusCallBack(ScrollTextView.NeedFocusCallBack callBack) {
        mNeedFocusCallBack = callBack;
    }

    public void setTextSource(String[] textSource) {
        // Cancelling first stops a pending switch from indexing into the new array. setCurrentText
        // shows the first entry without animation, or empty text for a null or empty source.
        // startSwitch must be called again to resume rotation.
        removeCallbacks(mSwitchTask);
        mSwitching = false;
        mTextSource = textSource;
        mIndex = 0;
        setCurrentText(textSource == null || textSource.length == 0 ? "" : textSource[0]);
    }

    public String getTextSourceFirst() {
        return mTextSource == null || mTextSource.length == 0 ? null : mTextSource[0];
    }

    public boolean isSwitching() {
        return mSwitching;
    }

    public void startSwitch() {
        // Removing a pending task first makes repeated calls harmless, so calling twice does not
        // double the switching rate. Only a source of two or more entries starts rotation.
        removeCallbacks(mSwitchTask);
        mSwitching = mTextSource != null && mTextSource.length > 1;
        if (mSwitching) {
            postDelayed(mSwitchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting task once the view is detached. Rotation does not resume on
        // reattach until startSwitch is called again.
        removeCallbacks(mSwitchTask);
        mSwitching = false;
    }
}
