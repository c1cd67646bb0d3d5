/*
 * Counts ad interactions per key in a private SharedPreferences file through one shared instance.
 */
package com.dalvafen.http.label;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.base.utils.app.AppContext;

/**
 * Local counts of the ad interactions that feed the YR user labels.
 */
public class YrLabelCache {

    private static final String SP_NAME = "yr_label_cache";

    private static final YrLabelCache sInstance = new YrLabelCache();

    public static YrLabelCache getInstance() {
        return sInstance;
    }

    private void increase(String key) {
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key counts as 0, so the first call stores 1. apply() writes to disk
        // asynchronously.
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }

    public void RecordNativeAdClosed() {
        increase("native_ad_closed");
    }

    public void RecordAdComplaint() {
        increase("ad_complaint");
    }
}
