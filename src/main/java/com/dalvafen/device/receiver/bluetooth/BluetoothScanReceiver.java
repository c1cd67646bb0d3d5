/*
 * Relays Bluetooth system broadcasts to one listener: found devices go to onScan, pairing requests
 * to onPairing and ACL disconnects to onACLDisconnected, while discovery finished and any other
 * action are dropped.
 */
package com.dalvafen.device.receiver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BluetoothScanReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothScanReceiver";
    private JABluetoothReceiverAbs mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // All broadcasts are ignored until setListener has been called with a non-null listener.
        if(null == mListener){
            return;
        }
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_FOUND)) {
            //获取扫描结果
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            mListener.onScan(bluetoothDevice);
        } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            //获取扫描设备
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            //配对蓝牙设备
            mListener.onPairing(bluetoothDevice);
        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            // discovery finished: nothing to do
        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            mListener.onACLDisconnected();
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops all forwarding.
     */
    public void setListener(JABluetoothReceiverAbs listener) {
        mListener = listener;
    }
}
