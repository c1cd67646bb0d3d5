package com.bradelor.moduleperson.base;

import android.app.Dialog;
import android.view.View;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

/**
 * Base of the person module's screens: the common title bar, back key and one loading dialog.
 */
public class BaseActivity extends CommonActivity {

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

    protected void showLoading() {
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
