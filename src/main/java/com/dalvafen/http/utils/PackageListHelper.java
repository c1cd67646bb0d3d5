package com.dalvafen.http.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppUseEvent;
import com.nordatra.base.utils.app.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新列表: reports the user apps visible to this app, at most once a day (ad targeting).
 */
public class PackageListHelper {

    private static final String SP_NAME = "package_list";
    private static final long INTERVAL = 24 * 60 * 60 * 1000L;

    public static void report() {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - sp.getLong("report_time", 0L) < INTERVAL) {
            return;
        }
        sp.edit().putLong("report_time", now).apply();
        List<String> packages = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        AppUseEvent event = new AppUseEvent("package_list", "package_list");
        event.addCollection("packages", packages);
        JAReporter.report(event);
    }
}
