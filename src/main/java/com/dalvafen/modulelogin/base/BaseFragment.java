/*
 * Base fragment that inflates the subclass layout and binds its views with ButterKnife. It then
 * creates a loading dialog styled by ListConstants and calls initView and initData in that order.
 * Toast, network-error and loading-dialog helpers are shared, and the dialog is dismissed and the
 * views unbound when the view is destroyed.
 */
package com.dalvafen.modulelogin.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvafen.http.utils.IOExceptionUtil;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;
    protected Dialog mLoadingDialog;
    /**
     * Handler on the main looper, so posted work runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(layoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        // The dialog is created for each new view, from that view's context.
        mLoadingDialog = ListConstants.X35_STYLE_ENABLED
                ? new X35LoadingDialog(context) : new LoadingDialog(context);
        // Runs after binding and dialog creation, so subclasses can use bound views and the dialog
        // in initView and initData.
        initView();
        initData();
    }

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void showToast2(@StringRes int target) {
        showToast2(getString(target));
    }

    protected void showToast2(String prompt) {
        // Uses getContext(), so the value passed is null once the fragment is detached.
        JAToast2.makeText(getContext(), prompt, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the network-anomaly message with a suffix from the exception: the numeric code when it
     * is zero or more, "(UnknownHost)" for -2, and no suffix for other negatives or null.
     */
    protected void showNetworkError(IOException exception) {
        // requireContext() throws IllegalStateException if the fragment isn't attached.
        Context context = requireContext();
        String prompt = context.getString(SrcStringManager.SRC_network_anomalies);
        if (exception != null) {
            int promptCode = IOExceptionUtil.getPromptCode(exception);
            if (promptCode >= 0) {
                prompt += "(" + promptCode + ")";
            } else if (promptCode == -2) {
                prompt += "(UnknownHost)";
            }
        }
        Toast.makeText(context, prompt,Toast.LENGTH_SHORT).show();
    }

    protected String getSourceString(int id) {
        return getResources().getString(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Dismissing here keeps the dialog from staying on screen after the view is gone.
        showLoadingDialog(false);
    }

    /**
     * Shows or hides the loading dialog only when its state differs, so repeated calls are
     * harmless; before onViewCreated the dialog is null and the call does nothing.
     */
    protected void showLoadingDialog(boolean show) {
        if (mLoadingDialog == null) {
            return;
        }

        if (show) {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }
}
