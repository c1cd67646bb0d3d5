/*
 * Holds per-connect-key attempt counts and one status callback, shared by all devices through
 * MonitorDevice. Devices count an attempt before connecting and report each status change through
 * dispatchStatus.
 */
package com.dalvafen.bussiness.device.base;

import com.dalvafen.bussiness.listener.CommandResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 连接器: 记录每个设备的连接次数, 并把连接状态交给状态回调
 */
public class Connector {
    private final Map<String, Integer> mConnectCounts = new HashMap<>();
    private CommandResultListener mStatusCallback;

    public void setConnectStatusCallback(CommandResultListener callback) {
        mStatusCallback = callback;
    }

    public synchronized int getConnectCount(String connectKey) {
        Integer count = mConnectCounts.get(connectKey);
        return count == null ? 0 : count;
    }

    synchronized void countConnect(String connectKey) {
        // A key seen for the first time counts from 0, so its first attempt stores 1. The nested
        // call takes the same reentrant lock.
        mConnectCounts.put(connectKey, getConnectCount(connectKey) + 1);
    }

    boolean dispatchStatus(String connectKey, int status, int channel) {
        // Read once into a local, so a concurrent setConnectStatusCallback cannot change the
        // callback between the null check and the call. Gives false when no callback is set.
        CommandResultListener callback = mStatusCallback;
        return callback != null && callback.handleConnectStatus(connectKey, status, channel);
    }
}
