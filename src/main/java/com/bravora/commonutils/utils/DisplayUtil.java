/*
 * Converts a density-independent length to pixels by scaling it with the given context's display
 * metrics, and returns an unrounded float.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversion.
 */
public class DisplayUtil {

    public static float dip2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
