/*
 * Keeps a per-uid local cache of device setting options as JSON text in a private
 * SharedPreferences file, reached through one shared instance. sync writes the options, getCache
 * parses them back and hasDbCache checks for an entry without parsing it. A separate in-memory set
 * marks the uids whose basic options were fully read during this run, so it starts empty every
 * time the process starts.
 */
package com.dalvafen.bussiness.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.helper.ApplicationHelper;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 设备设置页的选项缓存: 上次读到的设备选项按 uid 存本地, 下次进入设置页(或设备离线)时先用缓存显示
 */
public class DevSettingOptionsHelper {
    private static final String SP_NAME = "dev_setting_options";
    private static final DevSettingOptionsHelper INSTANCE = new DevSettingOptionsHelper();

    /**
     * 本次启动已完整读取过基础选项的设备
     */
    private final Set<String> mInitBasic = new HashSet<>();

    public static DevSettingOptionsHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasDbCache(String uid) {
        // An empty or null uid always reports no cache, without touching the preferences.
        return !TextUtils.isEmpty(uid) && prefs().contains(uid);
    }

    public JSONObject getCache(String uid) {
        // Yields null for an empty uid, a missing entry or text that fails to parse.
        String json = TextUtils.isEmpty(uid) ? null : prefs().getString(uid, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把读到的选项写入缓存, null 时不改
     */
    public void sync(String uid, JSONObject options) {
        if (TextUtils.isEmpty(uid) || options == null) {
            return;
        }
        // apply writes to disk in the background, but reads through prefs() see the new value at
        // once.
        prefs().edit().putString(uid, options.toString()).apply();
    }

    public synchronized boolean isInitBasic(String uid) {
        return mInitBasic.contains(uid);
    }

    public synchronized void setInitBasic(String uid) {
        mInitBasic.add(uid);
    }
}
