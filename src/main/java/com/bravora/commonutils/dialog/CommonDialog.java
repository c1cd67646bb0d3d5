package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * Base of the app's dialogs: no title, transparent window, centred, a share of the screen width.
 */
public class CommonDialog extends Dialog {

    protected Context mContext;

    private float mWidthScale = 0.8f;
    private boolean mFixWidth;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.common_utils_dialog);
    }

    public CommonDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Width of the dialog as a share of the screen width.
     */
    public void setWidthScale(float widthScale) {
        mWidthScale = widthScale;
        applyWidth();
    }

    /**
     * Fixed width: the share of the short screen side, the same in both orientations.
     */
    public void setFixWidth(boolean fixWidth) {
        mFixWidth = fixWidth;
        applyWidth();
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyWidth();
    }

    private void applyWidth() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int base = mFixWidth ? Math.min(dm.widthPixels, dm.heightPixels) : dm.widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (base * mWidthScale);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
