/*
 * Base screen for view-binding MVP. onCreate inflates the subclass's binding and sets it as the
 * content view, then calls addPresenters, init and afterPresenterInited in that order. Presenters
 * passed to addToPresenters are attached to this activity at once. In onDestroy the loading dialog
 * is hidden first, then every presenter is detached and the list is cleared. The activity is
 * itself the IBaseView, so presenters reach the context and the loading dialog through it.
 */
package com.bravora.commonutils.mvpbase;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of a view binding and its presenters: the binding is the content view, the presenters are
 * attached before init() and detached in onDestroy.
 */
public abstract class BaseMVPActivity<VB extends ViewBinding> extends CommonActivity implements IBaseView {

    protected VB mBinding;

    private final List<IBasePresenter> mPresenters = new ArrayList<>();

    private Dialog mLoadingDialog;

    protected abstract VB bindView(LayoutInflater inflater);

    protected abstract void addPresenters();

    protected abstract void init();

    @SuppressWarnings("unchecked")
    protected void addToPresenters(IBasePresenter presenter) {
        // Null and already-listed presenters are skipped, so a repeated call neither adds a
        // presenter twice nor calls onAttach again.
        if (presenter != null && !mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
            presenter.onAttach(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = bindView(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Presenters are registered before init runs, so each one is already attached when the
        // subclass's init uses it.
        addPresenters();
        init();
        afterPresenterInited();
    }

    /**
     * Runs after init(), once the presenters have their arguments.
     */
    protected void afterPresenterInited() {
    }

    @Override
    protected void onDestroy() {
        // A loading dialog that is still showing is closed together with the screen, before the
        // presenters lose their view.
        hideLoadingDialog();
        for (IBasePresenter presenter : mPresenters) {
            presenter.onDetach();
        }
        mPresenters.clear();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            // Created on first use and then reused; X35_STYLE_ENABLED decides which dialog class
            // is built.
            mLoadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(this) : new LoadingDialog(this);
        }
        // Nothing is shown while the activity is finishing, and a dialog already on screen is not
        // shown again.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
