package com.ja.yr.module.collection.base;

/**
 * Addresses of the user-behaviour collection server. The base address is a setting (system
 * property yr.server).
 */
public class Constant {

    // read at each call (like BaseAPI.getHost()), not frozen when the class first loads
    public static String server() {
        return System.getProperty("yr.server", "https://collect.example");
    }

    public static String serverRegister() {
        return server() + "/collection/register";
    }

    public static String serverLabel() {
        return server() + "/collection/label";
    }

    public static String serverReport() {
        return server() + "/collection/report";
    }
}
