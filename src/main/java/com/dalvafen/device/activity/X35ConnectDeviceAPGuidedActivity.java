/*
 * Manual hotspot connection step: the user joins the device hotspot through the system Wi-Fi
 * settings, and next reads the phone's current SSID to confirm it. A confirmed SSID can fill a
 * missing device ID and is stored on the setup info before device naming.
 */
package com.dalvafen.device.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 手动连接设备热点：连上 IPC- 开头的热点后进入设备命名
 */
public class X35ConnectDeviceAPGuidedActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_ap_guide_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_ap_guide_content);
        showOther(R.string.device_ap_guide_go_settings, v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    /**
     * 当前连接的 Wi-Fi 名称，未连接时为 null
     */
    private String getCurrentSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // WifiInfo reports a named network wrapped in double quotes, so every quote character is
        // removed before the prefix check.
        return info == null || info.getSSID() == null ? null : info.getSSID().replace("\"", "");
    }

    @Override
    protected void onNext() {
        String ssid = getCurrentSsid();
        // Only an SSID that starts with IPC counts as the device hotspot; any other SSID, or none,
        // shows a toast and keeps the flow here.
        if (ssid == null || !ssid.startsWith("IPC")) {
            showToast(R.string.device_ap_guide_not_connected);
            return;
        }
        // An ID already set earlier in the flow is kept; the SSID only fills it when empty, and a
        // null result from DeviceTool leaves it unset.
        if (TextUtils.isEmpty(mSetupInfo.getEseeId())) {
            String eseeId = DeviceTool.getEseeIdFromSSID(ssid);
            if (eseeId != null) {
                mSetupInfo.setEseeId(eseeId);
            }
        }
        mSetupInfo.getDeviceAP().setSSID(ssid);
        startStep(X35DeviceNameActivity.class);
    }
}
