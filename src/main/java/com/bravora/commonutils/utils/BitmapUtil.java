package com.bravora.commonutils.utils;

import android.graphics.Bitmap;

import com.dalvafen.modulelist.util.VirtualSplicingUtil;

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
        int x = bitmap.getWidth() * p.x / 100;
        int y = bitmap.getHeight() * p.y / 100;
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, bitmap.getWidth() * p.w / 100));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, bitmap.getHeight() * p.h / 100));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static Bitmap cropVertical(Bitmap bitmap, int part, int count) {
        if (bitmap == null || part < 1 || part > count) {
            return bitmap;
        }
        int h = bitmap.getHeight() / count;
        if (h <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, h * (part - 1), bitmap.getWidth(), h);
    }
}
