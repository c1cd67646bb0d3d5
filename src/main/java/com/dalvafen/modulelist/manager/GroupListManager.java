/*
 * Keeps one shared registry of device groups, keyed by each group's UID, and every method locks on
 * the single instance. A put with an existing UID replaces the earlier group. Marking an unknown
 * UID does nothing.
 */
package com.dalvafen.modulelist.manager;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备组列表(多台设备组成的组), 以组的 UID 为键
 */
public class GroupListManager {
    private static final GroupListManager sDefault = new GroupListManager();
    private final Map<String, DeviceWrapper> mGroups = new HashMap<>();

    public static GroupListManager getDefault() {
        return sDefault;
    }

    public synchronized void put(DeviceWrapper group) {
        mGroups.put(group.getUID(), group);
    }

    public synchronized DeviceWrapper findGroup(String uid) {
        return mGroups.get(uid);
    }

    /**
     * 组中的设备被删除时, 标记该组正在移除
     */
    public synchronized void markDeleteWrapper(String uid) {
        DeviceWrapper group = mGroups.get(uid);
        if (group != null) group.setRemoving(true);
    }
}
