/*
 * Looks up a device's product record from the server by device ID and keeps it in a process-wide
 * map for one hour, so repeat calls in that window answer from memory without a request.
 * getProductInfo fills the map. isKitIPC only reads it and never sends a request, so it returns
 * false until a lookup for that ID has succeeded. Entries expire lazily: getCache drops a stale
 * entry when it is read. Every read and write of the map is synchronized on the map itself.
 */
package com.dalvafen.device.helper;

import android.text.TextUtils;

import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DeviceProductCacheInfo;
import com.dalvafen.http.pojo.device.DeviceProductInfoList;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 向服务器查询设备的产品信息（名称、图片、分类），按设备 ID 缓存一小时。
 * scene：1 附近蓝牙设备，2 上电页，3 扫码
 */
public class AddIotPfDevProductHelper {

    /**
     * 60 x 60 x 1000 = 3,600,000 ms, one hour.
     */
    private static final long CACHE_TIME_MS = 60 * 60 * 1000L;

    /**
     * Keyed by device ID. It is never cleared as a whole; entries leave only when getCache finds
     * them expired.
     */
    private static final Map<String, DeviceProductCacheInfo> sCache = new HashMap<>();

    /**
     * 云端模式下有设备 ID 时才查询并显示产品信息
     */
    public static boolean shouldShowProductDeviceInfo(String eseeId) {
        return !TextUtils.isEmpty(eseeId) && !OpenAPIManager.getInstance().isLocalMode();
    }

    public static void getProductInfo(String eseeId, int scene, CommonCallBack<DeviceProductCacheInfo> callBack) {
        // A cache hit calls back before this method returns. A miss answers through the HTTP
        // observer instead. callBack is used on every path, so it must not be null.
        DeviceProductCacheInfo cache = getCache(eseeId);
        if (cache != null) {
            callBack.onSuccess(cache);
            return;
        }
        EseeDeviceApi.getIotPfDevProductInfo(UserCache.getInstance().getAccessToken(), eseeId, scene,
                new IHttpObserver<DeviceProductInfoList>() {
                    @Override
                    public void onHttpSuccess(String taskId, DeviceProductInfoList data) {
                        DeviceProductInfoList.DeviceInfo info = null;
                        // Entries with null product info are never picked. Otherwise the first
                        // usable entry is kept, and any entry whose ID equals eseeId replaces it.
                        // For [A, B], where only B matches, the result is B. For [A, C], where
                        // neither matches, the result is A. If several entries match, the last one
                        // wins.
                        if (data != null && data.getList() != null) {
                            for (DeviceProductInfoList.DeviceInfo item : data.getList()) {
                                if (item != null && item.getProduct_info() != null
                                        && (info == null || eseeId.equals(item.getEseeid()))) {
                                    info = item;
                                }
                            }
                        }
                        if (info == null) {
                            // -1 is a local code meaning no usable entry, not a server status.
                            callBack.onError(-1, "no product info");
                            return;
                        }
                        DeviceProductCacheInfo cacheInfo = new DeviceProductCacheInfo();
                        cacheInfo.setDeviceInfo(info);
                        // This timestamp starts the hour that getCache measures.
                        cacheInfo.setCacheTime(System.currentTimeMillis());
                        synchronized (sCache) {
                            sCache.put(eseeId, cacheInfo);
                        }
                        callBack.onSuccess(cacheInfo);
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        // A null HttpError gives a null message.
                        callBack.onError(code, error == null ? null : error.getMessage());
                    }
                });
    }

    /**
     * 产品分类为无线套装摄像机（分类名含 kit 或 套装）
     */
    public static boolean isKitIPC(String eseeId) {
        DeviceProductCacheInfo cache = getCache(eseeId);
        if (cache == null || cache.getDeviceInfo() == null || cache.getDeviceInfo().getProduct_info() == null) {
            return false;
        }
        DeviceProductInfoList.ProductInfo info = cache.getDeviceInfo().getProduct_info();
        // The two names are joined with "|" and lowercased, so a match in either name counts. For
        // example, "Camera" and "Wireless KIT" give "camera|wireless kit", which contains "kit". A
        // null name becomes the text "null", which matches neither keyword.
        String category = (info.getLarge_category_name() + "|" + info.getSmall_category_name()).toLowerCase(Locale.ROOT);
        return category.contains("kit") || category.contains("套装");
    }

    private static DeviceProductCacheInfo getCache(String eseeId) {
        // A null ID returns early and never touches the map.
        if (eseeId == null) {
            return null;
        }
        synchronized (sCache) {
            DeviceProductCacheInfo cache = sCache.get(eseeId);
            // The comparison is strict. An entry read exactly one hour after it was cached is
            // still served; at 3,600,001 ms it is removed and null is returned.
            if (cache != null && System.currentTimeMillis() - cache.getCacheTime() > CACHE_TIME_MS) {
                sCache.remove(eseeId);
                cache = null;
            }
            return cache;
        }
    }
}
