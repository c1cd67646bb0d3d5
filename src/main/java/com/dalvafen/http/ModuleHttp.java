package com.dalvafen.http;

import android.content.Context;

/**
 * http模块的全局Context，由OpenAPIManager.initialize设置
 */
public class ModuleHttp {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
