package com.bravora.commonutils.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's Gson (HTML characters kept as they are).
 */
public class JAGson {

    private static final Gson sGson = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getInstance() {
        return sGson;
    }
}
