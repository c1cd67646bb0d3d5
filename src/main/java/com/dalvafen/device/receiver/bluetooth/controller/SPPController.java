/*
 * Classic Bluetooth counterpart to BLEController. Scanning is the adapter's system discovery, and
 * connect opens an RFCOMM socket to the Serial Port Profile UUID. connect blocks until the socket
 * connects or fails; writeData then writes straight to the socket's output stream. isConnected
 * asks the socket itself instead of keeping a flag.
 */
package com.dalvafen.device.receiver.bluetooth.controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 经典蓝牙：系统发现设备（结果由 BluetoothScanReceiver 收到），串口 (SPP) 连接与写入
 */
@SuppressLint("MissingPermission")
public class SPPController extends BaseBluetoothController {

    /**
     * Well-known SPP service UUID; the remote device must offer a service record for it.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket mSocket;

    public SPPController(Context context) {
        super(context);
    }

    @Override
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        disconnect();
        try {
            // Discovery is cancelled first because a running discovery slows down a new
            // connection.
            mBluetoothAdapter.cancelDiscovery();
            mSocket = mBluetoothAdapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            // Blocks until connected or an IOException, so it must not run on the main thread.
            mSocket.connect();
            mAddress = address;
            return true;
        } catch (IOException e) {
            // Closes the half-opened socket, so mSocket is null after any failure.
            disconnect();
            return false;
        }
    }

    @Override
    public boolean isConnected() {
        return mSocket != null && mSocket.isConnected();
    }

    @Override
    public boolean isScanning() {
        // Reports the adapter's discovery state, including discovery started outside this class.
        return mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering();
    }

    @Override
    public void startScan() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.startDiscovery();
        }
    }

    @Override
    public void stopScan() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public boolean isInit() {
        return mBluetoothAdapter != null;
    }

    @Override
    public void disconnect() {
        if (mSocket != null) {
            try {
                // Closing also makes a connect blocked on another thread end with an IOException.
                mSocket.close();
            } catch (IOException ignored) {
            }
            mSocket = null;
        }
    }

    @Override
    public boolean writeData(byte[] content) {
        return writeData(content, content.length);
    }

    @Override
    public boolean isBLE() {
        return false;
    }

    @Override
    public boolean writeData(byte[] content, int len) {
        if (!isConnected() || content == null) {
            return false;
        }
        try {
            OutputStream out = mSocket.getOutputStream();
            // Writes at most len bytes. true only means the stream accepted and flushed them.
            out.write(content, 0, Math.min(len, content.length));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
