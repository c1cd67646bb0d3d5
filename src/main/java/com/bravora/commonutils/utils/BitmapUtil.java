/*
 * Crops and rearranges frames from multi-lens cameras and writes the results back as JPEG files.
 * Vertical crops split a picture into equal stacked bands, and percentage crops use the virtual
 * splicing parameters. splitTriple combines both kinds of crop into three lens pictures. These are
 * either saved as separate files and registered with the gallery, or drawn side by side into one
 * thumbnail. The save helper writes at quality 95 and only logs failures, so callers cannot tell
 * whether a write succeeded.
 */
package com.bravora.commonutils.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.dalvafen.modulelist.util.VirtualSplicingUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 多目设备缩略图的裁剪
 */
public class BitmapUtil {

    /**
     * 双目设备的图上下拼接, part 1 为上半部分, 2 为下半部分
     */
    public static Bitmap getDualCameraBitmap(Bitmap bitmap, int part) {
        return cropVertical(bitmap, part, 2);
    }

    /**
     * 真三目设备的图上下三等分拼接, part 为 1~3
     */
    public static Bitmap getRealTripleBitmap(Bitmap bitmap, int part) {
        return cropVertical(bitmap, part, 3);
    }

    /**
     * 虚拟拼接的三目设备按拼接参数(百分比)取左侧画面
     */
    public static Bitmap getFakeTripleThumbBitmap(Bitmap bitmap, VirtualSplicingUtil.VirtualSplicingParams params) {
        if (bitmap == null || params == null || params.splitLeftParams == null) {
            return bitmap;
        }
        VirtualSplicingUtil.Params p = params.splitLeftParams;
        // Offsets are percentages of the size using integer division; e.g. width 1000 with x 60
        // starts at column 600. With w 50 the width is min(400, 500), which is 400, so a crop
        // reaching past the right edge is cut at it, and never less than 1.
        int x = bitmap.getWidth() * p.x / 100;
        int y = bitmap.getHeight() * p.y / 100;
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, bitmap.getWidth() * p.w / 100));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, bitmap.getHeight() * p.h / 100));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static Bitmap cropVertical(Bitmap bitmap, int part, int count) {
        // A null bitmap or a part outside 1 to count returns the input uncropped.
        if (bitmap == null || part < 1 || part > count) {
            return bitmap;
        }
        // Integer division drops leftover rows at the bottom; e.g. height 1081 in 3 parts gives
        // bands of 360, and part 3 covers rows 720 to 1079. A picture shorter than count rows is
        // returned whole.
        int h = bitmap.getHeight() / count;
        if (h <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, h * (part - 1), bitmap.getWidth(), h);
    }

    /**
     * The picture mirrored left to right.
     */
    public static Bitmap flipImageHorizontal(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // preScale(-1, 1) mirrors around x 0, and createBitmap shifts the result back into a
        // bitmap of the same size.
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * A capture of two lenses side by side re-saved with the lenses one above the other.
     */
    public static void saveSplicingVerticalBitmap(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return;
        }
        // The left half goes on top and the right half below it; e.g. 1280x360 becomes 640x720,
        // and an odd width loses its last column.
        int w = source.getWidth() / 2;
        Bitmap result = Bitmap.createBitmap(w, source.getHeight() * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, new Rect(0, 0, w, source.getHeight()), new Rect(0, 0, w, source.getHeight()), null);
        canvas.drawBitmap(source, new Rect(w, 0, w * 2, source.getHeight()),
                new Rect(0, source.getHeight(), w, source.getHeight() * 2), null);
        // The result overwrites the file that was read.
        save(result, path);
    }

    /**
     * A capture of two lenses one above the other re-saved with the lenses side by side.
     */
    public static void saveSplicingHorizontalBitmap(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return;
        }
        // The top half becomes the left side and the bottom half the right; e.g. 640x720 becomes
        // 1280x360.
        int h = source.getHeight() / 2;
        Bitmap result = Bitmap.createBitmap(source.getWidth() * 2, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), h), new Rect(0, 0, source.getWidth(), h), null);
        canvas.drawBitmap(source, new Rect(0, h, source.getWidth(), h * 2),
                new Rect(source.getWidth(), 0, source.getWidth() * 2, h), null);
        save(result, path);
    }

    /**
     * The three lenses of a triple-camera capture as separate pictures in the download dir (the
     * order of the two lower lenses swapped when asked); null when the display shows the whole
     * picture (type 0) or the file can't be read.
     */
    public static String[] handleTripleCameraBitmap(Context context, String path, String mediaKey, int displayType,
                                                   boolean swapLowerLenses, VirtualSplicingUtil.VirtualSplicingParams params) {
        Bitmap[] parts = splitTriple(path, displayType, swapLowerLenses, params);
        if (parts == null) {
            return null;
        }
        String[] paths = new String[parts.length];
        // One timestamp serves all three files, so the parts of a capture share a name that
        // differs only in the trailing index 0, 1 or 2.
        long time = System.currentTimeMillis();
        for (int i = 0; i < parts.length; i++) {
            paths[i] = FileUtil.getDownloadImage(mediaKey + "_" + time + "_" + i + ".jpeg");
            save(parts[i], paths[i]);
            // Each file is registered with the gallery right after it is written.
            updateImageOrVideoToDCIM(context, paths[i], false);
        }
        return paths;
    }

    /**
     * The first frame of a triple-camera recording re-saved as its three lenses in a row.
     */
    public static void handleTripleCameraRecordThumb(String path, int displayType, boolean swapLowerLenses,
                                                     VirtualSplicingUtil.VirtualSplicingParams params) {
        Bitmap[] parts = splitTriple(path, displayType, swapLowerLenses, params);
        if (parts == null) {
            return;
        }
        // Every part is scaled to the first part's height keeping its aspect ratio. E.g. parts of
        // 640x360, 960x540 and 960x540 each become 640 wide at 360 high, giving 1920x360. Math.max
        // guards against a zero height.
        int h = parts[0].getHeight();
        int width = 0;
        for (Bitmap part : parts) {
            width += part.getWidth() * h / Math.max(1, part.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int left = 0;
        for (Bitmap part : parts) {
            int w = part.getWidth() * h / Math.max(1, part.getHeight());
            // A null source rectangle draws the whole part stretched into its slot.
            canvas.drawBitmap(part, null, new Rect(left, 0, left + w, h), null);
            left += w;
        }
        save(result, path);
    }

    private static Bitmap[] splitTriple(String path, int displayType, boolean swapLowerLenses,
                                        VirtualSplicingUtil.VirtualSplicingParams params) {
        // Type 0 returns before any file is decoded.
        if (displayType == 0) {
            return null;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        Bitmap[] parts;
        // Without splicing params the source is cut into three equal bands. With them, the top
        // half yields two pictures, cut by splitLeftParams and fullLeftParams, and the bottom half
        // is the third.
        if (params == null) {
            parts = new Bitmap[]{getRealTripleBitmap(source, 1), getRealTripleBitmap(source, 2), getRealTripleBitmap(source, 3)};
        } else {
            Bitmap top = getDualCameraBitmap(source, 1);
            parts = new Bitmap[]{getFakeTripleThumbBitmap(top, params), crop(top, params.fullLeftParams), getDualCameraBitmap(source, 2)};
        }
        // Only indices 1 and 2 are exchanged, so the lens at index 0 stays first.
        if (swapLowerLenses) {
            Bitmap temp = parts[1];
            parts[1] = parts[2];
            parts[2] = temp;
        }
        return parts;
    }

    /**
     * This is the same percentage crop as getFakeTripleThumbBitmap but takes one params object
     * directly; null params keep the bitmap whole.
     */
    private static Bitmap crop(Bitmap bitmap, VirtualSplicingUtil.Params p) {
        if (p == null) {
            return bitmap;
        }
        int x = bitmap.getWidth() * p.x / 100;
        int y = bitmap.getHeight() * p.y / 100;
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, bitmap.getWidth() * p.w / 100));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, bitmap.getHeight() * p.h / 100));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static void save(Bitmap bitmap, String path) {
        // try-with-resources closes the stream even if compress throws; an IOException is logged
        // and swallowed.
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.w("BitmapUtil", "save " + path + ": " + e.getMessage());
        }
    }

    /**
     * Makes a saved picture or video visible in the phone's gallery (DCIM).
     */
    public static void updateImageOrVideoToDCIM(Context context, String path, boolean isVideo) {
        if (context == null || path == null) {
            return;
        }
        File file = new File(path);
        // Before Android 10 the file is scanned in place. From Android 10 a copy is inserted into
        // MediaStore under DCIM, in a folder named after the app label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator
                + context.getApplicationInfo().loadLabel(context.getPackageManager()));
        Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return;
        }
        // Bytes are copied in 8 KB chunks; on an IOException the inserted row is deleted so the
        // gallery keeps no entry for the failed copy.
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int len;
            while (out != null && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
