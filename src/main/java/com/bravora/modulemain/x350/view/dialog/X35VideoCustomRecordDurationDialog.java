/*
 * Lets the user pick a minimum and a maximum recording duration in a bottom-sheet fragment, each
 * through its own child list dialog. onViewCreated requires fragment arguments and passes them as
 * Intent extras to a view model scoped to the activity. It then observes three streams from that
 * view model: a non-null model opens the matching child dialog, null closes it, and the energy-tip
 * event goes to the listener. The child dialogs report item taps and confirmations back to the
 * view model. The right button passes the view model's current minimum and maximum to
 * OnClickListener.onConfirm.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingCustomRecordDurationBinding;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM;

/**
 * @Description 选择录像时长 - 弹窗
 */
public class X35VideoCustomRecordDurationDialog extends BottomSheetDialogFragment {

    /**
     * This instance lives in the activity's ViewModelStore, so anything else using that store gets
     * this same instance.
     */
    private X35DevSettingRecordDurationVM mViewModel;
    private X35MainDialogDevSettingCustomRecordDurationBinding mBinding;

    /**
     * Each child dialog is built on its stream's first non-null emission and reused after that.
     * onDestroy dismisses and clears both.
     */
    private X35VideoRecordDurationDialog mMaxRecordDurationDialog;
    private X35VideoRecordDurationDialog mMinRecordDurationDialog;

    /**
     * A display model that may arrive before the view exists. onViewCreated binds it at that
     * point, and setData binds it at once if the binding already exists.
     */
    private X35BottomCheckDialogModel mData;

    @Override
    public int getTheme() {
        return R.style.X35BottomDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        // Returns early if there is no dialog or window yet. A ColorDrawable of 0 is fully
        // transparent, so only the layout's own background shows.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.x35_main_dialog_dev_setting_custom_record_duration, container, true);
        mBinding.setLifecycleOwner(this);

        // The left button only closes the fragment and reports nothing to the listener.
        mBinding.tvBtnLeft.setOnClickListener(v -> {
            dismiss();
        });

        // With no listener, the right button just closes the fragment. With one, the fragment
        // stays open and the listener receives the view model's minimum first, then its maximum.
        mBinding.tvBtnRight.setOnClickListener(v -> {
            if (mOnClickListener == null) {
                dismiss();
            } else {
                mOnClickListener.onConfirm(mViewModel.getMinRecordDuration(), mViewModel.getMaxRecordDuration());
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The child dialogs are plain dialogs held by this fragment, not by the fragment manager,
        // so they are closed and dropped here rather than left on screen after the fragment is
        // gone.
        if (mMinRecordDurationDialog != null) {
            mMinRecordDurationDialog.dismiss();
            mMinRecordDurationDialog = null;
        }
        if (mMaxRecordDurationDialog != null) {
            mMaxRecordDurationDialog.dismiss();
            mMaxRecordDurationDialog = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Arguments are the only input to initData, so a fragment shown without setArguments fails
        // here at once.
        if (arguments == null) {
            throw new IllegalArgumentException("Must call setArguments()!");
        }
        initViewModel();

        mBinding.setViewmodel(mViewModel);

        // initData takes an Intent, so the arguments bundle is copied into the extras of a new
        // Intent.
        Intent intent = new Intent();
        intent.putExtras(arguments);

        mViewModel.initData(intent);

        // When the view model posts a model, the max dialog opens with it. Posting null later
        // closes the dialog without destroying it, so it can be shown again.
        mViewModel._maxRecordDurationData.observe(this, data -> {
            if (data != null) {
                showMaxRecordDurationDialog(data);
            } else {
                dismissMaxRecordDurationDialog();
            }
        });
        mViewModel._minRecordDurationData.observe(this, data -> {
            if (data != null) {
                showMinRecordDurationDialog(data);
            } else {
                dismissMinRecordDurationDialog();
            }
        });

        // This event carries no payload and is ignored when no listener is set.
        mViewModel._showEnergyConsumeTip.observe(this, aVoid -> {
            if (mOnClickListener == null) {
                return;
            }

            mOnClickListener.onClickQuestion();
        });

        // Applies a model that was passed to setData before the view was created.
        if (mData != null) {
            mBinding.setData(mData);
        }
    }

    /**
     * Returns false before the dialog exists and after it is gone, because getDialog() then
     * returns null.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setData(X35BottomCheckDialogModel data) {
        mData = data;
        if (mBinding != null) {
            mBinding.setData(data);
        }
    }

    private void initViewModel() {
        if (getActivity() == null) {
            throw new NullPointerException("Activity is null!");
        }
        // The factory runs only when the activity's store has no instance yet. Otherwise get
        // returns the existing view model.
        mViewModel = new ViewModelProvider(getActivity().getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new X35DevSettingRecordDurationVM(getActivity().getApplication());
            }
        }).get(X35DevSettingRecordDurationVM.class);
    }

    /**
     * Sets the title on the model it receives, then shows the max dialog. setData on the child
     * dialog may run only once, so it is called only when that dialog is first built. A later
     * emission with a different model just reshows the existing dialog, although the title is
     * still written into the new model.
     */
    private void showMaxRecordDurationDialog(X35BottomCheckDialogModel data) {
        if (data == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        data.titleName.set(getString(R.string.devicesetting_no_pir_select_max_duration));

        if (mMaxRecordDurationDialog == null) {
            mMaxRecordDurationDialog = new X35VideoRecordDurationDialog(getActivity());
            mMaxRecordDurationDialog.setData(data);

            // A tap first updates the view model, then the dialog's energy panel and highlighted
            // row for that position.
            mMaxRecordDurationDialog.getAdapter().setOnItemClickListener((adapter, itemView, position) -> {
                mViewModel.onClickMaxRecordDurationItem(position);
                mMaxRecordDurationDialog.onItemSelected(position);
            });

            mMaxRecordDurationDialog.setOnLeftButtonOnClickListener(v -> mMaxRecordDurationDialog.dismiss());

            // Confirm closes the list and then calls onMaxRecordDurationConfirm, while the left
            // button above only closes it.
            mMaxRecordDurationDialog.setOnRightButtonClickListener(v -> {
                mMaxRecordDurationDialog.dismiss();
                mViewModel.onMaxRecordDurationConfirm();
            });
        }

        // The isShowing check stops a repeated emission from calling show on a dialog that is
        // already visible.
        if (!mMaxRecordDurationDialog.isShowing()) {
            mMaxRecordDurationDialog.show();
        }
    }

    private void dismissMaxRecordDurationDialog() {
        if (mMaxRecordDurationDialog != null && mMaxRecordDurationDialog.isShowing()) {
            mMaxRecordDurationDialog.dismiss();
        }
    }

    /**
     * Works like showMaxRecordDurationDialog, except that it sets no title on the model.
     */
    private void showMinRecordDurationDialog(X35BottomCheckDialogModel data) {
        if (data == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        if (mMinRecordDurationDialog == null) {
            mMinRecordDurationDialog = new X35VideoRecordDurationDialog(getActivity());
            mMinRecordDurationDialog.setData(data);

            mMinRecordDurationDialog.getAdapter().setOnItemClickListener((adapter, itemView, position) -> {
                mViewModel.onClickMinRecordDurationItem(position);
                mMinRecordDurationDialog.onItemSelected(position);
            });

            mMinRecordDurationDialog.setOnLeftButtonOnClickListener(v -> mMinRecordDurationDialog.dismiss());

            mMinRecordDurationDialog.setOnRightButtonClickListener(v -> {
                mMinRecordDurationDialog.dismiss();
                mViewModel.onMinRecordDurationConfirm();
            });
        }

        if (!mMinRecordDurationDialog.isShowing()) {
            mMinRecordDurationDialog.show();
            // The minimum list hides the energy panel each time it appears, while the max dialog
            // leaves the panel as it is.
            mMinRecordDurationDialog.showEnergyAssess(false);
        }
    }

    private void dismissMinRecordDurationDialog() {
        if (mMinRecordDurationDialog != null && mMinRecordDurationDialog.isShowing()) {
            mMinRecordDurationDialog.dismiss();
        }
    }

    /**
     * The confirm and question callbacks reach the caller only through this listener. It can be
     * replaced, or set to null, at any time.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    private OnClickListener mOnClickListener;
    /**
     * onConfirm receives the minimum first and the maximum second. onCancel has an empty default,
     * so implementers may skip it.
     */
    public interface OnClickListener {
        default void onCancel() {

        }
        void onConfirm(int minRecordDuration, int maxRecordDuration);
        void onClickQuestion();
    }
}
