/*
 * Shows a bottom sheet with a configurable action button, an optional tips line and a close
 * button. Its layout binding is created in createDialogView, and onCreate then calls initView to
 * push the values stored by the chainable setters onto the views. Because that copy happens once,
 * setup must be finished before the sheet is first shown. Both buttons dismiss the sheet, and the
 * action button notifies IActionListener first when one is set.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.databinding.DialogTfPlaybackOfflineBinding;

public class TFPlaybackOffLineDialog extends X35BottomSheetDialog {

    private int actionButtonBackground;

    private String actionButtonText;

    private int actionButtonTextColor;

    private DialogTfPlaybackOfflineBinding mBinding;

    private IActionListener mListener;

    private boolean tipsShow;

    private String tipsText;

    public interface IActionListener {
        void onActionClick();
    }

    public TFPlaybackOffLineDialog(Context context) {
        super(context, true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    @Override
    protected View createDialogView(Context context) {
        this.mBinding = DialogTfPlaybackOfflineBinding.inflate(getLayoutInflater());
        return this.mBinding.getRoot();
    }

    private void initView() {
        this.mBinding.dialogPlaybackActionTv.setText(this.actionButtonText);
        // actionButtonTextColor is a color resource id resolved with getColor, so leaving it at 0
        // makes the lookup throw Resources.NotFoundException.
        this.mBinding.dialogPlaybackActionTv.setTextColor(getContext().getResources().getColor(this.actionButtonTextColor));
        this.mBinding.dialogPlaybackActionTv.setBackgroundResource(this.actionButtonBackground);
        this.mBinding.dialogPlaybackTipsTv.setText(this.tipsText);
        this.mBinding.dialogPlaybackTipsTv.setVisibility(this.tipsShow ? View.VISIBLE : View.GONE);
        this.mBinding.closeBtn.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, and dismiss happens even with no listener set.
        this.mBinding.dialogPlaybackActionTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onActionClick();
            }
            dismiss();
        });
    }

    public TFPlaybackOffLineDialog setActionButton(String actionButtonText, int actionButtonTextColor, int actionButtonBackground) {
        this.actionButtonText = actionButtonText;
        this.actionButtonTextColor = actionButtonTextColor;
        this.actionButtonBackground = actionButtonBackground;
        return this;

    }

    /**
     * Returns void, unlike the other setters, so it cannot end a chain.
     */
    public void setListener(IActionListener listener) {
        this.mListener = listener;
    }

    public TFPlaybackOffLineDialog setTips(boolean show, String tipsText) {
        this.tipsShow = show;
        this.tipsText = tipsText;
        return this;
    }
}
