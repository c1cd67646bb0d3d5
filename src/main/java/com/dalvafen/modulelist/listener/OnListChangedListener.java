/*
 * Receives device list events: per-device add, info change and removal, refresh completion,
 * command results, and camera count changes.
 */
package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 设备列表变化监听
 */
public interface OnListChangedListener {
    void onDeviceAdded(DeviceWrapper deviceWrapper);

    void onDeviceInfoChanged(DeviceWrapper deviceWrapper);

    void onDeviceRemoved(DeviceWrapper deviceWrapper);

    /**
     * @param code 刷新来源/结果码, 0成功
     */
    void onRefreshCompleted(int code, boolean changed);

    void onCommandResult(int cmd);

    /**
     * Carries the previous and new camera counts for the given device.
     */
    void onCameraCountChanged(DeviceWrapper deviceWrapper, int oldCount, int newCount);
}
