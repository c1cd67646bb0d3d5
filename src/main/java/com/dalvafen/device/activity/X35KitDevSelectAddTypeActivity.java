/*
 * Choice page for a kit camera: the secondary button adds the recorder by ID, while next adds the
 * camera itself. The camera path depends on the from extra, which defaults to 2 when absent.
 */
package com.dalvafen.device.activity;

import android.content.Intent;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.dalvafen.device.utils.AddDeviceTool;

/**
 * 无线套装中的摄像机：先添加录像机，或直接把摄像机配网添加。
 * from 1 来自附近蓝牙设备（extra 为扫描结果），from 2 来自扫码
 */
public class X35KitDevSelectAddTypeActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_kit_select_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_kit_select_title);
        mNextTv.setText(R.string.device_kit_select_camera);
        showOther(R.string.device_kit_select_nvr, v -> startStep(AddIDDeviceActivity.class));
    }

    @Override
    protected void onNext() {
        BLEScanController.SerializableScanInfo scanInfo =
                (BLEScanController.SerializableScanInfo) getIntent().getSerializableExtra("extra");
        // From 1 with a scan result builds a Bluetooth add intent, and nothing opens if
        // AddDeviceTool returns null; any other case, including from 1 without a scan result, goes
        // to the power-on step.
        if (getIntent().getIntExtra("from", 2) == 1 && scanInfo != null) {
            Intent intent = AddDeviceTool.getAddBleDeviceIntent(this, scanInfo);
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            startStep(X35DevPowerOnActivity.class);
        }
    }
}
