/*
 * Caches, per device UID, the idle cloud services that could be transferred. refreshDevice loads
 * the device's services asynchronously and stores a snapshot of its idle ones, and getTransferable
 * returns a copy of that snapshot.
 */
package com.dalvafen.modulelist.helper;

import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.modulelist.helper.wrapper.CloudHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可转移到 4G 设备的闲置云服务, 按设备刷新
 */
public class CloudTransferHelper {
    private static final CloudTransferHelper sInstance = new CloudTransferHelper();
    private final Map<String, List<CloudServiceInfo>> mTransferable = new HashMap<>();

    public static CloudTransferHelper getInstance() {
        return sInstance;
    }

    public void refreshDevice(DeviceWrapper wrapper) {
        // The callback may run after this method returns; on any code other than CODE_OK the
        // previous snapshot for the device is kept.
        wrapper.getCloud().loadServices((code, list, e) -> {
            if (code != CloudHelper.CODE_OK) return;
            synchronized (this) {
                // Stored as a copy so later changes to the helper's own list do not change the
                // cache.
                mTransferable.put(wrapper.getUID(), new ArrayList<>(wrapper.getCloud().getIdleServices()));
            }
        });
    }

    public synchronized List<CloudServiceInfo> getTransferable(String uid) {
        List<CloudServiceInfo> list = mTransferable.get(uid);
        // An unknown UID yields an empty list, never null, and callers always receive a copy they
        // may modify.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
