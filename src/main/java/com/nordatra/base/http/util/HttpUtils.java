/*
 * Makes random UUID task ids and checks that a URL is non-null and parses as an OkHttp HttpUrl.
 */
package com.nordatra.base.http.util;

import java.util.UUID;

import okhttp3.HttpUrl;

public class HttpUtils {

    public static String createTaskId() {
        return UUID.randomUUID().toString();
    }

    public static boolean isValidUrl(String url) {
        return url != null && HttpUrl.parse(url) != null;
    }
}
