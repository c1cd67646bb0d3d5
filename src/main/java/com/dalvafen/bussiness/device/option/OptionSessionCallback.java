/*
 * Receives a session's final result with its request code and, optionally, connection status
 * changes while the session waits.
 */
package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.base.MonitorDevice;

public interface OptionSessionCallback {
    /**
     * @param resultCode 0成功
     */
    void onSessionListener(MonitorDevice device, int resultCode, int errorCode, int requestCode);

    /**
     * 会话等待设备连接期间的连接状态
     */
    default void onConnectStatusChange(MonitorDevice device, int channel, int status) {
    }
}
