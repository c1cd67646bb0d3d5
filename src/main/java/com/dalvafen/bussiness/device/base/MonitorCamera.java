/*
 * One channel of a MonitorDevice, holding that channel's connection status and its lazily built
 * PTZ and record-search helpers. The owning device attaches it on construction and changes its
 * status. Connection, options and connect key all go through the parent, so a camera must be
 * attached before those calls.
 */
package com.dalvafen.bussiness.device.base;

import com.dalvafen.bussiness.device.common.CamProperty;
import com.dalvafen.bussiness.device.event.DeviceRecordEvent;
import com.dalvafen.bussiness.device.event.base.CommonEvent;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.ptz.PTZ;

/**
 * 设备的一个通道
 */
public abstract class MonitorCamera {
    protected final CamProperty mProperty;
    private MonitorDevice mParent;
    /**
     * Starts idle. Written by connect on the calling thread and by result handling on the main
     * thread, so it is volatile to keep those writes visible to readers on other threads.
     */
    private volatile int mStatus = MonitorDevice.STATUS_IDLE;
    private PTZ mPTZ;
    private CommonEvent mEvent;

    protected MonitorCamera(CamProperty property) {
        mProperty = property;
    }

    void attach(MonitorDevice device) {
        mParent = device;
    }

    int getStatus() {
        return mStatus;
    }

    void setStatus(int status) {
        mStatus = status;
    }

    public CamProperty getProperty() {
        return mProperty;
    }

    public MonitorDevice getParentDevice() {
        return mParent;
    }

    public int getChannel() {
        return mProperty.channel;
    }

    public String getConnectKey() {
        return mParent.getConnectKey();
    }

    public Options getOptions() {
        return mParent.getOptions();
    }

    public PTZ getPTZ() {
        if (mPTZ == null) mPTZ = new PTZ(this);
        return mPTZ;
    }

    /**
     * 设备录像(TF 卡)检索
     */
    public CommonEvent getEvent() {
        // Built on first use with the devices' shared worker handler, then reused.
        if (mEvent == null) mEvent = new DeviceRecordEvent(this, MonitorDevice.worker());
        return mEvent;
    }

    public void connect() {
        // The parent looks up this camera's index. If it is not in the parent's list, the index is
        // -1 and the parent's connect does nothing.
        mParent.connect(mParent.indexOf(this));
    }

    public boolean isConnected() {
        return mStatus == MonitorDevice.STATUS_CONNECTED;
    }

    public boolean isConnecting() {
        return mStatus == MonitorDevice.STATUS_CONNECTING;
    }

    public boolean isOffline() {
        // Offline means connect failed, timed out or offline in the parent's terms. Idle or
        // auth-failed channels are not offline.
        return mParent.isOffline(mParent.indexOf(this));
    }
}
