/*
 * Abstract contract for another add-flow log record that uses the same "last collector" pattern.
 * Each new instance registers itself in a static slot, restore() returns it, and after upload only
 * that same instance clears the slot. The slot is separate from AddDeviceLogCollector's, and
 * clean() here resets nothing else.
 */
package com.dalvafen.device.log.collector;

import com.dalvafen.http.log.CommonStsLog;

public abstract class AddLogCollector extends CommonStsLog {

    protected static AddLogCollector mLastCollector;

    public AddLogCollector() {
        mLastCollector = this;
    }

    public abstract int getType();

    public abstract void type(int type);

    public abstract void deviceType(int deviceType);

    public abstract void deviceId(String deviceId);

    public abstract void result(Object result);

    public abstract Object getResult();

    public abstract void setPWDInfo(Object pwdInfo);

    public abstract void setDevInfo(Object devInfo);

    public abstract void setConnectInfo(Object conn);

    public abstract void setWifiConfigInfo(Object wifiConfig);

    public abstract void setAPDuration(long duration);

    public abstract void uid(String uid);

    public abstract void firmware(String firmware);

    public abstract void corsee(String value);

    public abstract boolean isFromScan();

    public abstract void fromScan();

    @Override
    protected void afterUpload() {
        // A record that uploads after a newer one was constructed keeps the newer one restorable.
        if(equals(mLastCollector)) {
            mLastCollector = null;
        }
    }

    public static AddLogCollector restore() {
        return mLastCollector;
    }

    public static void clean() {
        mLastCollector = null;
    }
}
