/*
 * Sends the user's Wi-Fi name and password to the device over Bluetooth as soon as the page opens,
 * then lets the user continue to device naming. The send reads the Wi-Fi info and the device
 * address from the shared setup info.
 */
package com.dalvafen.device.activity;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.pojo.CommonWifiInfo;
import com.dalvafen.device.receiver.bluetooth.JABluetoothManager;

/**
 * 蓝牙配网：把 Wi-Fi 名称与密码通过蓝牙发给设备，下一步进入设备命名
 */
public class X35ConnectQrPairDeviceActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_4g_connect_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(getString(R.string.device_connecting_content, getEseeId()));
        sendWifiByBluetooth();
    }

    private void sendWifiByBluetooth() {
        CommonWifiInfo wifi = mSetupInfo == null ? null : mSetupInfo.getUserWifi();
        String address = mSetupInfo == null ? null : mSetupInfo.getDeviceAddress();
        // Without stored Wi-Fi or a device address nothing is sent, but next still proceeds.
        if (wifi == null || address == null) {
            return;
        }
        JABluetoothManager manager = JABluetoothManager.instance(getApplicationContext());
        manager.init(true);
        // Reuses an existing link to this address or opens a new one; the data is sent only if
        // either holds, and the send result is not checked.
        if (manager.isConnected(address) || manager.connect(address)) {
            manager.sendData("{\"ssid\":\"" + wifi.getSSID() + "\",\"pwd\":\"" + wifi.getPassword() + "\"}");
        }
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
