/*
 * Abstract base for SmartRefreshLayout headers and footers that shows a title and a spinning
 * progress image and paints its background in the primary color. T is the subclass type, so the
 * setters return it for chaining. The layout calls onInitialized, then onStartAnimator, then
 * onFinish. Subclasses must assign mTitleText and mProgressView before these calls, because they
 * are used without null checks.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 刷新头/尾的基类：标题、旋转进度图、完成停留时长和主题色（同 SmartRefresh 的 ClassicsAbstract）
 */
@SuppressWarnings("unchecked")
public abstract class CustomAbstract<T extends CustomAbstract<T>> extends SimpleComponent {

    protected TextView mTitleText;
    protected ImageView mProgressView;
    protected CustomProgressDrawable mProgressDrawable;
    protected RefreshKernel mRefreshKernel;
    /**
     * Milliseconds returned from onFinish: how long the layout waits after showing the finished
     * state.
     */
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;
    /**
     * True once an accent color has been applied; while it is true, setPrimaryColors skips the
     * theme accent.
     */
    protected boolean mSetAccentColor;
    protected boolean mSetPrimaryColor;

    protected CustomAbstract(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认随内容平移，布局属性 srlClassicsSpinnerStyle 可改
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        // Applies any color set by setPrimaryColor before the kernel existed. If no color was set,
        // the value is 0, which is fully transparent.
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            // Without an Animatable drawable, the whole view turns 36000 degrees, which is 100
            // full turns over 100 seconds.
            mProgressView.animate().rotation(36000).setDuration(100000);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        } else {
            // A zero-length animation to 0 degrees replaces the long rotation started in
            // onStartAnimator.
            mProgressView.animate().rotation(0).setDuration(0);
        }
        return mFinishDuration;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            if (!mSetPrimaryColor) {
                setPrimaryColor(colors[0]);
                // setPrimaryColor sets the flag to true, and clearing it here means that only a
                // direct setter call keeps later theme colors out.
                mSetPrimaryColor = false;
            }
            if (colors.length > 1 && !mSetAccentColor) {
                setAccentColor(colors[1]);
                mSetAccentColor = false;
            }
        }
    }

    public T setPrimaryColor(@ColorInt int primaryColor) {
        mSetPrimaryColor = true;
        mBackgroundColor = primaryColor;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, primaryColor);
        }
        return (T) this;
    }

    public T setAccentColor(@ColorInt int accentColor) {
        mSetAccentColor = true;
        mTitleText.setTextColor(accentColor);
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(accentColor);
            mProgressView.invalidateDrawable(mProgressDrawable);
        }
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return (T) this;
    }
}
