/*
 * Lets content draw under a transparent or coloured status bar and sets the colour of the bar's
 * icons. setTranslucentStatus and setStatusBarColor change window flags, and setStatusBarDarkTheme
 * toggles the light-bar flag. The fitsSystemWindows helpers act on the content view's first child,
 * which keeps the layout below the bar or lets it go under. The bar height comes from the
 * platform's status_bar_height dimension, and is 0 when that dimension is not found.
 */
package com.bravora.commonutils.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar helpers.
 */
public class StatusBarUtils {

    /**
     * The status bar colour can be set from Android 5.0 on.
     */
    public static boolean isStatusBarEnable(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Sets fitsSystemWindows on the first child of the content view, so the layout stays below the bar.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup winContent = activity.findViewById(android.R.id.content);
        if (winContent != null && winContent.getChildCount() > 0) {
            View rootView = winContent.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(fitSystemWindows);
            }
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps the insets
        // steady when bars show or hide; the OR keeps flags already set.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        // The translucent flag would draw its own scrim over the bar, so it is cleared and the
        // window draws the bar background instead.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The value goes straight to setStatusBarColor as an ARGB colour, e.g. 0xFF000000 for
        // black, so a colour resource id has to be resolved first.
        window.setStatusBarColor(colorId);
    }

    /**
     * dark: dark icons and text (for a light bar); returns false where it can't be set.
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // The light status bar flag exists only from Android 6.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading and then modifying the flags keeps the others, such as those set by
        // setTranslucentStatus.
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return true;
    }

    public static int getStatusBarHeight(android.content.Context context) {
        // Looked up by name at run time; id 0 means the dimension does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * As setRootViewFitsSystemWindows, and the padding the system gave the root view is taken away.
     */
    public static void setRootViewFitsSystemWindowsClearPadding(Activity activity, boolean fitSystemWindows) {
        setRootViewFitsSystemWindows(activity, fitSystemWindows);
        ViewGroup winContent = activity.findViewById(android.R.id.content);
        if (winContent != null && winContent.getChildCount() > 0) {
            // Removes any padding the root view already has, such as insets the system applied, so
            // the root sits flush with the window.
            winContent.getChildAt(0).setPadding(0, 0, 0, 0);
        }
    }
}
