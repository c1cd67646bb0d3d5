/*
 * Keeps one X35LoadingDialog per activity, created on the first showLoading and reused after that.
 * showLoading updates its text and shows it if hidden; dismissLoading closes it but keeps the
 * instance.
 */
package com.bravora.commonutils.dialog;

import android.app.Activity;

/**
 * One loading dialog of an activity, with a text.
 */
public class X35LoadingDialogHelper {

    private final Activity mActivity;
    private X35LoadingDialog mDialog;

    public X35LoadingDialogHelper(Activity activity) {
        mActivity = activity;
    }

    public void showLoading(String msg) {
        // For a finishing activity no dialog is created or shown.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new X35LoadingDialog(mActivity);
        }
        mDialog.setText(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
