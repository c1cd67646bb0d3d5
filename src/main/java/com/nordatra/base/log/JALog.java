/*
 * Static logging facade. initialize gets a common file logger and a separate P2P file logger from
 * GLogManager. Messages sent through i, w and e go to the common logger and, when sDebug is on,
 * also to Logcat. p2pLog and the byte writer feed the P2P logger. Until initialize runs, the
 * wrapper fields are null and most methods skip the file side. writeP2PLogBytesToFile,
 * getCommonGLogFiles and getP2PGLogFiles dereference the wrappers directly, so they require
 * initialize first.
 */
package com.nordatra.base.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class JALog {

    public interface Logger {
        String getContentMsg();
    }

    public static final String TAG = "JALog";
    /**
     * Only gates Logcat output; file logging runs whatever its value is.
     */
    private static boolean sDebug;
    private static GLogWrapper sGLogWrapper;
    private static GLogWrapper sP2PGLogWrapper;
    /**
     * Chunk size, in characters, for each Logcat entry written by printLog.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    private JALog() {
    }

    public static void initialize(Context context, String folderPath, String filePrefix) {
        GLogManager.initialize(context, folderPath, filePrefix);
        // Read after GLogManager.initialize so both wrappers come from the freshly set-up manager.
        sGLogWrapper = GLogManager.getCommonGLog();
        sP2PGLogWrapper = GLogManager.getP2PGLog();
    }


    /**
     * Splits the message at each newline and cuts each line into pieces of up to 4000 characters,
     * one println each; a 9000-character line with no newline prints as 4000, 4000 and 1000.
     */
    private static void printLog(int logPriority, String tag, String msg, Throwable tr) {
        String log;
        if (msg == null) {
            msg = "";
        }
        if (tr != null) {
            // The stack trace is appended after a newline, so its lines are split and chunked like
            // the message.
            msg = msg + '\n' + Log.getStackTraceString(tr);
        }

        int length = msg.length();
        int newline, end;
        // Setting offset to end plus one skips the newline character itself; an empty message
        // prints nothing.
        for (int offset = 0; offset < length; offset = end + 1) {
            newline = msg.indexOf('\n', offset);
            newline = newline != -1 ? newline : length;
            // The do-while prints at least once per line, so "a\n\nb" yields "a", an empty entry,
            // then "b".
            do {
                end = Math.min(newline, offset + MAX_LOG_LENGTH);
                log = msg.substring(offset, end);
                Log.println(logPriority, tag, log);
                offset = end;
            } while (end < newline);
        }
    }

    private static void v(String tag, String msg) {
        // Copied to a local first so the null check and the call use the same reference even if
        // initialize reassigns the field in between.
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.v(tag, msg);
        }
    }

    private static void d(String tag, String msg) {
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.d(tag, msg);
        }
    }

    public static List<String> getLogsFilePath() {
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            return logWrapper.getLogsFilePath();
        }
        return null;
    }

    public static void v(String tag, Logger logger) {
    }

    public static void d(String tag, Logger logger) {
    }


    private static String identity(final String msg) {
        return msg;
    }


    public static void i(String tag, String logger) {
        // Unlike w and e, this path goes through printLog, so long messages are chunked, and any
        // exception is caught and reported through e under TAG.
        try {
            if (sDebug) {
                printLog(Log.INFO, tag, logger, null);
            }
            final GLogWrapper logWrapper = sGLogWrapper;
            if (logWrapper != null) {
                logWrapper.i(tag, logger);
            }
        } catch (Exception e) {
            e(TAG, "日志埋点出错" + e.getMessage());
        }
    }

    public static void w(String tag, String logger) {
        if (sDebug) {
            Log.w(tag, logger);
        }
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.w(tag, logger);
        }
    }

    public static void w(String tag, String logger, Throwable tr) {
        if (sDebug) {
            Log.w(tag, logger, tr);
        }
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.w(tag, logger, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (sDebug) {
            Log.w(tag, "", tr);
        }
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.w(tag, "", tr);
        }
    }

    public static void e(String tag, String logger) {
        if (sDebug) {
            Log.e(tag, logger);
        }
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.e(tag, logger);
        }
    }

    public static void e(String tag, Throwable tr) {
        if (sDebug) {
            Log.e(tag, "", tr);
        }
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.e(tag, "", tr);
        }
    }

    public static void e(String tag, String logger, Throwable tr) {
        if (sDebug) {
            Log.e(tag, logger, tr);
        }
        final GLogWrapper logWrapper = sGLogWrapper;
        if (logWrapper != null) {
            logWrapper.e(tag, logger, tr);
        }
    }

    public static void dStackTrace(String tag, String traceMsg) {
    }

    /**
     * An empty or null message, or a missing P2P logger, drops the entry; the level must match
     * "WARN" or "ERROR" exactly, and anything else, including null, logs as info.
     */
    public static void p2pLog(String tag, String log, String level) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        if (sP2PGLogWrapper == null) {
            return;
        }
        if ("WARN".equals(level)) {
            sP2PGLogWrapper.w(tag, log);
            return;
        }
        if ("ERROR".equals(level)) {
            sP2PGLogWrapper.e(tag, log);
            return;
        }
        sP2PGLogWrapper.i(tag, log);
    }

    public static void writeP2PLogBytesToFile(byte[] data, int off, int len) {
        // Passes the slice from off to off plus len straight to the P2P logger.
        sP2PGLogWrapper.write(data, off, len);
    }

    public static List<String> getCommonGLogFiles() {
        // Unlike getLogsFilePath, which returns null before initialize, this throws
        // NullPointerException if the common logger was never set.
        return sGLogWrapper.getLogsFilePath();
    }


    public static List<String> getP2PGLogFiles() {
        return sP2PGLogWrapper.getLogsFilePath();
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void flush() {
        // Fetches the common logger from GLogManager rather than the cached field, and flushes
        // only that one, not the P2P logger.
        GLogManager.getCommonGLog().flush();
    }
}
