/*
 * Opens the routed scan page, forwarding all of its own extras, and closes itself.
 */
package com.dalvafen.device.activity.discover;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravora.commonutils.router.RouterUtil;

/**
 * 添加设备入口（蓝牙发现 v3）：进入扫描添加流程
 */
public class AddBleDeviceV3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterUtil.build("/ModuleDevice/SmartScanActivity")
                .with(getIntent().getExtras())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this);
        finish();
    }
}
