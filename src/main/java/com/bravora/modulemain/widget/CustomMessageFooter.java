/*
 * Serves as a load-more footer for the SmartRefreshLayout library. It inflates a layout holding a
 * progress image and a title text, reads its styled attributes once in the constructor, and
 * afterwards only rewrites the title and the progress visibility as the refresh layout calls back.
 * Each of the seven captions is resolved in the same order: the XML attribute, then the matching
 * public static override, then the string resource. A no-more-data flag, changed in this class
 * only by setNoMoreData, freezes the footer: onStateChanged returns at once, and onFinish leaves
 * the text alone and returns 0.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.bravora.modulemain.R;

/**
 * 消息列表footer
 *
 */
@SuppressWarnings({"unused", "deprecation"})
public class CustomMessageFooter extends CustomAbstract<CustomMessageFooter> implements RefreshFooter {

    // 自定义字段 start
    protected boolean mNoMoreData = false;
    // Resolved once in the constructor, so changing a static override later does not affect
    // footers that already exist.
    protected String mTextFinish, mTextFailed, mTextNothing;
    // Read only when setNoMoreData switches the flag to true, so it must be set before that call
    // to blank the caption.
    protected boolean mHideNoMoreText = false;
    protected String mTextPulling, mTextRelease, mTextLoading, mTextRefreshing;
    // 自定义字段 end
    
    public CustomMessageFooter(Context context) {
        this(context, null);
    }

    public CustomMessageFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Passing this as the root attaches the inflated children to this view; the two ids looked
        // up next must exist in that layout.
        View thisView = View.inflate(context, R.layout.main_x35_message_header_footer_view, this);

        mProgressView = (ImageView) thisView.findViewById(R.id.srl_classics_progress);
        mTitleText = (TextView) thisView.findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute holds an index into SpinnerStyle.values; when it is absent, the ordinal of
        // the inherited style keeps that style unchanged.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else {
            // A generated spinner is built only when neither the attribute nor the layout supplied
            // an image. It takes the layout's size when both dimensions are positive (for example
            // 20 by 20 px), otherwise its own default, and is tinted white.
            if (mProgressView.getDrawable() == null) {
                ViewGroup.LayoutParams lp = mProgressView.getLayoutParams();
                if (lp != null && lp.width > 0 && lp.height > 0) {
                    mProgressDrawable = new CustomProgressDrawable(getContext(), lp.width, lp.height);
                } else {
                    mProgressDrawable = new CustomProgressDrawable(getContext());
                }
                mProgressDrawable.setColor(0xffffffff);
                mProgressView.setImageDrawable(mProgressDrawable);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // The dimension comes back in pixels, hence COMPLEX_UNIT_PX; the 16dp fallback is
            // converted to pixels the same way.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // 自定义
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            // Caption order: XML attribute, then the static override when it is non-null, then the
            // packaged string; the same pattern repeats for all seven captions.
            mTextPulling = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else if (REFRESH_FOOTER_PULLING != null) {
            mTextPulling = REFRESH_FOOTER_PULLING;
        } else {
            mTextPulling = context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            mTextRelease = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else if (REFRESH_FOOTER_RELEASE != null) {
            mTextRelease = REFRESH_FOOTER_RELEASE;
        } else {
            mTextRelease = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            mTextLoading = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else if (REFRESH_FOOTER_LOADING != null) {
            mTextLoading = REFRESH_FOOTER_LOADING;
        } else {
            mTextLoading = context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            mTextRefreshing = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else if (REFRESH_FOOTER_REFRESHING != null) {
            mTextRefreshing = REFRESH_FOOTER_REFRESHING;
        } else {
            mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            mTextFinish = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else if (REFRESH_FOOTER_FINISH != null) {
            mTextFinish = REFRESH_FOOTER_FINISH;
        } else {
            mTextFinish = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            mTextFailed = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else if (REFRESH_FOOTER_FAILED != null) {
            mTextFailed = REFRESH_FOOTER_FAILED;
        } else {
            mTextFailed = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            mTextNothing = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else if (REFRESH_FOOTER_NOTHING != null) {
            mTextNothing = REFRESH_FOOTER_NOTHING;
        } else {
            mTextNothing = context.getString(R.string.srl_footer_nothing);
        }
        // 自定义

        ta.recycle();
        // Passing null resets the progress view's property animator to its default interpolator.
        mProgressView.animate().setInterpolator(null);
        // The layout editor preview shows the loading caption; at runtime the footer starts with
        // the pull caption.
        mTitleText.setText(isInEditMode() ? mTextLoading : mTextPulling);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // When more data exists, the finish or failed caption is shown and the finish duration is
        // returned as the delay before the footer closes. With no more data, the "nothing" caption
        // stays and 0 is returned.
        super.onFinish(layout, success);

        if (!mNoMoreData) {// 有数据时才修改文字和提示
            mTitleText.setText(success ? mTextFinish : mTextFailed);
            return mFinishDuration;
        }

        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Primary colours are forwarded only for the FixedBehind style; for every other style the
        // call is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same value neither rewrite the
        // caption nor touch the progress visibility.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(mHideNoMoreText ? "" : mTextNothing);
                mProgressView.setVisibility(View.GONE);
            } else {
                mTitleText.setText(mTextPulling);
                mProgressView.setVisibility(View.VISIBLE);
            }
        }
        // Returns true whether or not the flag changed.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Keeps the no-more-data caption and the hidden progress view, whatever state the layout
        // enters.
        if (mNoMoreData) return;

        // Re-shown on every state change, because only setNoMoreData(true) hides it.
        mProgressView.setVisibility(View.VISIBLE);
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText(mTextLoading);
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                break;
            // Any other state leaves the current caption as it is.
            default:
                break;
        }
    }

    // 自定义
    public static String REFRESH_FOOTER_PULLING = null;
    /**
     * 松开可以加载更多
     */
    public static String REFRESH_FOOTER_RELEASE = null;
    // A null value means no override; a non-null value must be set before a footer is constructed
    // to be used.
    public static String REFRESH_FOOTER_LOADING = null;
    /**
     * 正在刷新...
     **/
    public static String REFRESH_FOOTER_REFRESHING = null;
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_FAILED = null;
    public static String REFRESH_FOOTER_NOTHING = null;
    
    // Applies the next time setNoMoreData switches the flag to true.
    public void setHideNoMoreText(boolean hideText) {
        mHideNoMoreText = hideText;
    }
    // 自定义
}
