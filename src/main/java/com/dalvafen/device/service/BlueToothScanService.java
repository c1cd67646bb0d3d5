/*
 * Android bound service that runs a Bluetooth scan and passes filtered results to observers. On
 * creation it attaches a result handler to the manager in BLE mode and registers a broadcast
 * receiver for found and discovery-finished events, so both paths reach
 * BluetoothScanResult.onScan. A client must bind and call getService(context) before startScan,
 * because startScan returns early while no context is stored. Observers receive either the setup
 * info, the address-keyed device map or a plain status value.
 */
package com.dalvafen.device.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.receiver.bluetooth.BluetoothScanReceiver;
import com.dalvafen.device.receiver.bluetooth.JABluetoothManager;
import com.dalvafen.device.receiver.bluetooth.JABluetoothReceiverAbs;

import java.util.HashMap;

public class BlueToothScanService extends BaseScanService {

    private static final String TAG = "BlueToothScanService";

    private HashMap<String, BluetoothDevice> bluetoothDeviceHashMap;
    private Context mContext;

    private BluetoothScanBinder binder = new BluetoothScanBinder();

    private boolean isRunning;
    //是否需要打开蓝牙设备
    private boolean mRequestOpenBluetooth = true;
    private JABluetoothManager mBluetoothManager;
    private BluetoothScanResult mScanResult;
    private BluetoothScanReceiver mReceiver;
    private DeviceSetupInfo mSetupInfo;


    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        mObservable = new BlueTooScanObservable();
        bluetoothDeviceHashMap = new HashMap<>();

        if (mScanResult == null) {
            mScanResult = new BluetoothScanResult();
        }
        if (mBluetoothManager == null) {
            mBluetoothManager = JABluetoothManager.instance(getApplicationContext());
            mBluetoothManager.init(true);
            // Only in BLE mode does the manager deliver results to mScanResult; the broadcast
            // receiver below is registered in either mode.
            if (mBluetoothManager.isBLE()) {
                mBluetoothManager.setOnBluetoothChangedListener(mScanResult);
            }
        }
        if (mReceiver == null) {
            mReceiver = new BluetoothScanReceiver();
            mReceiver.setListener(mScanResult);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(mReceiver, filter);
        }
    }

    public void startScan(){
        if (isRunning) {
            return;
        }
        // While Bluetooth still needs opening and the adapter is off, observers get -4 and no scan
        // starts.
        if(mRequestOpenBluetooth && !mBluetoothManager.isEnabled()){
            mObservable.notifyChanged(-4);
            return;
        }
        if (mBluetoothManager == null) {
            return;
        }
        if (mContext == null){
            return;
        }
        // The manager's result drives both flags: success clears the open request and marks the
        // service running, while failure keeps it stopped, so the next call checks isEnabled
        // again.
        mRequestOpenBluetooth = !mBluetoothManager.startScan(mContext);
        isRunning = !mRequestOpenBluetooth;
    }

    public void stopScan(){
        if (mBluetoothManager == null) {
            return;
        }
        if (!isRunning) {
            return;
        }
        mBluetoothManager.stopScan();
        isRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any scan, then detaches the listener and unregisters the receiver that init set
        // up.
        stopScan();
        if (mBluetoothManager.isBLE()) {
            mBluetoothManager.setOnBluetoothChangedListener(null);
        }
        unregisterReceiver(mReceiver);
    }

    public HashMap<String, BluetoothDevice> getBluetoothDeviceHashMap() {
        return bluetoothDeviceHashMap;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * getService stores the caller's context, which startScan needs before it will scan.
     */
    public final class BluetoothScanBinder extends Binder {
        public BlueToothScanService getService(Context context) {
            mContext = context;
            return BlueToothScanService.this;
        }
    }

    public void setmSetupInfo(DeviceSetupInfo mSetupInfo) {
        this.mSetupInfo = mSetupInfo;
    }

    private class BluetoothScanResult extends JABluetoothReceiverAbs {

        @Override
        public void onScan(BluetoothDevice device) {
            String name = device.getName();
            JALog.i(TAG, "onScanFound: name = " + name + ", address = " + device.getAddress() + ", type = " + device.getType());
            //过滤地址为 00:00:00:00:00:00 的设备
            if(device.getAddress().equals("00:00:00:00:00:00")){
                return;
            }
            // In BLE mode, devices not reported as LE type are dropped.
            if (mBluetoothManager.isBLE() && device.getType() != BluetoothDevice.DEVICE_TYPE_LE){
                return;
            }
            // With setup info set, only classic devices whose name contains its device id are
            // reported, e.g. id "A1" matches name "cam-A1". The device address is copied into the
            // setup info, and every other device is dropped without the isEseeDevice check.
            if (mSetupInfo!=null) {
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC && name != null && name.contains(mSetupInfo.getDeviceId())) {
                    mSetupInfo.setDeviceAddress(device.getAddress());
                    mObservable.notifyChanged(mSetupInfo);
                }
                return;
            }
            // Without setup info, only devices that DeviceTool.isEseeDevice accepts by name reach
            // observers.
            if (DeviceTool.isEseeDevice(name)) {
                mObservable.notifyChanged(device);
            }
        }
    }

    private class BlueTooScanObservable extends IObservable{
        @Override
        public void notifyChanged(Object object) {
            setChanged();
            if (object instanceof DeviceSetupInfo){
                notifyObservers(object);
            }else if (object instanceof BluetoothDevice){
                // Devices are keyed by address, so a repeat find replaces its entry. Nothing here
                // removes entries, so observers get the whole map gathered so far.
                bluetoothDeviceHashMap.put(((BluetoothDevice) object).getAddress(),(BluetoothDevice) object);
                notifyObservers(bluetoothDeviceHashMap);
            }else{
                // Other values, such as the -4 status, are passed on unchanged.
                notifyObservers(object);
            }
        }
    }
}
