/*
 * Routes each line produced by OkHttp's HttpLoggingInterceptor to HttpLog at info level.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.util.HttpLog;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLoggerInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        HttpLog.i(message);
    }
}
