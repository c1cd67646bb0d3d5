/*
 * Implements every OnBluetoothChangedListener callback with an empty body. A subclass overrides
 * only the events it needs, and any other event is ignored.
 */
package com.dalvafen.device.receiver.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * OnBluetoothChangedListener 的空实现，子类只覆写关心的回调
 */
public abstract class JABluetoothReceiverAbs implements OnBluetoothChangedListener {

    @Override
    public void onScan(BluetoothDevice device) {
    }

    @Override
    public void onPairing(BluetoothDevice device) {
    }

    @Override
    public void onACLDisconnected() {
    }

    @Override
    public void onConnectChanged(boolean connected) {
    }

    @Override
    public void onDataReceived(byte[] data) {
    }
}
