/*
 * Holds one process-wide Context in a static field; getContext returns null until initialize runs.
 */
package com.dalvafen.modulelist;

import android.content.Context;

/**
 * 保存全局 Context
 */
public class ModuleList {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void initialize(Context context) {
        sContext = context;
    }

}
