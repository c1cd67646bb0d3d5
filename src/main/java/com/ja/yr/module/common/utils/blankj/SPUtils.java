/*
 * Caches one wrapper per preferences name in a synchronized static map, each bound to the private
 * SharedPreferences of the Application passed to ModuleCommon.init. Writes use apply, so they
 * return before the data reaches disk.
 */
package com.ja.yr.module.common.utils.blankj;

import android.content.Context;
import android.content.SharedPreferences;

import com.ja.yr.module.common.ModuleCommon;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by table name (the module's copy of blankj's SPUtils).
 */
public final class SPUtils {

    private static final Map<String, SPUtils> sInstances = new HashMap<>();

    private final SharedPreferences mSp;

    /**
     * getApp() stays null until ModuleCommon.init has run, so the first getInstance for a name
     * must come after init.
     */
    private SPUtils(String name) {
        mSp = ModuleCommon.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils sp = sInstances.get(name);
        if (sp == null) {
            sp = new SPUtils(name);
            sInstances.put(name, sp);
        }
        return sp;
    }

    public String getString(String key, String defaultValue) {
        return mSp.getString(key, defaultValue);
    }

    public long getLong(String key) {
        // A missing key reads as -1 rather than 0.
        return mSp.getLong(key, -1L);
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }
}
