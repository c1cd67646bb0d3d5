/*
 * Static helpers that convert dp to pixels and re-encode a JPEG file in place.
 */
package com.app.jagles.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 以指定质量重新压缩 JPEG 文件
     */
    public static boolean compressImage(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded returns false before it is opened, so it is left
        // unchanged.
        if (bitmap == null) return false;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
