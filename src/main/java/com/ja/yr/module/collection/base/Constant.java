package com.ja.yr.module.collection.base;

/**
 * Addresses of the user-behaviour collection server. The base address is a setting (system
 * property yr.server).
 */
public class Constant {

    public static final String SERVER = System.getProperty("yr.server", "https://collect.example");

    public static final String SERVER_REGISTER = SERVER + "/collection/register";

    public static final String SERVER_LABEL = SERVER + "/collection/label";

    public static final String SERVER_REPORT = SERVER + "/collection/report";
}
