/*
 * Abstract list row that wraps a MonitorDevice. The constructor stores this wrapper in the
 * device's extra slot and keeps the device, so the two refer to each other. Subclasses supply the
 * channel count and may override the lookups for group, info, demo data and pre-connect state,
 * which return null in this base class.
 */
package com.dalvafen.modulelist.pojo.wrapper;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.DemosInfo;
import com.dalvafen.http.pojo.device.DeviceGroupInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;

public abstract class BaseDevWrapper extends ListItemInfo {

    protected static final int STATE_UNKNOWN = -1;
    protected static final int STATE_OFFLINE = 0;
    protected static final int STATE_ONLINE = 1;

    private int mIndex;

    protected final MonitorDevice mDevice;

    public BaseDevWrapper(MonitorDevice device) {
        // Dereferences device first, so a null argument throws NullPointerException before any
        // field is set.
        device.setExtra(this);
        mDevice = device;
    }

    public abstract int getChannelCount();

    public CameraInfo getCameraInfo(int channel) {
        try {
            // A null anywhere along the chain, such as no camera for the channel or no property,
            // is caught and returned as null; an extra that is not a CameraInfo still throws
            // ClassCastException.
            return (CameraInfo) mDevice.getCamera(channel).getProperty().getExtra();
        } catch (NullPointerException e) {
            return null;
        }
    }

    public DemosInfo getDemoInfo(int channel) {
        return null;
    }

    public final MonitorDevice getDevice() {
        return mDevice;
    }

    public DeviceGroupInfo getGroupInfo() {
        return null;
    }

    public final int getIndex() {
        return mIndex;
    }

    public DeviceInfo getInfo() {
        return null;
    }


    /**
     * Returns a boxed Boolean, so the base value null is distinct from both true and false for
     * callers.
     */
    public Boolean isPreConnect() {
        return null;
    }

    public final void setIndex(int index) {
        mIndex = index;
    }
}
