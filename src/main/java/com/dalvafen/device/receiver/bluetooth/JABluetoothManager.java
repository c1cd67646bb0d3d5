/*
 * Wraps one Bluetooth controller, either BLE or SPP, behind a shared instance and passes every
 * query, scan, connect, write and listener call to it. Callers get the shared object through
 * instance(context), then call init to pick the controller type before any other method, since
 * each of them uses mBluetooth directly. release drops the controller, after which init builds a
 * new one.
 */
package com.dalvafen.device.receiver.bluetooth;

import android.content.Context;

import com.dalvafen.device.receiver.bluetooth.controller.BLEController;
import com.dalvafen.device.receiver.bluetooth.controller.BaseBluetoothController;
import com.dalvafen.device.receiver.bluetooth.controller.SPPController;

import java.io.UnsupportedEncodingException;

public class JABluetoothManager {

    private static final String TAG = "JABluetoothManager";

    /**
     * Set by the first instance call and returned by getInstance, which returns null before that.
     */
    private static JABluetoothManager mJABluetoothManager;
    private Context mContext;

    private BaseBluetoothController mBluetooth;

    public JABluetoothManager(Context context) {
        this.mContext = context;
    }

    /**
     * Only the context from the first call is kept, and later contexts are ignored.
     */
    public static JABluetoothManager instance(Context context) {
        if (mJABluetoothManager == null) {
            mJABluetoothManager = new JABluetoothManager(context);
        }
        return mJABluetoothManager;
    }

    public void init(boolean isBLE) {
        // A controller that already reports isInit is kept, so calling init again with the other
        // isBLE value does not switch type.
        if (null == mBluetooth || !mBluetooth.isInit()) {
            mBluetooth = isBLE ? new BLEController(mContext) : new SPPController(mContext);
        }
    }

    /*********************************/
    /************* Getter ************/
    /*********************************/
    public boolean isBLE() {
        return mBluetooth.isBLE();
    }

    public boolean isEnabled() {
        return mBluetooth.isEnabled();
    }

    public boolean isConnected() {
        return mBluetooth.isConnected();
    }

    public boolean isConnected(String address) {
        return mBluetooth.isConnected(address);
    }

    public boolean hasServicesFound() {
        return mBluetooth.hasServiceFound();
    }


    /**********************************/
    /************* Control ************/
    /**********************************/
    public boolean startScan(Context context) {
        boolean scan=false;
        // The scan starts only when openBluetooth returns false, and the return value tells the
        // caller whether it started.
        if (!mBluetooth.openBluetooth(context)) {
            mBluetooth.startScan();
            scan=true;
        }
        return scan;
    }

    public void stopScan() {
        mBluetooth.stopScan();
    }

    public boolean connect(String address) {
        return mBluetooth.connect(address);
    }

    public void disconnect() {
        mBluetooth.disconnect();
    }

    public boolean sendData(String data) {
        // Tabs and newlines are removed and CRLF is added as the one line ending, so "AT\n+X" is
        // sent as "AT+X\r\n".
        data = data.replace("\t", "").replace("\n", "") + "\r\n";

        byte[] buffer = null;
        try {
            buffer = data.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // buffer stays null only if UTF-8 encoding fails, and then nothing is written and false is
        // returned.
        if (null != buffer) {
            return mBluetooth.writeData(buffer);
        }
        return false;
    }

    public boolean sendData(byte[] data) {
        return sendData(data, data.length);
    }

    public boolean sendData(byte[] data, int byteLen) {
        if (null != data) {
            return mBluetooth.writeData(data, byteLen);
        }
        return false;
    }


    /*******************************************/
    /************* Listener Control ************/
    /*******************************************/
    public OnBluetoothChangedListener getOnBluetoothChangedListener() {
        return mBluetooth.getOnBluetoothChangedListener();
    }

    public void setOnBluetoothChangedListener(OnBluetoothChangedListener listener) {
        this.mBluetooth.setOnBluetoothChangedListener(listener);
    }

    public static JABluetoothManager getInstance() {
        return mJABluetoothManager;
    }

    public void release() {
        mBluetooth = null;
    }

}
