/*
 * Keeps help-center data (device ownership, company switches, app services, mall info) as Gson
 * JSON strings keyed by a type prefix plus the lookup arguments. One process-wide instance holds
 * two Store views. memory() writes only to a shared in-memory map, and cache(context) writes to
 * that same map and also to a private SharedPreferences file. Reads check the shared map first and
 * fall back to the prefs file only in the disk-backed Store. A value put through cache() can
 * therefore be read back through memory(), but a value that exists only on disk is visible only
 * through cache().
 */
package com.dalvafen.modulelist.cache.helpcenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.http.pojo.helpcenter.CompanyMallInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮助中心信息缓存: memory() 只在内存, cache(context) 同时保存到本地
 */
public class HelpCenterInfoCache {
    private static final HelpCenterInfoCache sInstance = new HelpCenterInfoCache();
    /**
     * Memory-only Store; its map is the one in-memory layer for both Stores, and its monitor
     * guards every access to that map.
     */
    private final Store mMemory = new Store(null);
    private Store mCache;

    public static HelpCenterInfoCache getInstance() {
        return sInstance;
    }

    public Store memory() {
        return mMemory;
    }

    /**
     * Synchronized so two concurrent first calls cannot create two disk-backed Stores; later calls
     * return the same Store whatever context is passed.
     */
    public synchronized Store cache(Context context) {
        if (mCache == null) {
            mCache = new Store(context.getApplicationContext().getSharedPreferences("help_center_cache", Context.MODE_PRIVATE));
        }
        return mCache;
    }

    public class Store {
        private final SharedPreferences mSp;
        private final Gson mGson = new Gson();

        Store(SharedPreferences sp) {
            mSp = sp;
        }

        /**
         * Serializes once, stores the JSON in the shared memory map, and, only when this Store has
         * prefs, queues an asynchronous write with apply().
         */
        private void put(String key, Object value) {
            String json = mGson.toJson(value);
            synchronized (mMemory) {
                mMemory.mValues.put(key, json);
            }
            if (mSp != null) mSp.edit().putString(key, json).apply();
        }

        private final Map<String, String> mValues = new HashMap<>();

        /**
         * A memory hit wins; on a miss only the disk-backed Store reads prefs, and that hit is not
         * copied into memory. JSON is parsed on every call, so each caller gets a new object, and
         * null means neither layer has the key.
         */
        private <T> T get(String key, Type type) {
            String json;
            synchronized (mMemory) {
                json = mMemory.mValues.get(key);
            }
            if (json == null && mSp != null) json = mSp.getString(key, null);
            return json == null ? null : mGson.fromJson(json, type);
        }

        /**
         * 保存设备所属公司; eseeId 为空时保存全部设备的结果
         */
        public void setDeviceCompanyInfo(String eseeId, SupportCenterInfo info) {
            // A bean's own eseeid wins over the argument. With eseeId "A" and beans [null, "A",
            // "B"], the first two are stored under belong_A (the second overwrites the first) and
            // "B" is skipped; with eseeId null, the bean without an id is skipped and "A" and "B"
            // are stored.
            if (info == null || info.getDeviceBelongList() == null) return;
            for (SupportCenterInfo.DeviceBelongListBean bean : info.getDeviceBelongList()) {
                String id = bean.getEseeid() != null ? bean.getEseeid() : eseeId;
                if (id != null && (eseeId == null || eseeId.equals(id))) put("belong_" + id, bean);
            }
        }

        public SupportCenterInfo.DeviceBelongListBean getSingleDeviceCompanyInfo(String eseeId) {
            return get("belong_" + eseeId, SupportCenterInfo.DeviceBelongListBean.class);
        }

        public void setCompanyCustomSwitchInfo(String area, String key, CustomInfo info) {
            // Parts are joined with string concatenation, so a null area or key becomes the text
            // "null" in the key.
            put("switch_" + area + "_" + key, info);
        }

        public CustomInfo getCompanyCustomSwitchInfo(String area, String key) {
            return get("switch_" + area + "_" + key, CustomInfo.class);
        }

        public void saveAppServiceInfo(String area, String companyId, List<AppServiceInfo> list) {
            put("service_" + area + "_" + companyId, list);
        }

        public List<AppServiceInfo> getAppServiceInfo(String area, String companyId) {
            // A TypeToken is needed because the List element type is erased at runtime; a plain
            // List.class would give Gson no element type to build.
            return get("service_" + area + "_" + companyId, new TypeToken<List<AppServiceInfo>>() {
            }.getType());
        }

        public CompanyMallInfo getCompanyMallInfo(String area, String companyId) {
            return get("mall_" + area + "_" + companyId, CompanyMallInfo.class);
        }
    }
}
