/*
 * Splits the bitmap at half its height and, on a 2-pixel grid, counts pixels that are strongly red
 * or strongly green in each half. The half with more hits wins, a tie with hits picks the top
 * half, and a bitmap with no hits gives 0.
 */
package com.bravora.modulemain.alertmessage;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalvafen.http.pojo.message.AlertMessageInfo;

/**
 * 多目拼接告警图（上下拼接）中，判断设备画在图上的 AI 告警框位于哪一半：1 上半，2 下半，0 未找到
 */
public class AIMessageRectAreaHelper {

    private static final int STEP = 2;

    public static int determineRectArea(Bitmap bitmap, AlertMessageInfo messageInfo) {
        // With a height below 2 the halves have no rows to compare.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getHeight() < 2) {
            return 0;
        }
        int width = bitmap.getWidth();
        int half = bitmap.getHeight() / 2;
        int top = countBoxPixels(bitmap, 0, half, width);
        int bottom = countBoxPixels(bitmap, half, bitmap.getHeight(), width);
        if (top == 0 && bottom == 0) {
            return 0;
        }
        return bottom > top ? 2 : 1;
    }

    /**
     * 告警框为纯红或纯绿的线条，统计该区域内此类像素
     */
    private static int countBoxPixels(Bitmap bitmap, int fromY, int toY, int width) {
        int count = 0;
        // Sampling every second row and column cuts the pixel reads to about a quarter.
        for (int y = fromY; y < toY; y += STEP) {
            for (int x = 0; x < width; x += STEP) {
                int c = bitmap.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                // (230,20,30) counts as red and (40,210,50) as green; (200,0,0) does not count,
                // because red must be above 200.
                if ((r > 200 && g < 60 && b < 60) || (g > 200 && r < 60 && b < 60)) {
                    count++;
                }
            }
        }
        return count;
    }
}
