/*
 * Reads the current user's label JSON from the app's private SharedPreferences, under a fixed file
 * name and key, using the context from AppContext. It returns null when no context is available or
 * when the stored value is missing or empty.
 */
package com.ja.yr.module.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nordatra.base.utils.app.AppContext;

/**
 * 用户行为采集的入口；标签由UserBehaviorDbOperation存在SharedPreferences里
 */
public class DataCollection {
    private static final String TABLE_USER_INFO = "com.ja.yr.module.collection.db.sp.UserBehaviorDbOperationuserInfo";
    private static final String KEY_LABEL_INFO = "labelInfo";

    /**
     * @return 当前用户标签的JSON，没有时为null
     */
    public static String getLabel() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(TABLE_USER_INFO, Context.MODE_PRIVATE);
        String label = sp.getString(KEY_LABEL_INFO, null);
        return TextUtils.isEmpty(label) ? null : label;
    }
}
