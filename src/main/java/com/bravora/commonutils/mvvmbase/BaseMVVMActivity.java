/*
 * Base screen for a data-binding layout and its view model. onCreate sets the layout from
 * getLayoutId as the content view and makes this activity the binding's lifecycle owner, so
 * LiveData used in the layout updates. Only then does it ask the subclass for the view model. A
 * single X35LoadingDialog is created on the first showLoading and reused. onDestroy dismisses it
 * and unbinds the layout.
 */
package com.bravora.commonutils.mvvmbase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;

/**
 * Screen of a data-binding layout and its view model: both exist after super.onCreate.
 */
public abstract class BaseMVVMActivity<VM extends ViewModel, B extends ViewDataBinding> extends CommonActivity {

    protected VM viewModel;
    protected B binding;
    private X35LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract VM bindViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = bindViewModel();
    }

    /**
     * Loading dialog of the page; operationCode names the operation a cancel aborts.
     */
    protected void showLoading(String msg, boolean dim, boolean cancelable, String operation, int operationCode) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new X35LoadingDialog(this);
        }
        // Cancelability is set again on every call, so each call decides whether back can close
        // the dialog.
        mLoadingDialog.setCancelable(cancelable);
        // A null msg keeps the text the dialog already had from an earlier call or its default.
        if (msg != null) {
            mLoadingDialog.setText(msg);
        }
        mLoadingDialog.show();
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Checked for null in case onCreate failed before the binding was set.
        if (binding != null) {
            binding.unbind();
        }
    }
}
