/*
 * Shows a two-button dialog asking the user to turn Bluetooth on. Which button was pressed is
 * reported to an optional listener set through setClickListener. All four texts are set from
 * string resources in onCreate.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogX35OpenBltBinding;

/**
 * 提示打开蓝牙
 */
public class X35OpenBluetoothDialog extends Dialog {

    public interface ClickListener {
        void cancel();

        void confirm();
    }

    /**
     * May stay null. Both buttons still close the dialog, they just report nothing. The lambdas
     * read this field at click time, so the listener can be set before or after show.
     */
    private ClickListener mClickListener;

    public X35OpenBluetoothDialog(Context context) {
        super(context);
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceDialogX35OpenBltBinding binding = DeviceDialogX35OpenBltBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.openBltTitleTv.setText(R.string.device_open_bluetooth_title);
        binding.openBltContentTv.setText(R.string.device_open_bluetooth_content);
        binding.openBltCancelTv.setText(R.string.cancel);
        binding.openBltConfirmTv.setText(R.string.device_open_bluetooth_confirm);
        binding.openBltCancelTv.setOnClickListener(v -> {
            // dismiss runs before the listener, so the dialog closes whatever the listener then
            // does.
            dismiss();
            if (mClickListener != null) {
                mClickListener.cancel();
            }
        });
        binding.openBltConfirmTv.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.confirm();
            }
        });
    }
}
