/*
 * Implements every listener callback as an empty method, so a caller can extend this class and
 * override only the events it needs instead of writing all six.
 */
package com.dalvafen.modulelist.listener;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * OnListChangedListener 的空实现, 按需重写
 */
public class ListChangedCallback implements OnListChangedListener {
    @Override
    public void onDeviceAdded(DeviceWrapper deviceWrapper) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceWrapper deviceWrapper) {
    }

    @Override
    public void onDeviceRemoved(DeviceWrapper deviceWrapper) {
    }

    @Override
    public void onRefreshCompleted(int code, boolean changed) {
    }

    @Override
    public void onCommandResult(int cmd) {
    }

    @Override
    public void onCameraCountChanged(DeviceWrapper deviceWrapper, int oldCount, int newCount) {
    }
}
