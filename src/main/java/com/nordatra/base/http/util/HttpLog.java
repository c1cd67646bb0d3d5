/*
 * Wraps android.util.Log behind one static switch that is on by default; when it is off, every
 * logging call is dropped. i and fail use the fixed tag HttpLog, while e takes the caller's tag.
 */
package com.nordatra.base.http.util;

import android.util.Log;

public class HttpLog {
    private static final String TAG = "HttpLog";
    private static boolean sOpenLog = true;

    public static void setOpenLog(boolean open) {
        sOpenLog = open;
    }

    public static boolean isOpenLog() {
        return sOpenLog;
    }

    public static void i(String msg) {
        if (sOpenLog) Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sOpenLog) Log.e(tag, msg);
    }

    public static void fail(String msg, int code, String apiTag) {
        if (sOpenLog) Log.e(TAG, "fail: " + apiTag + ", code=" + code + ", msg=" + msg);
    }
}
