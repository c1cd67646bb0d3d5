/*
 * Shows a bottom sheet with a configurable action button, an optional tips line and a close
 * button. The chainable setters store values that initView applies once. initView runs from
 * onCreate, after createDialogView has bound the layout, so later setter calls do not change a
 * sheet that already exists. Both buttons dismiss the sheet, and the action button first notifies
 * IActionListener if one is set.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.databinding.DialogTfPlaybackLackBinding;

public class TFPlaybackLackDialog extends X35BottomSheetDialog {

    private int actionButtonBackground;

    private String actionButtonText;

    private int actionButtonTextColor;

    private DialogTfPlaybackLackBinding mBinding;

    private IActionListener mListener;

    private boolean tipsShow;

    private String tipsText;

    public interface IActionListener {
        void onActionClick();
    }

    public TFPlaybackLackDialog(Context context) {
        super(context, true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setDraggable call is made here, so the sheet keeps whatever drag behavior the base
        // class gives it.
        initView();
    }

    protected View createDialogView(Context context) {
        this.mBinding = DialogTfPlaybackLackBinding.inflate(getLayoutInflater());
        return this.mBinding.getRoot();
    }

    private void initView() {
        this.mBinding.dialogPlaybackActionTv.setText(this.actionButtonText);
        // Color and background arrive as resource ids, so setActionButton must run before showing;
        // a 0 color id fails in getColor.
        this.mBinding.dialogPlaybackActionTv.setTextColor(getContext().getResources().getColor(this.actionButtonTextColor));
        this.mBinding.dialogPlaybackActionTv.setBackgroundResource(this.actionButtonBackground);
        this.mBinding.dialogPlaybackTipsTv.setText(this.tipsText);
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        this.mBinding.dialogPlaybackTipsTv.setVisibility(this.tipsShow ? 0 : 8);
        this.mBinding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The listener runs first and dismiss follows unconditionally, so a missing listener still
        // closes the sheet.
        this.mBinding.dialogPlaybackActionTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onActionClick();
            }
            dismiss();
        });
    }

    public TFPlaybackLackDialog setActionButton(String actionButtonText, int actionButtonTextColor, int actionButtonBackground) {
        this.actionButtonText = actionButtonText;
        this.actionButtonTextColor = actionButtonTextColor;
        this.actionButtonBackground = actionButtonBackground;
        return this;
    }

    public void setListener(IActionListener listener) {
        this.mListener = listener;
    }

    public TFPlaybackLackDialog setTips(boolean show, String tipsText) {
        this.tipsShow = show;
        this.tipsText = tipsText;
        return this;
    }
}
