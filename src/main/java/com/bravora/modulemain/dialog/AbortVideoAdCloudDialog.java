/*
 * Shows a dialog that cannot be cancelled, with a confirm button that dismisses it and then runs
 * the listener, and an exit text that only dismisses it.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.databinding.MainDialogAbortVideoAdCloudBinding;

public class AbortVideoAdCloudDialog extends CommonDialog {
    private MainDialogAbortVideoAdCloudBinding mBinding;
    private OnClickListener mListener;

    public AbortVideoAdCloudDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MainDialogAbortVideoAdCloudBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Back presses and outside taps are ignored, so only the two buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mBinding.confirmBtn.setOnClickListener(view -> onConfirmClick());
        mBinding.exitTv.setOnClickListener(view -> onNextTimeClick());
    }

    public void onConfirmClick(){
        // Dismisses before calling back; with no listener set, confirm acts the same as exit.
        dismiss();
        if (mListener != null) {
            mListener.onClick();
        }
    }

    public void onNextTimeClick(){
        dismiss();
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener{
        void onClick();
    }
}
