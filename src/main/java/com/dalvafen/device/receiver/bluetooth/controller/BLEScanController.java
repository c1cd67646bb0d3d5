/*
 * Process-wide singleton that runs a BLE scan and turns each advertisement into a ScanInfo for one
 * registered callback. ScanInfo.from keeps only devices whose advertised name parses as an
 * extended code or looks like a device ID, then reads the leading manufacturer-data bytes.
 * startScan replaces the callback even while a scan runs. Failures reach scanFailed as -1 when no
 * scanner is available, -2 on a SecurityException, or the system error code otherwise. release
 * stops the scan and drops the callback. SerializableScanInfo holds the same values without the
 * BluetoothDevice, so they can travel in an Intent.
 */
package com.dalvafen.device.receiver.bluetooth.controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dalvafen.device.pojo.CodeExtra;

import java.io.Serializable;
import java.util.Objects;

/**
 * 扫描附近广播扩展设备码的低功耗蓝牙设备。
 * 广播名为扩展设备码（见 CodeExtra）或带 '*' 掩码的设备 ID；厂商数据的前三个字节依次为
 * 摇一摇 seq、UUID 附加数据（9 无 SIM 卡，10 无信号，11 异常）与 4G 信号值。
 */
@SuppressLint("MissingPermission")
public class BLEScanController {

    /**
     * Built once from the first caller's context; later getInstance calls ignore their argument.
     */
    private static BLEScanController sInstance;

    /**
     * Null when the system has no Bluetooth service; getScanner then returns null and startScan
     * reports -1.
     */
    private final BluetoothAdapter mAdapter;
    private OnScanCallback mCallback;
    /**
     * True only between a successful startScan and stopScan or a failure callback.
     */
    private boolean mScanning;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Advertisements that from rejects come back null and are dropped silently.
            ScanInfo info = ScanInfo.from(result);
            // release may clear mCallback while results are still arriving; the check drops those
            // results.
            if (info != null && mCallback != null) {
                mCallback.scanResult(info);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clearing the flag lets a later startScan try again instead of returning early.
            mScanning = false;
            if (mCallback != null) {
                mCallback.scanFailed(errorCode);
            }
        }
    };

    private BLEScanController(Context context) {
        // The application context keeps the static singleton from holding an Activity.
        BluetoothManager manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * synchronized so two concurrent first calls cannot create two instances.
     */
    public static synchronized BLEScanController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BLEScanController(context);
        }
        return sInstance;
    }

    private BluetoothLeScanner getScanner() {
        // Returns null when Bluetooth is off, so start and stop treat a disabled adapter like a
        // missing one.
        return mAdapter == null || !mAdapter.isEnabled() ? null : mAdapter.getBluetoothLeScanner();
    }

    public void startScan(OnScanCallback callback) {
        // Assigned before the running check, so a second caller takes over the result stream of a
        // scan already in progress.
        mCallback = callback;
        if (mScanning) {
            return;
        }
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null) {
            if (callback != null) {
                // -1 means no adapter, or Bluetooth is turned off.
                callback.scanFailed(-1);
            }
            return;
        }
        try {
            scanner.startScan(mScanCallback);
            // Set only after startScan returns normally; a SecurityException leaves the flag
            // false.
            mScanning = true;
        } catch (SecurityException e) {
            if (callback != null) {
                // -2 means the platform denied the scan with a SecurityException.
                callback.scanFailed(-2);
            }
        }
    }

    public void stopScan() {
        BluetoothLeScanner scanner = getScanner();
        // If Bluetooth was turned off, the scanner is null and stopScan is skipped, but the flag
        // is still cleared below.
        if (scanner != null && mScanning) {
            try {
                scanner.stopScan(mScanCallback);
            } catch (SecurityException ignored) {
            }
        }
        mScanning = false;
    }

    public boolean isScanning() {
        return mScanning;
    }

    public void release() {
        stopScan();
        // The singleton outlives its users, so dropping the callback stops it keeping the caller's
        // object alive.
        mCallback = null;
    }

    public interface OnScanCallback {
        void scanResult(ScanInfo info);

        void scanFailed(int errCode);
    }

    public static class ScanInfo {
        private String deviceName;
        private BluetoothDevice device;
        private String deviceId;
        private int rssi;
        private int deviceType;
        /**
         * -1 when the manufacturer data has no first byte; a read value is 0 to 255 after the
         * unsigned mask.
         */
        private int seq = -1;
        /**
         * from never sets this; callers store a value later.
         */
        private int kitDevGoToAddTypePage = -1;
        private int uuidExtraData;
        /**
         * -1 unless a third manufacturer byte exists. That byte is read signed, so the range is
         * -128 to 127.
         */
        private int lteSignal = -1;
        /**
         * Product image and name, loading and waitingResult are left for callers to fill in after
         * the scan.
         */
        private String devProductImg;
        private String devProductName;
        private boolean loading;
        private boolean waitingResult;

        static ScanInfo from(ScanResult result) {
            ScanRecord record = result.getScanRecord();
            // The advertised name wins; the device's cached name is the fallback, and a
            // SecurityException there leaves name null.
            String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : null;
            if (name == null) {
                try {
                    name = result.getDevice().getName();
                } catch (SecurityException ignored) {
                }
            }
            // A null or empty name rejects the result.
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            ScanInfo info = new ScanInfo();
            // When CodeExtra.build accepts the name, it supplies both the ID and the device type.
            CodeExtra extra = CodeExtra.build(name);
            if (extra != null) {
                info.deviceId = extra.getEseeId();
                info.deviceType = extra.getDeviceType();
            } else if (name.matches("[0-9*]{6,12}")) {
                info.deviceId = name;
            } else {
                return null;
            }
            info.deviceName = name;
            info.device = result.getDevice();
            info.rssi = result.getRssi();
            SparseArray<byte[]> data = record == null ? null : record.getManufacturerSpecificData();
            // Only the first manufacturer entry in the SparseArray is read, whatever its company
            // ID.
            if (data != null && data.size() > 0 && data.valueAt(0) != null) {
                byte[] bytes = data.valueAt(0);
                // & 0xFF reads the byte unsigned, so byte -1 becomes 255. Absent bytes keep their
                // defaults: seq -1, uuidExtraData 0, lteSignal -1.
                if (bytes.length > 0) info.seq = bytes[0] & 0xFF;
                if (bytes.length > 1) info.uuidExtraData = bytes[1] & 0xFF;
                // No mask here, so the signal value keeps its sign.
                if (bytes.length > 2) info.lteSignal = bytes[2];
            }
            return info;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getRssi() {
            return rssi;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getSeq() {
            return seq;
        }

        public int getKitDevGoToAddTypePage() {
            return kitDevGoToAddTypePage;
        }

        public void setKitDevGoToAddTypePage(int kitDevGoToAddTypePage) {
            this.kitDevGoToAddTypePage = kitDevGoToAddTypePage;
        }

        public int getUUIDExtraData() {
            return uuidExtraData;
        }

        public int getLteSignal() {
            return lteSignal;
        }

        public String getDevProductImg() {
            return devProductImg;
        }

        public void setDevProductImg(String devProductImg) {
            this.devProductImg = devProductImg;
        }

        public String getDevProductName() {
            return devProductName;
        }

        public void setDevProductName(String devProductName) {
            this.devProductName = devProductName;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isWaitingResult() {
            return waitingResult;
        }

        public void setWaitingResult(boolean waitingResult) {
            this.waitingResult = waitingResult;
        }

        /**
         * 同一设备 ID 视为同一设备，列表按此查找与去重
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ScanInfo && Objects.equals(deviceId, ((ScanInfo) o).deviceId);
        }

        @Override
        public int hashCode() {
            // Hashes only the ID, matching equals, so changes in RSSI or seq do not move an entry
            // in a hashed set.
            return Objects.hashCode(deviceId);
        }
    }

    /**
     * 可放入 Intent 的扫描结果副本
     */
    public static class SerializableScanInfo implements Serializable {
        private String deviceName;
        private String deviceId;
        private int rssi;
        private int deviceType;
        /**
         * Defaults match ScanInfo, so an instance whose setters were not called reads like a scan
         * without manufacturer data.
         */
        private int seq = -1;
        private int kitDevGoToAddTypePage = -1;
        private int uuidExtraData;
        private int lteSignal = -1;
        private String devProductImg;
        private String devProductName;
        private boolean loading;
        private boolean waitingResult;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getRssi() {
            return rssi;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getKitDevGoToAddTypePage() {
            return kitDevGoToAddTypePage;
        }

        public void setKitDevGoToAddTypePage(int kitDevGoToAddTypePage) {
            this.kitDevGoToAddTypePage = kitDevGoToAddTypePage;
        }

        public int getUUIDExtraData() {
            return uuidExtraData;
        }

        public void setUUIDExtraData(int uuidExtraData) {
            this.uuidExtraData = uuidExtraData;
        }

        public int getLteSignal() {
            return lteSignal;
        }

        public void setLteSignal(int lteSignal) {
            this.lteSignal = lteSignal;
        }

        public String getDevProductImg() {
            return devProductImg;
        }

        public void setDevProductImg(String devProductImg) {
            this.devProductImg = devProductImg;
        }

        public String getDevProductName() {
            return devProductName;
        }

        public void setDevProductName(String devProductName) {
            this.devProductName = devProductName;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isWaitingResult() {
            return waitingResult;
        }

        public void setWaitingResult(boolean waitingResult) {
            this.waitingResult = waitingResult;
        }
    }
}
