/*
 * Appends formatted lines to one file per day named prefix_yyyyMMdd.log. When the date changes it
 * opens a new file and then deletes the oldest ones, so at most seven remain. The level methods
 * format a line and pass it to write, which shares a lock with flush so whole lines from different
 * threads do not interleave. getLogsFilePath flushes before listing the files.
 */
package com.nordatra.base.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 按天写入的文件日志，每天一个文件，保留最近 MAX_FILE_COUNT 个
 */
public class GLogWrapper {
    private static final int MAX_FILE_COUNT = 7;
    private final File mFolder;
    private final String mPrefix;
    /**
     * The stream for the mCurrentDay file; ensureStream sets both together and replaces them when
     * the day string changes.
     */
    private OutputStream mOut;
    private String mCurrentDay;

    GLogWrapper(File folder, String prefix) {
        mFolder = folder;
        mPrefix = prefix;
        if (!mFolder.exists()) mFolder.mkdirs();
    }

    public void v(String tag, String msg) {
        log("V", tag, msg, null);
    }

    public void d(String tag, String msg) {
        log("D", tag, msg, null);
    }

    public void i(String tag, String msg) {
        log("I", tag, msg, null);
    }

    public void w(String tag, String msg) {
        log("W", tag, msg, null);
    }

    public void w(String tag, String msg, Throwable tr) {
        log("W", tag, msg, tr);
    }

    public void e(String tag, String msg) {
        log("E", tag, msg, null);
    }

    public void e(String tag, String msg, Throwable tr) {
        log("E", tag, msg, tr);
    }

    private void log(String level, String tag, String msg, Throwable tr) {
        // A fresh SimpleDateFormat per call keeps one instance from being shared across threads,
        // since log itself is not synchronized.
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String line = time + " " + level + "/" + tag + ": " + msg
                + (tr != null ? "\n" + Log.getStackTraceString(tr) : "") + "\n";
        byte[] bytes = line.getBytes();
        write(bytes, 0, bytes.length);
    }

    public synchronized void write(byte[] data, int off, int len) {
        try {
            ensureStream().write(data, off, len);
        } catch (IOException e) {
            // On a write failure the line is lost and only reported to logcat; the caller sees no
            // exception.
            Log.e(JALog.TAG, "write log failed: " + e.getMessage());
        }
    }

    public synchronized void flush() {
        try {
            if (mOut != null) mOut.flush();
        } catch (IOException ignored) {
        }
    }

    public List<String> getLogsFilePath() {
        flush();
        List<String> paths = new ArrayList<>();
        for (File file : listLogFiles()) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private OutputStream ensureStream() throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (mOut == null || !day.equals(mCurrentDay)) {
            if (mOut != null) mOut.close();
            mCurrentDay = day;
            // The file is opened in append mode, so a restart on the same day continues the
            // existing file.
            mOut = new FileOutputStream(new File(mFolder, mPrefix + "_" + day + ".log"), true);
            List<File> files = listLogFiles();
            // Names sort by their eight-digit date, so the first entries are the oldest. The file
            // just opened is counted too, so with 9 files, indices 0 and 1 are deleted and 7
            // remain.
            for (int i = 0; i < files.size() - MAX_FILE_COUNT; i++) {
                files.get(i).delete();
            }
        }
        return mOut;
    }

    private List<File> listLogFiles() {
        // Only names that are exactly the prefix, an underscore, eight digits and .log match.
        // Pattern.quote keeps regex characters in the prefix literal, and "_p2p" files stay out of
        // the plain prefix's list.
        File[] files = mFolder.listFiles((dir, name) -> name.matches(Pattern.quote(mPrefix) + "_\\d{8}\\.log"));
        if (files == null) return new ArrayList<>();
        Arrays.sort(files);
        return new ArrayList<>(Arrays.asList(files));
    }
}
