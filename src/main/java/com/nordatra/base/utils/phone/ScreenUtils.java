/*
 * Gives the screen width in pixels; with a null context it falls back to the system Resources
 * metrics, otherwise it uses the context's own display metrics.
 */
package com.nordatra.base.utils.phone;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context == null ? getScreenWidth() : context.getResources().getDisplayMetrics().widthPixels;
    }
}
