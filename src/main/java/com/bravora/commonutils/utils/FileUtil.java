/*
 * Resolves and creates the app's working directories, and copies, reads, writes and deletes files
 * in them. Every path helper goes through context(), which uses the application context stored by
 * initialize and otherwise asks ApplicationHelper, so skipping initialize needs that helper's
 * context to be ready. Download and temp paths sit under the external files dir, or under the
 * internal files dir when external storage is unavailable; cache sub dirs sit in the cache dir.
 * Stream work goes through one private copy loop, and I/O failures come back as false, an empty
 * string or null.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import com.bravora.commonutils.helper.ApplicationHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's directories and file helpers. Cache dirs are in the app's cache; downloads (pictures
 * and videos the user saves) and temp files in the app's external files dir.
 */
public class FileUtil {

    /**
     * Application context stored by initialize; while it is null, context() asks ApplicationHelper
     * on each call.
     */
    private static Context sContext;
    /**
     * True only when the last initialize found or created both the image and the video download
     * dirs.
     */
    private static boolean sDownloadPathInit;

    private static Context context() {
        return sContext != null ? sContext : ApplicationHelper.getInstance().getContext();
    }

    /**
     * Creates the download directories.
     */
    public static void initialize(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
        // The non-short-circuit & still creates the video dir when the image dir fails, so the
        // flag is true only when both exist.
        sDownloadPathInit = createFileDir(getExternalDownloadDir("image"))
                & createFileDir(getExternalDownloadDir("video"));
    }

    public static boolean isExternalDownloadFilesPathInit() {
        return sDownloadPathInit;
    }

    private static File externalRoot() {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files dir is used in that case.
        File dir = context().getExternalFilesDir(null);
        return dir != null ? dir : context().getFilesDir();
    }

    /**
     * The download dir, or a sub dir or file of it.
     */
    public static String getExternalDownloadDir(String name) {
        // Builds the path without creating it; e.g. name "image" gives <root>/download/image, and
        // null gives <root>/download.
        String dir = new File(externalRoot(), "download").getAbsolutePath();
        return name == null ? dir : dir + File.separator + name;
    }

    public static String getDownloadImage(String fileName) {
        // Creates the image dir first so the caller can open a stream on the returned path
        // straight away; the file itself is not created.
        createFileDir(getExternalDownloadDir("image"));
        return getExternalDownloadDir("image") + File.separator + fileName;
    }

    public static String getDownloadVideo(String fileName) {
        createFileDir(getExternalDownloadDir("video"));
        return getExternalDownloadDir("video") + File.separator + fileName;
    }

    /**
     * The temp dir (name null), or a file in it.
     */
    public static String getTempDir(String name) {
        File dir = new File(externalRoot(), "temp");
        // The mkdirs result is ignored because it is also false when the dir already exists.
        dir.mkdirs();
        return name == null ? dir.getAbsolutePath() : new File(dir, name).getAbsolutePath();
    }

    /**
     * A path in the cache dir; its parent dirs are created.
     */
    public static String getCacheDir(String path) {
        // path may hold separators; e.g. "a/b.txt" gives <cache>/a/b.txt, and <cache>/a is
        // created.
        File file = new File(context().getCacheDir(), path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file.getAbsolutePath();
    }

    private static String cacheSubDir(String name) {
        File dir = new File(context().getCacheDir(), name);
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getCacheTmpDir() {
        return cacheSubDir("tmp");
    }

    public static String getCacheThumbDir() {
        return cacheSubDir("thumb");
    }

    public static String getCacheVideoDir() {
        return cacheSubDir("video");
    }

    public static String getCacheMessageDir() {
        return cacheSubDir("message");
    }

    public static boolean createFileDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for an existing dir; a plain
        // file at the path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted; a directory path returns false.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the dir and everything in it; scanMedia: the files were public, the media store is told.
     */
    public static boolean deleteDirectory(Context context, String path, boolean scanMedia) {
        File dir = new File(path);
        // Sub dirs are emptied and removed before this dir's own delete, because deleting a
        // non-empty dir fails.
        if (!dir.exists()) {
            return false;
        }
        // listFiles returns null on an I/O error or when path is not a directory; only the final
        // delete is tried then, and it removes a plain file too.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The sub dir's result is ignored; if it fails, this dir stays non-empty and
                    // the final delete returns false.
                    deleteDirectory(context, file.getAbsolutePath(), scanMedia);
                } else if (file.delete() && scanMedia && context != null) {
                    // The media scanner is told about each file that was actually deleted, so
                    // media apps drop it.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            }
        }
        return dir.delete();
    }

    public static boolean copyFile(String from, String to, boolean deleteSource) {
        // Both streams are closed by try-with-resources even when an error occurs, and an existing
        // target file is overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (IOException e) {
            return false;
        }
        // The source is removed only after the copy succeeded, and the result of that delete is
        // not reported.
        if (deleteSource) {
            deleteFile(from);
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // 8 KB buffer. read returns -1 at the end and may fill less than the buffer, so only len
        // bytes are written.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static boolean writeStringToFile(String content, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Replaces any existing content with the UTF-8 bytes of content.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getAssetFileToString(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // An asset that can't be read gives "", which looks the same as an empty asset.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static String readImageFileToBase64String(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The whole file is held in memory. NO_WRAP produces one line without line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * A file for the content: the file itself for a file uri, else a copy in the temp dir.
     */
    public static File uriToFile(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A file uri already names a local path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Fallback name for when the provider gives no usable display name: file_ followed by the
        // current milliseconds.
        String name = "file_" + System.currentTimeMillis();
        // Any query failure is swallowed, since only the file name depends on it.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // getName strips any directory part of the provider's name, and the checks
                    // below reject "", "." and "..", so the name refers to a file directly in the
                    // temp dir.
                    String displayName = new File(cursor.getString(index)).getName();
                    if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                        name = displayName;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // A temp file with the same name is overwritten.
        File file = new File(getTempDir(name));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and the method then returns null.
            if (in == null) {
                return null;
            }
            copy(in, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
