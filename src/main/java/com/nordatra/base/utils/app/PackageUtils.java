/*
 * Reads facts about the app's own package from a Context: whether it is a release build, its
 * package name, its label and its version name.
 */
package com.nordatra.base.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * 应用包信息
 */
public class PackageUtils {

    /**
     * 非debuggable的包视为正式版
     */
    public static boolean isRelease(Context context) {
        // A null context counts as not release; otherwise release means the FLAG_DEBUGGABLE bit is
        // clear in the application flags.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getVersionName(Context context) {
        // Any lookup failure, or a package without a version name, gives an empty string rather
        // than null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
