// Stand-in for the JAGLES native media player (libJAGLES GLVideoRender JNI): the download call copies
// the stream at the URL (http(s) or file) into the target file on a background thread.
package com.app.jagles.video;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GLVideoRender {
    private static final AtomicLong sHandles = new AtomicLong(1);
    private static final Map<Long, Thread> sDownloads = new ConcurrentHashMap<>();

    public static long GetNativeMediaPlayer(Object owner) {
        return sHandles.getAndIncrement();
    }

    public static boolean NativeMediaPlayerDownload(long handle, String url, String fileName, int channel, int srcWidth, int srcHeight,
                                                    int outWidth, int outHeight, int tripleType, float splitScale, float fullScale) {
        if (url == null || fileName == null || sDownloads.containsKey(handle)) return false;
        Thread thread = new Thread(() -> {
            try (InputStream in = new URL(url.contains("://") ? url : "file://" + url).openStream();
                 OutputStream out = new FileOutputStream(fileName)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1 && !Thread.currentThread().isInterrupted()) {
                    out.write(buffer, 0, len);
                }
            } catch (Exception ignored) {
            } finally {
                sDownloads.remove(handle);
            }
        }, "GLVideoRender-" + handle);
        sDownloads.put(handle, thread);
        thread.start();
        return true;
    }

    public static void StopNativeMediaPlayerDownload(long handle) {
        Thread thread = sDownloads.remove(handle);
        if (thread != null) thread.interrupt();
    }

    public static boolean CheckNativeMediaPlayerBusy(long handle) {
        return sDownloads.containsKey(handle);
    }

    public static void ReleaseNativeMediaPlayer(long handle) {
        StopNativeMediaPlayerDownload(handle);
    }
}
