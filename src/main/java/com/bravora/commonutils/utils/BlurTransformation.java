/*
 * A Glide bitmap transformation that shrinks the picture by the sampling factor and blurs it with
 * repeated box blurs. transform draws the input scaled into a pooled bitmap, then runs three
 * passes of horizontal and vertical box blurs over its pixel array, and writes the pixels back.
 * equals, hashCode and updateDiskCacheKey are each derived from radius and sampling. Glide
 * therefore treats two instances with the same values as one transformation for memory and disk
 * caching.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs a picture (messages the user may not see): it is scaled down by
 * the sampling factor, then box-blurred with the radius in pixels.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.bravora.commonutils.utils.BlurTransformation";

    private final int mRadius;
    private final float mSampling;

    public BlurTransformation(Context context, int radius, float sampling) {
        mRadius = radius;
        mSampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // E.g. a 1000x600 picture with sampling 4 gives a 250x150 working bitmap; each side is at
        // least 1.
        int width = Math.max(1, (int) (toTransform.getWidth() / mSampling));
        int height = Math.max(1, (int) (toTransform.getHeight() / mSampling));
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size input drawn at 0,0 fill the smaller
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1 / mSampling, 1 / mSampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Repeating a box blur three times in each direction approximates a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, mRadius, true);
            boxBlur(pixels, width, height, mRadius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns.
     */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each line is copied out first; reading straight from pixels would feed already-blurred
        // values back into the running sum, since outputs are written behind the window.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            // The sweep starts at -radius so the window fills before the first output; each step
            // adds the pixel entering at i+radius and removes the one leaving at i-radius-1. Near
            // the edges count holds only the pixels present, e.g. radius 2 at i 0 averages pixels
            // 0 to 2.
            for (int i = -radius; i < length + radius; i++) {
                int in = i + radius;
                if (in < length) {
                    int c = line[in];
                    a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    count++;
                }
                int out = i - radius - 1;
                if (out >= 0) {
                    int c = line[out];
                    a -= c >>> 24; r -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF;
                    count--;
                }
                if (i >= 0 && i < length && count > 0) {
                    int index = horizontal ? l * width + i : i * width + l;
                    // Each channel, alpha included, is averaged separately with integer division,
                    // which rounds down.
                    pixels[index] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).mRadius == mRadius
                && ((BlurTransformation) o).mSampling == mSampling;
    }

    @Override
    public int hashCode() {
        // Sampling is multiplied by 10 before truncation, so e.g. 2.0 and 2.05 hash alike while
        // equals still tells them apart.
        return ID.hashCode() + mRadius * 1000 + (int) (mSampling * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling are appended to the id, so a change in either gives a different disk
        // cache entry.
        messageDigest.update((ID + mRadius + mSampling).getBytes(StandardCharsets.UTF_8));
    }
}
