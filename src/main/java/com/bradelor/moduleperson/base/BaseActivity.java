package com.bradelor.moduleperson.base;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

/**
 * Base of the person module's screens: the common title bar, back key and one loading dialog.
 */
public class BaseActivity extends CommonActivity {

    /**
     * Set by subclasses that bind the common title include.
     */
    protected CommonIncludeTitleActivityBinding mCommonIncludeBinding;

    private Dialog mLoadingDialog;

    /**
     * The title bar's back frame (or a view with id back) finishes the screen.
     */
    protected void bindBack() {
        View back = findViewById(R.id.common_title_back_fl);
        if (back == null) {
            back = findViewById(R.id.back);
        }
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Callable from any thread; the dialog is shown on the main thread.
     */
    protected void showLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::showLoading);
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(this) : new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::dismissLoading);
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
