/*
 * Starts the add-device flow with two choices, each opening a routed page: scanning a code or
 * picking the device type by hand.
 */
package com.dalvafen.device.activity.common;

import android.os.Bundle;

import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;

/**
 * Entry of adding a device: scan the device's code, or choose its type by hand.
 */
public class AddDeviceTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_add_device_type);
        // Navigation does not finish this page, so back returns here.
        findViewById(R.id.add_device_scan_tv).setOnClickListener(v ->
                RouterUtil.build("/ModuleDevice/SmartScanActivity").navigation(this));
        findViewById(R.id.add_device_manual_tv).setOnClickListener(v ->
                RouterUtil.build("/ModuleDevice/ManualAddTypeActivity").navigation(this));
    }
}
