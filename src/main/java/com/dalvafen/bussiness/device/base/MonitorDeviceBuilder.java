/*
 * Collects one device property and an ordered list of cameras through chained calls that each
 * return the same builder. Cameras keep the order in which they were added, and duplicates are
 * kept; the fields are package-visible for whatever reads them.
 */
package com.dalvafen.bussiness.device.base;

import com.dalvafen.bussiness.device.common.DevProperty;

import java.util.ArrayList;
import java.util.List;

public class MonitorDeviceBuilder {
    DevProperty mProperty;
    final List<MonitorCamera> mCameras = new ArrayList<>();

    public MonitorDeviceBuilder setProperty(DevProperty property) {
        mProperty = property;
        return this;
    }

    public MonitorDeviceBuilder add(MonitorCamera camera) {
        mCameras.add(camera);
        return this;
    }

    public MonitorDeviceBuilder add(List<MonitorCamera> cameras) {
        mCameras.addAll(cameras);
        return this;
    }
}
