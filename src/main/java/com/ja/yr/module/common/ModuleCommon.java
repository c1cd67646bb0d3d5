package com.ja.yr.module.common;

import android.app.Application;

/**
 * The application of the collection module, set once at start.
 */
public class ModuleCommon {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
