/*
 * Wraps a demo device that has no server DeviceInfo, so the base class stores null info. Demo data
 * comes from each channel's camera property.
 */
package com.dalvafen.modulelist.pojo.wrapper;

import com.app.jagles.realDevice.DemoDevice;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.http.pojo.device.DemosInfo;

/**
 * 体验设备, 每个通道的 extra 为 DemosInfo
 */
public class DemoWrapper extends DeviceWrapper {
    public DemoWrapper(DemoDevice device) {
        super(device, null);
    }

    @Override
    public DemosInfo getDemoInfo(int channel) {
        MonitorCamera camera = mDevice.getCamera(channel);
        Object extra = camera != null ? camera.getProperty().getExtra() : null;
        // instanceof also rejects null, so a missing camera and an extra of another type both give
        // null, and getNickname then falls back to the UID.
        return extra instanceof DemosInfo ? (DemosInfo) extra : null;
    }

    @Override
    public String getNickname() {
        DemosInfo info = getDemoInfo(0);
        return info != null ? info.getDesc() : getUID();
    }

    @Override
    public boolean isDemo() {
        return true;
    }
}
