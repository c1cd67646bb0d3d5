/*
 * Holds the HTTP module's context, preferring the application context so a shorter-lived context
 * passed to init is not kept.
 */
package com.dalvafen.http;

import android.content.Context;

import com.nordatra.base.utils.app.AppContext;

/**
 * http模块的全局Context
 */
public class ModuleHttp {
    private static Context sContext;

    public static void init(Context context) {
        // When getApplicationContext returns null, the given context is stored as is.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 未初始化时取 Application 设置的全局 Context
     */
    public static Context getContext() {
        return sContext != null ? sContext : AppContext.getContext();
    }
}
