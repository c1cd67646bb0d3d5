/*
 * Confirmation dialog for leaving the add-device flow: cancel just closes it, and confirm closes
 * it and then passes the clicked view to the caller's listener.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogQuitAddingDeviceBinding;

/**
 * 退出添加设备的确认弹窗，确认时调用传入的点击回调
 */
public class QuitAddingDeviceDialog extends Dialog {

    /**
     * May be null, in which case confirm only dismisses.
     */
    private final View.OnClickListener mConfirmListener;

    public QuitAddingDeviceDialog(Context context, View.OnClickListener confirmListener) {
        super(context);
        mConfirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceDialogQuitAddingDeviceBinding binding = DeviceDialogQuitAddingDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.quitTitleTv.setText(R.string.device_quit_adding_title);
        binding.quitContentTv.setText(R.string.device_quit_adding_content);
        binding.quitCancelTv.setText(R.string.device_quit_adding_cancel);
        binding.quitConfirmTv.setText(R.string.device_quit_adding_confirm);
        binding.quitCancelTv.setOnClickListener(v -> dismiss());
        binding.quitConfirmTv.setOnClickListener(v -> {
            // Dismisses before the callback, so the dialog closes whatever the listener does.
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onClick(v);
            }
        });
    }
}
