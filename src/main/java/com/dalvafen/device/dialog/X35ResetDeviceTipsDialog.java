/*
 * A modal dialog asks the user to confirm a device reset. Outside touches and back presses cannot
 * close it, so only its two buttons dismiss it. Confirm notifies an optional listener and then
 * dismisses; cancel only dismisses.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulesrc.SrcStringManager;

public class X35ResetDeviceTipsDialog extends CommonDialog {

    @BindView(R2.id.x35_device_dialog_device_reset_tips_btn_cancel)
    Button mCancelBtn;
    @BindView(R2.id.x35_device_dialog_device_reset_tips_btn_confirm)
    Button mConfirmBtn;
    @BindView(R2.id.x35_device_dialog_device_reset_tips_tv)
    TextView mTipsTv;

    /**
     * May stay null; it only needs to be set before the confirm button is clicked.
     */
    private OnResetClickListener mListener;

    public X35ResetDeviceTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x35_device_dialog_device_reset_tips_layout);
        // Binding must follow setContentView because the bound views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        mConfirmBtn.setText(SrcStringManager.SRC_add_device_reset);
        mTipsTv.setText(SrcStringManager.SRC_add_reset_device_describe);
    }

    @OnClick(R2.id.x35_device_dialog_device_reset_tips_btn_cancel)
    public void onCancelClick(View view) {

        // Guarded so a cancel click on a dialog already closing does not dismiss it again.
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick(R2.id.x35_device_dialog_device_reset_tips_btn_confirm)
    public void onConfirmClick(View view) {

        // The listener runs while the dialog is still showing; dismiss follows unconditionally.
        if (mListener != null) {
            mListener.OnResetSuccessClick();
        }
        dismiss();
    }

    public void setListener(OnResetClickListener listener) {
        mListener = listener;
    }

    public interface OnResetClickListener{
        void OnResetSuccessClick();
    }
}
