/*
 * Wraps a private SharedPreferences file named from the device UID, so each device's cloud
 * business values are stored apart. Writes use apply, so the disk write finishes asynchronously.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.modulelist.ModuleList;

/**
 * 设备云业务的本地缓存(横幅类型、营销开关等), 按设备保存
 */
public class CloudSPHelper {
    private final SharedPreferences mSp;

    public CloudSPHelper(String uid) {
        mSp = ModuleList.getContext().getSharedPreferences("cloud_biz_" + uid, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // Returns null when the key was never stored.
        return mSp.getString(key, null);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
