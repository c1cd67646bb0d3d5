/*
 * Converts dp to pixels with rounding: 10dp at density 2.75 gives 28.
 */
package com.dalvafen.modulelogin.util;

import android.content.Context;

public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
