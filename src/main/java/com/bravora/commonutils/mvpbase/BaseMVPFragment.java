/*
 * Base fragment for view-binding MVP. onCreateView inflates the binding and returns its root, and
 * onViewCreated then registers the presenters and calls init. Presenters follow the view's
 * lifetime, not the fragment's: onDestroyView hides the loading dialog, detaches the presenters
 * and clears the list. A fragment whose view is created again therefore registers and attaches
 * them anew. Both loading methods need a context and return without doing anything while the
 * fragment has none.
 */
package com.bravora.commonutils.mvpbase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of a view binding and its presenters: the presenters are attached to the fragment
 * before init() and detached with its view.
 */
public abstract class BaseMVPFragment<VB extends ViewBinding> extends Fragment implements IBaseView {

    protected VB mBinding;

    protected CommonIncludeTitleActivityBinding mCommonIncludeBinding;

    private final List<IBasePresenter> mPresenters = new ArrayList<>();

    private Dialog mLoadingDialog;

    protected abstract VB bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    protected abstract void addPresenters();

    protected abstract void init();

    @SuppressWarnings("unchecked")
    protected void addToPresenters(IBasePresenter presenter) {
        // Null and already-listed presenters are skipped, so each presenter is attached at most
        // once per created view.
        if (presenter != null && !mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
            presenter.onAttach(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = bindView(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPresenters();
        init();
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        for (IBasePresenter presenter : mPresenters) {
            presenter.onDetach();
        }
        mPresenters.clear();
        super.onDestroyView();
    }

    @Override
    public void showLoadingDialog() {
        // A fragment not attached to an activity has no context, so the call returns before a
        // dialog is created.
        if (getContext() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            // Created once and reused; X35_STYLE_ENABLED picks the class.
            mLoadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(getContext()) : new LoadingDialog(getContext());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * X35 style loading, whatever the style flag says
     */
    protected void showX35Loading() {
        if (getContext() == null) {
            return;
        }
        // A missing dialog, or one of another class, is hidden and replaced. Afterwards
        // showLoadingDialog also reuses this X35 dialog.
        if (!(mLoadingDialog instanceof X35LoadingDialog)) {
            hideLoadingDialog();
            mLoadingDialog = new X35LoadingDialog(getContext());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissX35Loading() {
        // Dismisses whichever dialog is current, X35 or not.
        hideLoadingDialog();
    }
}
