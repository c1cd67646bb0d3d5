/*
 * Caches device models in private SharedPreferences, keyed by device ID, through one shared
 * instance.
 */
package com.dalvafen.device.cloud.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 设备型号缓存: 连接设备得到的型号按设备记录, 供云服务入口查询时使用
 */
public class ModelUploadHelper {

    private static ModelUploadHelper sInstance;

    private final SharedPreferences mPreferences;

    private ModelUploadHelper(Context context) {
        mPreferences = context.getSharedPreferences("device_model_cache", Context.MODE_PRIVATE);
    }

    /**
     * Holds the application context, so the instance does not keep an activity alive.
     */
    public static synchronized ModelUploadHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ModelUploadHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public void uploadDeviceModel(String eseeId, String model) {
        // Empty IDs or models are ignored rather than stored.
        if (TextUtils.isEmpty(eseeId) || TextUtils.isEmpty(model)) {
            return;
        }
        mPreferences.edit().putString(eseeId, model).apply();
    }

    /**
     * Null for an empty ID or a device with no saved model.
     */
    public String getModelFromCache(String eseeId) {
        return TextUtils.isEmpty(eseeId) ? null : mPreferences.getString(eseeId, null);
    }

    public void release() {
        // Locks the class, the same lock the static synchronized getInstance holds, so clearing
        // cannot interleave with creation; saved models stay in preferences.
        synchronized (ModelUploadHelper.class) {
            sInstance = null;
        }
    }
}
