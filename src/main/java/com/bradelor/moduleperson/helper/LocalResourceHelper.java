/*
 * Scans the image and video folders and turns each matching file into a LocalResourceInfo. It
 * returns them sorted by modification time, newest first, each with a day label. load drives the
 * scan through add, which filters files by extension and, for videos, reads the length through
 * getDuration. formatDuration turns such a length into text.
 */
package com.bradelor.moduleperson.helper;

import android.media.MediaMetadataRetriever;

import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.pojo.LocalResourceInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The snapshots and recordings saved by the live and alarm pages (FileUtil download folders),
 * newest first, grouped by day.
 */
public class LocalResourceHelper {

    public static File getImageDir() {
        // Takes the parent of the path built for a file named a, which gives the image folder
        // without creating any file.
        return new File(FileUtil.getDownloadImage("a")).getParentFile();
    }

    public static File getVideoDir() {
        return new File(FileUtil.getDownloadVideo("a")).getParentFile();
    }

    public static List<LocalResourceInfo> load() {
        List<LocalResourceInfo> list = new ArrayList<>();
        add(list, getImageDir(), true);
        add(list, getVideoDir(), false);
        Collections.sort(list, (a, b) -> Long.compare(b.getTimeMillis(), a.getTimeMillis()));
        // The group key and title are the same yyyy-MM-dd string, so items from one day share a
        // key and stay next to each other after the newest-first sort.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (LocalResourceInfo info : list) {
            info.setGroupKey(day.format(new Date(info.getTimeMillis())));
            info.setGroupTitle(info.getGroupKey());
        }
        return list;
    }

    private static void add(List<LocalResourceInfo> list, File dir, boolean image) {
        // A null dir, or a listFiles call that returns null, adds nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lowercased with Locale.ROOT so that a name like PHOTO.JPG matches whatever the
            // device language is.
            String name = file.getName().toLowerCase(Locale.ROOT);
            boolean match = image ? name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") : name.endsWith(".mp4");
            if (!file.isFile() || !match) {
                continue;
            }
            LocalResourceInfo info = new LocalResourceInfo();
            info.setFilePath(file.getAbsolutePath());
            info.setImage(image);
            info.setTimeMillis(file.lastModified());
            if (!image) {
                info.setVideoDuration(getDuration(file));
            }
            // A zero-byte file stays in the list but is marked broken.
            info.setBroken(file.length() == 0);
            list.add(info);
        }
    }

    private static long getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata or any failure, including a non-numeric value, gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * mm:ss of a duration in milliseconds.
     */
    public static String formatDuration(long millis) {
        // Minutes are not capped at 59: 125000 ms gives 125 s and 02:05, while 3700000 ms gives
        // 61:40.
        long sec = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }
}
