/*
 * Dialog that explains the nearby devices permission. Its tip text can be set before or after the
 * view exists, because setEnableNearbyDeviceTips stores it and onCreate applies the stored value.
 * Cancel and confirm only call the listener and neither dismisses the dialog, so it stays open
 * unless the listener closes it.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DialogNearbyEquipmentPermissionBinding;

/**
 * 申请“附近设备”（蓝牙扫描）权限前的说明弹窗
 */
public class NearbyEquipmentPermissionDialog extends Dialog {

    public interface ClickListener {
        void cancel();

        void confirm();
    }

    /**
     * May be null or set at any time; clicks with no listener do nothing.
     */
    private ClickListener mListener;
    /**
     * Tip text kept for onCreate, because the binding is null until then.
     */
    private String mTips;
    private DialogNearbyEquipmentPermissionBinding mBinding;

    public NearbyEquipmentPermissionDialog(Context context) {
        super(context);
    }

    public void setEnableNearbyDeviceTips(String tips) {
        mTips = tips;
        // Before onCreate only the stored text is kept.
        if (mBinding != null) {
            mBinding.nearbyContentTv.setText(tips);
        }
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogNearbyEquipmentPermissionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.nearbyTitleTv.setText(R.string.device_nearby_permission_title);
        mBinding.nearbyContentTv.setText(mTips);
        mBinding.nearbyCancelTv.setText(R.string.cancel);
        mBinding.nearbyConfirmTv.setText(R.string.device_nearby_permission_confirm);
        mBinding.nearbyCancelTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cancel();
            }
        });
        mBinding.nearbyConfirmTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.confirm();
            }
        });
    }
}
