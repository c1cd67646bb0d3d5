/*
 * Adds a tappable check line to CommonTipDialog, inserted in onCreate directly after the content
 * frame built by the parent. State, icons and text colours are plain fields that the setters may
 * fill before show(). updateCheck writes them to the view and returns early while the view does
 * not exist, so onCreate's own call applies whatever was stored. A tap flips the state and keeps
 * the stored icons.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Tip dialog with a check box line under the text ("don't remind me again"); a tap toggles it.
 */
public class CommonCheckDialog extends CommonTipDialog {

    public TextView mCheckTv;

    private boolean mChecked;
    private int mCheckedIcon;
    private int mUncheckedIcon;
    private int mCheckedColor;
    private int mUncheckedColor;

    public CommonCheckDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckTv = new TextView(getContext());
        mCheckTv.setGravity(Gravity.CENTER_VERTICAL);
        mCheckTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mCheckTv.setCompoundDrawablePadding(dp(6));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(20), 0, dp(20), dp(16));
        ViewGroup parent = (ViewGroup) mContentFl.getParent();
        // The parent of the content frame gets LinearLayout params; index + 1 places the line
        // right after the frame in that parent.
        parent.addView(mCheckTv, parent.indexOfChild(mContentFl) + 1, lp);
        // Passes the stored icons back in, so only the state changes; getChecked reads the result.
        mCheckTv.setOnClickListener(v -> setChecked(!mChecked, mCheckedIcon, mUncheckedIcon));
        updateCheck();
    }

    /**
     * The state and the icons of both states.
     */
    public void setChecked(boolean checked, int checkedIcon, int uncheckedIcon) {
        mChecked = checked;
        mCheckedIcon = checkedIcon;
        mUncheckedIcon = uncheckedIcon;
        updateCheck();
    }

    /**
     * Colour resources of the text in both states.
     */
    public void setCheckTextColor(int checkedColorRes, int uncheckedColorRes) {
        mCheckedColor = checkedColorRes;
        mUncheckedColor = uncheckedColorRes;
        updateCheck();
    }

    /**
     * Margins of the check line in dp; -1 keeps a margin.
     */
    public void setCheckMargins(float leftDp, float topDp, float bottomDp) {
        // Before show() the view is null and the call is dropped, not stored. For example,
        // setCheckMargins(-1, 8, -1) keeps the 20 dp left and 16 dp bottom margins from onCreate
        // and makes the top 8 dp; the right margin is never changed here.
        if (mCheckTv == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCheckTv.getLayoutParams();
        lp.setMargins(leftDp < 0 ? lp.leftMargin : dp(leftDp), topDp < 0 ? lp.topMargin : dp(topDp),
                lp.rightMargin, bottomDp < 0 ? lp.bottomMargin : dp(bottomDp));
        mCheckTv.setLayoutParams(lp);
    }

    public boolean getChecked() {
        return mChecked;
    }

    private void updateCheck() {
        if (mCheckTv == null) {
            return;
        }
        int icon = mChecked ? mCheckedIcon : mUncheckedIcon;
        mCheckTv.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        int color = mChecked ? mCheckedColor : mUncheckedColor;
        // A colour of 0, meaning setCheckTextColor was never called, leaves the text colour as it
        // is.
        if (color != 0) {
            mCheckTv.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    private int dp(float dp) {
        // The pixel value is truncated: at density 2.75, 6 dp is 16.5 and becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
