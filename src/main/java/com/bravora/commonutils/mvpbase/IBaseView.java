/*
 * Gives a presenter access to its screen. Every toast overload ends in the four-argument
 * showToast, which shows the text through JAToast. Each overload does nothing while getContext()
 * returns null, as for a detached fragment, and null or empty text is never shown.
 */
package com.bravora.commonutils.mvpbase;

import android.content.Context;
import android.widget.Toast;

import com.bravora.commonutils.weight.JAToast;

/**
 * View side of a presenter: its context, toasts and the loading dialog.
 */
public interface IBaseView {

    Context getContext();

    void showLoadingDialog();

    void hideLoadingDialog();

    default void showToast(int resId) {
        showToast(resId, false);
    }

    default void showToast(String text) {
        showToast(text, false);
    }

    default void showToast(int resId, boolean isLong) {
        Context context = getContext();
        if (context != null) {
            // The resource is looked up only when a context exists, so a detached view drops the
            // call instead of failing.
            showToast(context.getString(resId), isLong);
        }
    }

    default void showToast(String text, boolean isLong) {
        showToast(text, isLong, -1);
    }

    /**
     * gravity -1: the system position.
     */
    default void showToast(String text, boolean isLong, int gravity) {
        Context context = getContext();
        if (context != null && text != null && !text.isEmpty()) {
            JAToast.show(context, text, gravity, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
    }
}
