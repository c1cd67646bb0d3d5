/*
 * Keeps one shared map from device UID to a list of cloud service records. Every put, read and
 * clear takes the class lock, so calls from different threads run one at a time.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.http.pojo.cloud.LvCloudServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号下设备的云服务缓存(按设备 UID)
 */
public class LvCloudHelper {
    private static final Map<String, List<LvCloudServiceInfo>> sServices = new HashMap<>();

    public static synchronized void putServices(String uid, List<LvCloudServiceInfo> services) {
        // A copy of the caller's list is stored, so later edits to that list don't reach the
        // cache. A null list is stored as an empty list.
        sServices.put(uid, services == null ? new ArrayList<>() : new ArrayList<>(services));
    }

    public static synchronized List<LvCloudServiceInfo> getServices(String uid) {
        List<LvCloudServiceInfo> list = sServices.get(uid);
        // Hands back a copy, or an empty list for an unknown UID, so callers never get null and
        // never touch the cached list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static synchronized void clearServicesAndGoods() {
        sServices.clear();
    }
}
