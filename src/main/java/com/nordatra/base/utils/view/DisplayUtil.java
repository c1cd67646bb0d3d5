/*
 * Converts between dp, sp and pixels using the context's display metrics, and keeps two public
 * mutable static flags for the add-device flow that any code can read or set.
 */
package com.nordatra.base.utils.view;

import android.content.Context;
import android.util.TypedValue;

/**
 * 显示相关的工具与状态
 */
public class DisplayUtil {

    /**
     * 是否处于添加设备流程中：1 添加中，0 不在添加流程
     */
    public static int ADD_DEVICE_PROCESS = 0;

    /**
     * 是否使用联合接入（蓝牙、局域网、Wi-Fi 同时搜索）的添加入口
     */
    public static boolean USE_UNION_ENTRANCE = false;

    public static float dp2px(Context context, float dp) {
        // For example, 10 dp at density 3.0 gives 30.0 px; the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float px2sp(Context context, float px) {
        // Uses scaledDensity, which includes the user's font scale, so this is the inverse of
        // sp2px.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static android.util.DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float sp2px(Context context, float sp) {
        // applyDimension also multiplies by scaledDensity, so 14 sp at a scaledDensity of 2.0
        // gives 28.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
