package com.app.jagles.realDevice;

import com.dalvafen.bussiness.device.base.MonitorDeviceBuilder;

/**
 * 体验设备, 以分享的 P2P 号或 DDNS 地址连接, 无密码
 */
public class DemoDevice extends JADevice {
    public DemoDevice(MonitorDeviceBuilder builder) {
        super(builder);
    }

    @Override
    protected String getPassword() {
        return "";
    }
}
