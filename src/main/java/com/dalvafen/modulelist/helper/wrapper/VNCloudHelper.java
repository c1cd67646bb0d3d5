/*
 * Keeps one shared map from device UID to a list of cloud service records. Every put, read and
 * clear is serialized on the class lock.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.http.pojo.cloud.VNCloudServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号下设备的云服务缓存(按设备 UID)
 */
public class VNCloudHelper {
    private static final Map<String, List<VNCloudServiceInfo>> sServices = new HashMap<>();

    public static synchronized void putServices(String uid, List<VNCloudServiceInfo> services) {
        // Stores a copy of the caller's list, or an empty list for null.
        sServices.put(uid, services == null ? new ArrayList<>() : new ArrayList<>(services));
    }

    public static synchronized List<VNCloudServiceInfo> getServices(String uid) {
        List<VNCloudServiceInfo> list = sServices.get(uid);
        // Hands back a copy, or an empty list for an unknown UID, never null.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static synchronized void clearServicesAndGoods() {
        sServices.clear();
    }
}
