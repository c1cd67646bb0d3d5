package com.dalvafen.http.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bravora.commonutils.cache.HabitCache;
import com.nordatra.base.report.JAReporter;

/**
 * Analytics: how this run of the app was started (1 icon, 2 push), reported with the start event.
 */
public class AnalysysAgentUtil {

    private static int sLaunchSource = 1;

    public static void launchSource(int source) {
        sLaunchSource = source;
    }

    public static int getLaunchSource() {
        return sLaunchSource;
    }

    /**
     * 添加设备成功后：把用户各设备的用途作为公共属性 purpose 上报
     */
    public static void updatePurposeSuperProperty(Context context) {
        String purposes = TextUtils.join(",", HabitCache.getPurposes());
        if (!TextUtils.isEmpty(purposes)) {
            JAReporter.registerAliSuperProperty(context, "purpose", purposes);
        }
    }
}
