/*
 * Callbacks a Bluetooth controller raises; BLEController delivers scan hits, connection changes
 * and notified bytes through them.
 */
package com.dalvafen.device.receiver.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙扫描、配对与连接状态的回调
 */
public interface OnBluetoothChangedListener {

    void onScan(BluetoothDevice device);

    void onPairing(BluetoothDevice device);

    void onACLDisconnected();

    void onConnectChanged(boolean connected);

    void onDataReceived(byte[] data);
}
