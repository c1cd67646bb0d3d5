/*
 * A Glide transformation that keeps only the top half of a thumbnail taller than it is wide, and
 * leaves other bitmaps unchanged. equals, hashCode and the disk cache key all rest on one fixed
 * ID, so Glide's caches treat every instance as the same transformation.
 */
package com.bravora.commonutils.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 拼接缩略图(多路画面上下拼成一张)取第一块画面显示
 */
public class SplicingTransformation extends BitmapTransformation {

    private static final String ID = "com.bravora.commonutils.utils.SplicingTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // 高大于宽时视为上下拼接的图, 取上半部分
        if (h > w) {
            // e.g. a 640x720 bitmap becomes 640x360. outWidth and outHeight are not used, so
            // sizing is left to other transformations.
            return Bitmap.createBitmap(toTransform, 0, 0, w, h / 2);
        }
        return toTransform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SplicingTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key has to change whenever the output of transform changes; otherwise results cached
        // on disk would be reused.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
