/*
 * Power-on guidance for manual adding that chooses the next step from the add_device_way_from
 * extra. Most branches set a config mode on the shared setup info before opening the Wi-Fi config
 * step, while 9 and 10 skip Wi-Fi config and go straight to adding by ID.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;

/**
 * 手动添加时的上电指引：3 设备扫码、4 热点、8 Wi-Fi 设备先输入 Wi-Fi，9 4G 与 10 有线设备按 ID 添加
 */
public class DevPowerOnGuideActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_power_on_guide_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_power_on_guide_content);
    }

    @Override
    protected void onNext() {
        int from = getIntent().getIntExtra("add_device_way_from", 0);
        switch (from) {
            case 3:
                mSetupInfo.setConfigMode(DeviceSetupInfo.CONFIG_MODE_SCAN);
                startStep(X35ConfigWifiActivity.class);
                break;
            case 4:
                mSetupInfo.setConfigMode(DeviceSetupInfo.CONFIG_MODE_AP);
                startStep(X35ConfigWifiActivity.class);
                break;
            case 9:
            case 10:
                startStep(AddIDDeviceActivity.class);
                break;
            // Reached for 8, for any other value, and for a missing extra, which reads as 0, so
            // plain Wi-Fi mode is the fallback.
            default:
                mSetupInfo.setConfigMode(DeviceSetupInfo.CONFIG_MODE_WIFI);
                startStep(X35ConfigWifiActivity.class);
                break;
        }
    }
}
