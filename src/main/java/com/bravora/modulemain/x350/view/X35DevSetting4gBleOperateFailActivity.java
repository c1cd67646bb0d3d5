/*
 * Shows the failure screen for a Bluetooth reboot or reset. The title follows the order type
 * ordinal passed under the discover screen's key. It defaults to reboot, so any other value shows
 * the reset title. Retry simply finishes, returning to the screen below.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityDevSetting4gBleOperateFailBinding;
import com.dalvafen.device.helper.BleDeviceHelper;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 蓝牙重启/重置失败; 再试一次回到设置页重新查找
 */
public class X35DevSetting4gBleOperateFailActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X35MainActivityDevSetting4gBleOperateFailBinding binding = DataBindingUtil.setContentView(this, R.layout.x35_main_activity_dev_setting_4g_ble_operate_fail);
        int type = getIntent().getIntExtra(X35DevSetting4gBleDiscoverActivity.KEY_ORDER_TYPE, BleDeviceHelper.OrderType.REBOOT.ordinal());
        binding.titleTv.setText(type == BleDeviceHelper.OrderType.REBOOT.ordinal() ? SrcStringManager.SRC_deviceSetting_Restart : SrcStringManager.SRC_deviceSetting_Reset);
        binding.contentTv.setText(R.string.setting_ble_operate_fail);
        // Retry does no work itself; the search runs again from the previous screen.
        binding.retryTv.setOnClickListener(v -> finish());
    }
}
