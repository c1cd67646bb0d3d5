/*
 * Holds one process-wide application Context set by init; until init runs, getContext returns null
 * and getString throws NullPointerException.
 */
package com.nordatra.base.utils.app;

import android.content.Context;

/**
 * 全局Application Context，由Application启动时设置
 */
public class AppContext {
    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context, not the one passed in, so an Activity handed to init is
        // not kept.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}
