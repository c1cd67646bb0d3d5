/*
 * Finds a 4G camera by Bluetooth LE scan and sends it the order of the "order_type" extra over
 * GATT. The scan matches on whether the advertised name contains the "uid_key" value. Then connect
 * stops scanning, opens GATT and starts a timeout. Once services are found, the order is written
 * as the lowercased name of the enum constant to the first writable characteristic. A successful
 * write posts a string id for a toast. A failed connection, discovery or write, or the timeout,
 * posts the order's ordinal to mOperateFail. GATT callbacks are passed to the main looper before
 * they touch LiveData or the sent flag.
 */
package com.bravora.modulemain.x350.model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravora.modulemain.R;
import com.dalvafen.device.helper.BleDeviceHelper;

import java.nio.charset.StandardCharsets;

/**
 * Finds the 4G camera of "uid_key" by its Bluetooth advertisement (the name carries the ID) and sends it the
 * reboot or reset order of "order_type" over GATT.
 */
@SuppressLint("MissingPermission")
public class X35DevSetting4gBleDiscoverVM extends AndroidViewModel {
    /**
     * Milliseconds from connect until a failure is reported if no write has succeeded.
     */
    private static final long CONNECT_TIMEOUT = 15000;

    private final MutableLiveData<ScanResult> mScanResult = new MutableLiveData<>();
    private final MutableLiveData<Integer> mToastId = new MutableLiveData<>();
    private final MutableLiveData<Integer> mOperateFail = new MutableLiveData<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Timeout task; it is removed on a successful write, on any reported failure and on
     * disconnect.
     */
    private final Runnable mConnectTimeout = this::onOperateFail;

    private String mESeeID;
    private BleDeviceHelper.OrderType mType = BleDeviceHelper.OrderType.REBOOT;
    private BluetoothLeScanner mScanner;
    private BluetoothGatt mGatt;
    private BluetoothDevice mFoundDevice;
    /**
     * Keeps startScanBle and stopScanBle from starting or stopping the scanner twice.
     */
    private boolean mScanning;
    /**
     * Set once the order write succeeds, so the later disconnect by the camera is not taken as a
     * failure.
     */
    private boolean mOrderSent;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Uses the device name, falling back to the name in the scan record, and ignores
            // results with neither.
            String name = result.getDevice() == null ? null : result.getDevice().getName();
            if (name == null && result.getScanRecord() != null) {
                name = result.getScanRecord().getDeviceName();
            }
            // Every match replaces the found device and publishes the result, so the last match
            // wins.
            if (name != null && mESeeID != null && name.contains(mESeeID)) {
                mFoundDevice = result.getDevice();
                mScanResult.setValue(result);
            }
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Service discovery starts only after a successful connect.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == mGatt) {
                mHandler.post(() -> {
                    if (!mOrderSent) {
                        onOperateFail();
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattCharacteristic order = null;
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    // The first characteristic with the write property, in service order, is used.
                    // One that allows only writes without response is not chosen.
                    if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                        order = c;
                        break;
                    }
                }
                if (order != null) break;
            }
            if (status != BluetoothGatt.GATT_SUCCESS || order == null) {
                mHandler.post(() -> onOperateFail());
                return;
            }
            // The order is the enum constant's name in lower case, as UTF-8 bytes; REBOOT, for
            // example, is sent as "reboot".
            order.setValue(mType.name().toLowerCase().getBytes(StandardCharsets.UTF_8));
            gatt.writeCharacteristic(order);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Passed to the main thread, since LiveData.setValue and the timeout handler are used
            // there.
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mOrderSent = true;
                    mHandler.removeCallbacks(mConnectTimeout);
                    mToastId.setValue(mType == BleDeviceHelper.OrderType.REBOOT ? R.string.setting_ble_reboot_sent : R.string.setting_ble_reset_sent);
                } else {
                    onOperateFail();
                }
            });
        }
    };

    public X35DevSetting4gBleDiscoverVM(@NonNull Application application) {
        super(application);
    }

    public void initData(Intent intent) {
        mESeeID = intent.getStringExtra("uid_key");
        int type = intent.getIntExtra("order_type", BleDeviceHelper.OrderType.REBOOT.ordinal());
        // The extra is used as an ordinal index into OrderType; a value outside that range throws.
        mType = BleDeviceHelper.OrderType.values()[type];
        BluetoothManager manager = (BluetoothManager) getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        mScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    public void startScanBle() {
        // Does not start again while a scan runs or once a device has been found; disConnect
        // clears the found device so a new scan can start.
        if (mScanner != null && !mScanning && mFoundDevice == null) {
            mScanning = true;
            mScanner.startScan(mScanCallback);
        }
    }

    public void stopScanBle() {
        if (mScanner != null && mScanning) {
            mScanning = false;
            mScanner.stopScan(mScanCallback);
        }
    }

    public void connect() {
        stopScanBle();
        if (mFoundDevice == null) {
            onOperateFail();
            return;
        }
        mOrderSent = false;
        // The timeout starts before the connect call, so a connect that never answers is also
        // reported after 15 s.
        mHandler.postDelayed(mConnectTimeout, CONNECT_TIMEOUT);
        mGatt = mFoundDevice.connectGatt(getApplication(), false, mGattCallback);
        if (mGatt == null) {
            onOperateFail();
        }
    }

    public void disConnect() {
        // Removing the timeout first keeps a deliberate disconnect from being reported as a
        // failure.
        mHandler.removeCallbacks(mConnectTimeout);
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        mFoundDevice = null;
    }

    private void onOperateFail() {
        mHandler.removeCallbacks(mConnectTimeout);
        // Only the first failure is stored; later ones, while a value is held, post nothing more.
        if (mOperateFail.getValue() == null) {
            mOperateFail.setValue(mType.ordinal());
        }
    }

    public void release() {
        stopScanBle();
        disConnect();
    }

    @Override
    protected void onCleared() {
        // Stops the scan and closes GATT, so no callback reaches this view model after it is
        // cleared.
        release();
        super.onCleared();
    }

    public MutableLiveData<ScanResult> getScanResult() {
        return mScanResult;
    }

    public MutableLiveData<Integer> getToastId() {
        return mToastId;
    }

    public MutableLiveData<Integer> getOperateFail() {
        return mOperateFail;
    }

    public BleDeviceHelper.OrderType getType() {
        return mType;
    }

    public String getESeeID() {
        return mESeeID;
    }
}
