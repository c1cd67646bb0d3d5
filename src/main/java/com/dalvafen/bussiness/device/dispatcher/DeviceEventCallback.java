/*
 * Base listener for device events: subclasses override the connection handler, and the returned
 * mask chooses which events are delivered, by default only the connection bit.
 */
package com.dalvafen.bussiness.device.dispatcher;

import com.dalvafen.bussiness.device.base.MonitorDevice;

/**
 * 设备事件回调, onRegisterParamGet 返回关注的事件掩码
 */
public abstract class DeviceEventCallback {
    public static final int EVENT_CONNECTION = 1;

    public int onRegisterParamGet() {
        return EVENT_CONNECTION;
    }

    /**
     * @param status 6连接成功; 2,3,9,11失败/离线; 10密码错误
     */
    public void onConnectChanged(MonitorDevice device, int status, int channel) {
    }
}
