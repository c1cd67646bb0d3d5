/*
 * Holds two file loggers in one folder, one using the given prefix and one with "_p2p" appended.
 * Both getters return null until initialize runs. An empty path falls back to a log folder in the
 * app's files directory, and an empty prefix falls back to "log".
 */
package com.nordatra.base.log;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 文件日志的管理类：普通日志与P2P日志各写一组文件
 */
public class GLogManager {
    private static GLogWrapper sCommonGLog;
    private static GLogWrapper sP2PGLog;

    public static synchronized void initialize(Context context, String folderPath, String filePrefix) {
        File folder = TextUtils.isEmpty(folderPath)
                ? new File(context.getFilesDir(), "log") : new File(folderPath);
        String prefix = TextUtils.isEmpty(filePrefix) ? "log" : filePrefix;
        sCommonGLog = new GLogWrapper(folder, prefix);
        sP2PGLog = new GLogWrapper(folder, prefix + "_p2p");
    }

    public static GLogWrapper getCommonGLog() {
        return sCommonGLog;
    }

    public static GLogWrapper getP2PGLog() {
        return sP2PGLog;
    }
}
