/*
 * Confirms a scanned device with its ID and an optional custom picture, then picks the next page
 * from an intent flag.
 */
package com.dalvafen.device.activity.common;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.X35DevPowerOnActivity;
import com.dalvafen.device.activity.X35DeviceNameActivity;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;

/**
 * 确认扫到的设备：ID 模式（设备已联网）直接进入设备命名，否则进入上电指引
 */
public class X35ConfirmScanDeviceActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_confirm_scan_title;
    }

    @Override
    protected void initStep() {
        DeviceSetupInfo info = (DeviceSetupInfo) getIntent().getSerializableExtra("bundle_device_setup_info");
        // Replaces the setup info only when this extra is present; otherwise the one from
        // INTENT_SETUP_INFO stays.
        if (info != null) {
            mSetupInfo = info;
        }
        mContentTv.setText(getString(R.string.device_confirm_scan_content, getEseeId()));
        String png = getIntent().getStringExtra("bundle_customize_png");
        // The picture is loaded with Glide only when custom style is on and the image path is
        // non-empty; otherwise the image view keeps its layout default.
        if (getIntent().getBooleanExtra("bundle_customize_style", false) && png != null && !png.isEmpty()) {
            mStepIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(png).into(mStepIv);
        }
    }

    @Override
    protected void onNext() {
        // With the flag set the device is treated as already online and naming comes next; without
        // it the power-on guide comes next.
        if (getIntent().getBooleanExtra("bundle_id_device_mode", false)) {
            startStep(X35DeviceNameActivity.class);
        } else {
            startStep(X35DevPowerOnActivity.class);
        }
    }
}
