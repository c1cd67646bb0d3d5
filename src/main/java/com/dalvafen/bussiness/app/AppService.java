/*
 * Holds the app-wide IApp set by the first initialize call with a non-null argument; getAPP
 * returns null until then.
 */
package com.dalvafen.bussiness.app;

public class AppService {
    private static IApp sIApp;

    public static IApp getAPP() {
        return  sIApp;
    }

    /**
     * 初始化操作，仅首次调用生效
     *
     * @param app 具体实现的IApp
     */
    public static void initialize(IApp app) {
        if (sIApp == null) {
            sIApp = app;
        }
    }
}
