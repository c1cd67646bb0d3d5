/*
 * Wraps a Material bottom sheet so it fills the screen width, sits at the bottom with its own
 * animation, and opens at full height. The content view comes either from the constructor or from
 * createDialogView, and onCreate installs it. setContentView accepts only its first call, so a
 * view set before the first show replaces the constructor's view.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravora.commonutils.R;

public class X35BottomSheetDialog extends BottomSheetDialog {

    private boolean isCancelable = true;
    private boolean hasSetContentView = false;
    protected View mRootView;

    public X35BottomSheetDialog(@NonNull Context context) {
        this(context, null);
    }

    public X35BottomSheetDialog(@NonNull Context context, boolean isCancelable) {
        this(context, null, isCancelable);
    }

    public X35BottomSheetDialog(@NonNull Context context, View view) {
        this(context, view, true);
    }

    public X35BottomSheetDialog(@NonNull Context context, View view, boolean isCancelable) {
        super(context, R.style.X35BottomDialog);
        // createDialogView is called here, inside the constructor, so a subclass override runs
        // before the subclass's own field initializers.
        mRootView = (view == null ? createDialogView(context) : view);
        this.isCancelable = isCancelable;
    }

    @Override
    public void setContentView(View view) {
        // Later calls are ignored, including the one from onCreate when an earlier explicit call
        // already set a view.
        if (hasSetContentView) return;
        hasSetContentView = true;
        mRootView = view;
        super.setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mRootView);
        setCancelable(isCancelable);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        // A peek height equal to the screen height makes the sheet open expanded instead of
        // stopping at a partial peek.
        getBehavior().setPeekHeight(getContext().getResources().getDisplayMetrics().heightPixels);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    protected View createDialogView(Context context) {
        return null;
    }
}
