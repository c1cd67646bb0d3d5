/*
 * Drives one BLE link on top of BaseBluetoothController. startScan forwards each scan hit to the
 * listener, connect opens a GATT client, and the GATT callback discovers services once the link is
 * up. During discovery the first characteristic that allows writes becomes the write target, and
 * every notifying characteristic is enabled; their config-descriptor writes are queued and sent
 * one at a time. writeData sends bytes to that characteristic, and notifications come back through
 * onDataReceived. connect calls disconnect first, so only one GATT client is open at a time.
 */
package com.dalvafen.device.receiver.bluetooth.controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;

/**
 * 低功耗蓝牙：扫描、GATT 连接，写入第一个可写特征值
 */
@SuppressLint("MissingPermission")
public class BLEController extends BaseBluetoothController {

    /**
     * Open GATT client; null before connect and after disconnect.
     */
    private BluetoothGatt mGatt;
    /**
     * Chosen during service discovery. While it is null, hasServiceFound returns false and
     * writeData fails.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /**
     * Set only by the connection-state callback and cleared by disconnect.
     */
    private boolean mConnected;
    private boolean mScanning;
    /**
     * Standard client characteristic configuration descriptor; writing the enable-notification
     * value to it turns notifications on at the remote side.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Descriptor writes waiting to be sent. Android GATT allows one outstanding operation, so each
     * onDescriptorWrite sends the next entry.
     */
    private final Queue<BluetoothGattDescriptor> mDescriptorQueue = new ArrayDeque<>();

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (mOnBluetoothChangedListener != null) {
                mOnBluetoothChangedListener.onScan(result.getDevice());
            }
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Any state other than STATE_CONNECTED, including connecting, counts as disconnected;
            // status is not checked.
            mConnected = newState == BluetoothProfile.STATE_CONNECTED;
            if (mConnected) {
                // Services can be discovered only on a live link; onServicesDiscovered then picks
                // the write characteristic.
                gatt.discoverServices();
            }
            if (mOnBluetoothChangedListener != null) {
                mOnBluetoothChangedListener.onConnectChanged(mConnected);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Drops descriptors left from an earlier discovery so they are not written on the new
            // connection.
            mDescriptorQueue.clear();
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    // The null check keeps the first writable characteristic in service order and
                    // ignores later ones. disconnect clears the field, so each new connection
                    // picks again.
                    if (mWriteCharacteristic == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        mWriteCharacteristic = c;
                    }
                    if ((p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        // Enables notifications locally; the descriptor write queued below enables
                        // them on the device.
                        gatt.setCharacteristicNotification(c, true);
                        BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG_UUID);
                        // A notifying characteristic without this descriptor is enabled only on
                        // the local side.
                        if (d != null) {
                            d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            mDescriptorQueue.add(d);
                        }
                    }
                }
            }
            // Starts the write chain; with an empty queue nothing is written.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Sends the next descriptor whatever the status, so one failed write does not stop the
            // chain.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mOnBluetoothChangedListener != null) {
                mOnBluetoothChangedListener.onDataReceived(characteristic.getValue());
            }
        }
    };

    public BLEController(Context context) {
        super(context);
    }

    @Override
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Closes any previous client and clears the write target and connected flag before a new
        // attempt.
        disconnect();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect false asks for a direct attempt. The call returns at once, and the outcome
        // arrives in onConnectionStateChange.
        mGatt = device.connectGatt(mContext, false, mGattCallback);
        mAddress = address;
        // true only means the attempt started, not that the link is up; isConnected reports that
        // later.
        return mGatt != null;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean hasServiceFound() {
        return mWriteCharacteristic != null;
    }

    @Override
    public boolean isScanning() {
        return mScanning;
    }

    @Override
    public void startScan() {
        BluetoothLeScanner scanner = mBluetoothAdapter == null ? null : mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null && !mScanning) {
            scanner.startScan(mScanCallback);
            mScanning = true;
        }
    }

    @Override
    public void stopScan() {
        BluetoothLeScanner scanner = mBluetoothAdapter == null ? null : mBluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null && mScanning) {
            scanner.stopScan(mScanCallback);
        }
        // Cleared even when no scanner is available, so isScanning cannot stay true after a stop.
        mScanning = false;
    }

    @Override
    public boolean isInit() {
        return mBluetoothAdapter != null;
    }

    @Override
    public void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        // Cleared here so hasServiceFound and isConnected report false at once, without waiting
        // for a callback.
        mWriteCharacteristic = null;
        mConnected = false;
    }

    @Override
    public boolean writeData(byte[] content) {
        // A null array throws NullPointerException here, because content.length is read before the
        // two-argument overload checks for null.
        return writeData(content, content.length);
    }

    @Override
    public boolean isBLE() {
        return true;
    }

    @Override
    public boolean writeData(byte[] content, int len) {
        if (mGatt == null || mWriteCharacteristic == null || content == null) {
            return false;
        }
        // Sends at most len bytes. For example, len 20 with a 12-byte array sends 12 bytes, and a
        // negative len makes copyOf throw.
        mWriteCharacteristic.setValue(Arrays.copyOf(content, Math.min(len, content.length)));
        // The result says whether the stack accepted the write, not whether the device received
        // it.
        return mGatt.writeCharacteristic(mWriteCharacteristic);
    }

    private void writeNextDescriptor(BluetoothGatt gatt) {
        // poll returns null on an empty queue, and that ends the chain.
        BluetoothGattDescriptor d = mDescriptorQueue.poll();
        if (d != null) {
            gatt.writeDescriptor(d);
        }
    }
}
