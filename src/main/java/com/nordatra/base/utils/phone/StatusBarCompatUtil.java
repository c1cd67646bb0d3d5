/*
 * Makes an Activity's window draw under a transparent status bar, and colours that bar either
 * through the window colour or through a tagged view laid over the top of the decor view.
 * setStatusBarFullTransparent builds on setNoSystemStatusBar. setStatusBarColor picks its path by
 * the SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN bit that setNoSystemStatusBar sets, and removeStatusBarView
 * finds the overlay by its tag. Bar heights come from the platform's dimen resources.
 */
package com.nordatra.base.utils.phone;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏兼容处理
 */
public class StatusBarCompatUtil {

    /**
     * 不使用系统状态栏背景：内容延伸到状态栏下，状态栏透明
     */
    public static void setNoSystemStatusBar(Activity activity) {
        // Translucent status has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or the
        // window's status bar colour set below has no effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This call replaces all earlier system UI flags, so a light-status-bar bit set before is
        // lost; setStatusBarFullTransparent adds it back afterwards.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Colour 0 is fully transparent, so the content laid out under the bar shows through.
        activity.getWindow().setStatusBarColor(0);
    }

    public static int getStatusBarHeight(Context context) {
        // The resource is looked up by name in the android package; an id of 0 means it is absent,
        // and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        setStatusBarFullTransparent(activity, false);
    }

    /**
     * 状态栏全透明，内容延伸到状态栏下；darkText 为 true 时状态栏文字用深色
     */
    public static void setStatusBarFullTransparent(Activity activity, boolean darkText) {
        setNoSystemStatusBar(activity);
        if (darkText) {
            View decor = activity.getWindow().getDecorView();
            // The OR keeps the layout flags set by setNoSystemStatusBar; setting only the light
            // bit would stop the content drawing under the bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The tag marks the overlay view so that later calls find and reuse it, or remove it, instead
     * of adding another one.
     */
    private static final String STATUS_BAR_VIEW_TAG = "status_bar_compat_view";

    /**
     * Colours the status bar; when the content is laid out under it, a view of its height in the
     * colour is put over the top of the window.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        View decor = activity.getWindow().getDecorView();
        // Without the fullscreen layout bit the content sits below the bar, so the window's own
        // bar colour is enough and no view is added.
        if ((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            activity.getWindow().setStatusBarColor(color);
            return;
        }
        ViewGroup decorView = (ViewGroup) decor;
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        // Only the first call adds the view, full width, as tall as the status bar and pinned to
        // the top; later calls only change its colour.
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(STATUS_BAR_VIEW_TAG);
            decorView.addView(statusBarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity), Gravity.TOP));
        }
        statusBarView.setBackgroundColor(color);
    }

    /**
     * Takes away the view setStatusBarColor put over the status bar.
     */
    public static void removeStatusBarView(Activity activity) {
        // Does nothing when no overlay view was added.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }
    }
}
