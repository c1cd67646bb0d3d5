/*
 * Defines the shared base for Bluetooth device controllers. The constructor looks up the system
 * BluetoothManager and its adapter, which the concrete methods here then read. Subclasses supply
 * scanning, connecting, state queries and data writes. Address-specific connection checks combine
 * the subclass's connection state with the stored MAC address. A listener can be registered here
 * for subclasses to notify.
 */
package com.dalvafen.device.receiver.bluetooth.controller;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.dalvafen.device.receiver.bluetooth.OnBluetoothChangedListener;

public abstract class BaseBluetoothController {
    /**
     * 请求打开蓝牙的请求码
     */
    public static final int REQUEST_ENABLE_BT = 1234;

    protected Context mContext;

    protected BluetoothManager mBluetoothManager;

    protected BluetoothAdapter mBluetoothAdapter;

    protected OnBluetoothChangedListener mOnBluetoothChangedListener;

    /*当前连接蓝牙设备所在MAC地址*/
    protected String mAddress;

    /**
     * init runs inside this constructor, so the manager and adapter are set before any subclass
     * constructor body runs.
     */
    public BaseBluetoothController(Context context){
        mContext = context;
        init();
    }

    /**
     * 控制器初始化
     */
    private void init(){
        if(null == mBluetoothManager){
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        }

        if (null == mBluetoothAdapter) {
            // The adapter may stay null, which is why isEnabled checks for null before calling the
            // adapter.
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
    }

    /**
     * 打开蓝牙
     * @return true：已经尝试打开蓝牙，但需要等待用户确认
     */
    public boolean openBluetooth(Context context){
        if(!isEnabled()){
            // The context must be an Activity because of the cast below; the user's answer comes
            // back through onActivityResult with REQUEST_ENABLE_BT.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) context).startActivityForResult(intent, REQUEST_ENABLE_BT);
            return true;
        }
        // Bluetooth is already on, so no request is made and false means nothing is pending.
        return false;
    }

    /**
     * 获取当前蓝牙是否打开
     * @return true：已打开
     */
    public boolean isEnabled(){
        return null != mBluetoothAdapter && mBluetoothAdapter.isEnabled();
    }

    /**
     * @param address 设备的MAC地址
     * @return true：当前活跃的连接指向该设备的MAC地址
     */
    public boolean isConnected(String address){
        // True only if the subclass reports a connection and mAddress equals the argument; a null
        // mAddress or a null argument gives false.
        return isConnected() && null != mAddress && mAddress.equals(address);
    }

    /**
     * 连接设备
     * @param address 设备MAC地址
     * @return true：能够进行连接
     */
    public abstract boolean connect(String address);

    /**
     * @return true：当前已经连接设备
     */
    public abstract boolean isConnected();

    /**
     * @return 是否有正在扫描
     */
    public abstract boolean isScanning();

    /**
     * 连接控制是否完成了设备发现，默认返回false
     */
    public boolean hasServiceFound(){
        // Subclasses that track discovered services override this; others always report false.
        return false;
    }

    /**
     * 开始扫描设备
     */
    public abstract void startScan();

    /**
     * 停止扫描设备
     */
    public abstract void stopScan();

    public abstract boolean isInit();

    /**
     * 断开连接
     */
    public abstract void disconnect();

    /**
     * 写入数据
     * @param content 需要写的数据
     */
    public abstract boolean writeData(byte[] content);

    /**
     * @return true：如果是BLE不用于BR_EDR
     */
    public abstract boolean isBLE();

    /**
     * 写入数据
     * @param content 数据
     */
    public abstract boolean writeData(byte[] content, int rssi);

    /* -------------------------------------------------- Public Access -------------------------------------------------- */
    public void setOnBluetoothChangedListener(OnBluetoothChangedListener OnBluetoothChangedListener) {
        // Only stored here; subclasses read mOnBluetoothChangedListener to deliver events.
        mOnBluetoothChangedListener = OnBluetoothChangedListener;
    }

    public OnBluetoothChangedListener getOnBluetoothChangedListener(){
        return mOnBluetoothChangedListener;
    }

}
