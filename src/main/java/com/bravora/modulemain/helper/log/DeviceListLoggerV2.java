/*
 * Adds firmware, error status, network type and device type to the device-list log record. The
 * setters only store these values. beforeGenContent copies them into the record's key-value
 * content after the inherited fields are generated, so a value set later appears only when
 * beforeGenContent runs again.
 */
package com.bravora.modulemain.helper.log;

import android.text.TextUtils;

public class DeviceListLoggerV2 extends DeviceListLogger implements DeviceListLogCollectorV2 {
    public static final int ERROR_NO_FLOW = 0;
    public static final int ERROR_PACKAGE_EXPIRED = 1;
    public static final int ERROR_LOCK_CARD = 2;
    public static final int ERROR_THIRD_CARD = 3;
    public static final int ERROR_DEVICE_OFFLINE = 4;
    public static final int ERROR_PWD_WRONG = 5;
    public static final int ERROR_CARD_INVALID = 6;
    public static final int ERROR_CARD_CAN_ACTIVATE = 7;
    public static final int ERROR_CARD_REPLACED = 8;
    public static final int ERROR_CARD_RESERVE = 9;
    public static final int ERROR_CARD_CAN_TESTING = 10;
    public static final int ERROR_CARD_LKV_AUTH_ERROR = 11;
    public static final String LOG_DEVICE_LIST = "DeviceListV2";
    protected static final String LOG_KEY_DEVICE_FIRMWARE = "DeviceFirmware";
    protected static final String LOG_KEY_ERROR_STATUS = "ErrorStatus";
    protected static final String LOG_KEY_NET_TYPE = "NetType";
    protected static final String LOG_KEY_DEVICE_TYPE = "DeviceType";

    private String mFirmwareVersion;
    /**
     * -1 means no error was recorded. beforeGenContent removes the ErrorStatus key in that case,
     * so the sentinel never mixes with the codes 0 to 11 above.
     */
    private int mErrorStatus = -1;
    private int mNetType = -1;
    private int mDeviceType = -1;

    public String getID() {
        // A DeviceID already stored in the content map wins over the inherited mId field. The cast
        // requires that anything stored under that key is a String.
        Object deviceId = get("DeviceID");
        return deviceId == null ? mId : (String) deviceId;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    protected void beforeGenContent() {
        // The parent's content is generated first, and the keys below are then added to the same
        // map.
        super.beforeGenContent();
            // Firmware is added only when non-empty.
            if (!TextUtils.isEmpty(mFirmwareVersion)) {
                put(LOG_KEY_DEVICE_FIRMWARE, mFirmwareVersion);
            }
            if (mErrorStatus == -1) {
                remove(LOG_KEY_ERROR_STATUS);
            } else {
                put(LOG_KEY_ERROR_STATUS, mErrorStatus);
            }
            // Unlike the error status, these two keys are always written, as -1 when their setters
            // were never called.
            put(LOG_KEY_NET_TYPE, mNetType);
            put(LOG_KEY_DEVICE_TYPE, mDeviceType);
    }

    @Override
    public void deviceFirmware(String firmware) {
        mFirmwareVersion = firmware;
    }

    @Override
    public void deviceType(int type) {
        mDeviceType = type;
    }

    @Override
    public void errorStatus(int status) {
        mErrorStatus = status;
    }

    @Override
    public String getSource() {
        return LOG_DEVICE_LIST;
    }

    @Override
    public void netType(int type) {
        mNetType = type;
    }
}
