/*
 * Tip dialog built on CommonDialog; its views come from common_dialog_tip in onCreate. Title and
 * confirm texts are also kept in fields so onCreate can apply values set before show(); the other
 * view setters do nothing until then. Button clicks go through onClick, which may close the dialog
 * and then tells the ClickListener which button was pressed. The dismiss override reports every
 * close of a shown dialog and whether a button caused it.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * Tip dialog: optional title, a text or a custom content view, cancel and confirm buttons. The views
 * exist once show() has run onCreate; a title or confirm text given before show() is applied then.
 */
public class CommonTipDialog extends CommonDialog implements View.OnClickListener {

    public TextView mTitleTv;
    public TextView mContentTv;
    public TextView mCancelBtn;
    public TextView mConfirmBtn;

    protected FrameLayout mContentFl;
    private View mBtnLine;

    private ClickListener mClickListener;
    /**
     * A button click closes the dialog.
     */
    private boolean mClickDismiss = true;
    /**
     * A button closed the dialog (not back or outside).
     */
    private boolean mUserDismiss;
    private String mTitleText;
    private String mConfirmText;

    public CommonTipDialog(@NonNull Context context) {
        super(context);
    }

    public CommonTipDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_tip);
        mTitleTv = findViewById(R.id.common_tip_title_tv);
        mContentTv = findViewById(R.id.common_tip_content_tv);
        mCancelBtn = findViewById(R.id.common_tip_cancel_btn);
        mConfirmBtn = findViewById(R.id.common_tip_confirm_btn);
        mContentFl = findViewById(R.id.common_tip_content_fl);
        mBtnLine = findViewById(R.id.common_tip_btn_line);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        // Replays texts that were given before show(), when the views did not exist yet.
        if (mTitleText != null) setTitleText(mTitleText);
        if (mConfirmText != null) setConfirmText(mConfirmText);
    }

    @Override
    public void onClick(View v) {
        // With mClickDismiss false a button leaves the dialog open and the listener has to close
        // it; that close then reports isUserDismiss false, because the flag is never set.
        if (mClickDismiss) {
            // Set before dismiss() so that the dismiss override can report that a button closed
            // the dialog.
            mUserDismiss = true;
            dismiss();
        }
        if (mClickListener == null) {
            return;
        }
        // When mClickDismiss is true, the listener's dismiss callback has already run by this
        // point, so it comes before confirm or cancel.
        if (v == mConfirmBtn) {
            mClickListener.confirm(v);
        } else if (v == mCancelBtn) {
            mClickListener.cancel(v);
        }
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss() changes it, so dismissing a dialog that is not showing
        // reports nothing.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && mClickListener != null) {
            mClickListener.dismiss(mUserDismiss);
        }
        // Reset after each dismiss, so a later close by back or by a touch outside, which also
        // goes through dismiss(), reports false.
        mUserDismiss = false;
    }

    public void setClickDismiss(boolean clickDismiss) {
        mClickDismiss = clickDismiss;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setTitleText(String title) {
        mTitleText = title;
        if (mTitleTv != null) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }
    }

    public void setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmBtn != null) {
            mConfirmBtn.setText(text);
        }
    }

    /**
     * Does nothing before onCreate; unlike the texts, the hidden state is not kept for later.
     */
    public void hideCancelBtn() {
        if (mCancelBtn != null) {
            mCancelBtn.setVisibility(View.GONE);
            mBtnLine.setVisibility(View.GONE);
        }
    }

    public void showCancelBtn() {
        if (mCancelBtn != null) {
            mCancelBtn.setVisibility(View.VISIBLE);
            mBtnLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Top margin of the title in dp; shows the title.
     */
    public void setTitleTopMargin(float topDp) {
        if (mTitleTv != null) {
            mTitleTv.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleTv.getLayoutParams();
            lp.topMargin = dp(topDp);
            mTitleTv.setLayoutParams(lp);
        }
    }

    /**
     * Margins of the content in dp.
     */
    public void setContentMargins(float leftDp, float topDp, float rightDp, float bottomDp) {
        // Acts only once the views exist; dp() converts each value and truncates it to whole
        // pixels.
        if (mContentFl != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mContentFl.getLayoutParams();
            lp.setMargins(dp(leftDp), dp(topDp), dp(rightDp), dp(bottomDp));
            mContentFl.setLayoutParams(lp);
        }
    }

    /**
     * Shows the layout in place of the text; its views are then found through findViewById.
     */
    public void setCustomContentView(int layoutId) {
        if (mContentFl != null) {
            // The frame is cleared first, so a second call replaces the earlier custom layout
            // instead of stacking on it; inflating with attach true adds the new views to the
            // frame.
            mContentFl.removeAllViews();
            LayoutInflater.from(getContext()).inflate(layoutId, mContentFl, true);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface ClickListener {
        void confirm(View view);

        default void cancel(View view) {
        }

        /**
         * isUserDismiss: a button closed the dialog.
         */
        default void dismiss(boolean isUserDismiss) {
        }
    }
}
