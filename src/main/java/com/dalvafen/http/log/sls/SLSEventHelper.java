/*
 * Decides when an app start is reported, and builds the location and address properties attached
 * to reports. handleAppNormalStart reports at once for activities under the listed package
 * prefixes and after a 2-second delay otherwise; both paths end in handleAppStart. Static flags
 * shared by these calls let a cold start report once until resetUploadAppStart clears them, while
 * hot starts report every time. handleAppPushStart marks the next report as launched from a
 * notification, and nothing is reported while HabitCache says this is the first install.
 */
package com.dalvafen.http.log.sls;

import android.app.Activity;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.bussiness.log.support.IPLocationHelper;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.api.VRCamOpenApi;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DateUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SLSEventHelper {
    private static final String TAG_REPORT = "SLS_REPORT";

    // 标志位是否首次启动
    private static boolean sIsFirstStart = false;
    // 标志位APP_START事件是否已经上报
    private static boolean sHadUploadAppStart = false;
    // 启动方式
    private static String sLaunchMode;
    private static final String LAUNCH_MODE_FROM_NORMAL = "点击图标启动";

    private static final String LAUNCH_MODE_FROM_PUSH = "点击通知启动";

    private static final Set<String> sProjectClassPrefixSet = new HashSet<>();

    static {
        sProjectClassPrefixSet.add("com.dalvafen");
        sProjectClassPrefixSet.add("com.junanvision");
        sProjectClassPrefixSet.add("com.nordatra");
        sProjectClassPrefixSet.add("com.bravora");
        sProjectClassPrefixSet.add("com.bradelor");
        // 后续可以直接添加对应包名前缀
    }

    /**
     * 重置上报内容
     */
    public static void resetReportCommonParams() {
        JAReporter.markDataDirty();
    }

    private static void handleAppStart(boolean isHotStart, String launchMode, String pageInfo) {
        try {
            if (HabitCache.isFirstInstall()) {
                JALog.d(TAG_REPORT, () -> "isFirstInstall, delay report appStart!");
                // Here sHadUploadAppStart stays false, so this cold start can still be reported
                // later, for example by handleFirstLaunchDelay.
                return;
            }

            // 热启动每次都上报，冷启动只上报一次
            JALog.d(TAG_REPORT, () -> "isHostStart:" + isHotStart + ", launchMode:" + launchMode + ", HAD_UPLOAD_APP_START:" + sHadUploadAppStart);
            // Example: on a cold start with the flag false it reports and sets the flag, and a
            // second cold call then skips; a hot call always reports.
            if (isHotStart || !sHadUploadAppStart) {
                // Set before the report call, so a report that throws still counts as done.
                sHadUploadAppStart = true;
                AppActivationReporter.reportAppStart(
                        sIsFirstStart, isHotStart, launchMode, DateUtil.getCurrentTimeInSec(), pageInfo);
            }
        } catch (Exception e) {
        }
    }


    public static void handleAppNormalStart(Activity activity, int runningPage) {
        // A nonzero runningPage only logs; any pending push launch mode is kept for a later call.
        if (runningPage != 0) {
            JALog.d(TAG_REPORT, () -> "running page " + runningPage);
        } else {
            // The hot-launch flag and the page name are taken now, but the launch mode is read
            // only when the task runs, so a push mark set within the 2 seconds still applies.
            if (!isProjectActivity(activity)) {
                // 非本项目的页面，等待两秒后再上报appStart
                ThreadUtils.postDelayed(new HandleAppStartTask(ApplicationHelper.getInstance().isHotLaunch(),
                        genPageInfo(activity)), 2000);
            } else {
                try {
                    handleAppStart(ApplicationHelper.getInstance().isHotLaunch(), obtainLaunchModeAndReset(), genPageInfo(activity));
                } catch (Exception e) {
                }
            }
        }
    }

    public static void handleFirstLaunchDelay(Activity activity) {
        try {
            sIsFirstStart = true;
            // isHotStart is false, so this reports only if no cold start was reported yet;
            // sIsFirstStart is true only for the length of this call.
            handleAppStart(false, LAUNCH_MODE_FROM_NORMAL, genPageInfo(activity));
            sIsFirstStart = false;
        } catch (Exception e) {
        }
    }

    private static String genPageInfo(Activity activity) {
        return activity != null ? activity.getClass().getSimpleName() : "unknown";
    }

    /**
     * Returns a new HashMap holding the same key and value references; null input, or any
     * Throwable while copying, gives an empty map.
     */
    public static <K, T> Map<K, T> deepCopy(Map<K, T> original) {
        Map<K, T> clone;
        try {
            if (original == null) return new HashMap<>();
            clone = new HashMap<>(original);
        } catch (Throwable throwable) {
            clone = new HashMap<>();
        }
        return clone;
    }

    public static Map<String, Object> genCustomSuperProperty() {
        Map<String, Object> superProperties = new HashMap<>();

        String[] ipInfoArray = getCacheIPLocation();
        // The location keys are added only when the cached address resolves to three parts;
        // otherwise the map may hold only ipaddr and apprb.
        if (ipInfoArray != null && ipInfoArray.length == 3) {
            superProperties.put("country", ipInfoArray[0]);
            superProperties.put("province", ipInfoArray[1]);
            superProperties.put("city", ipInfoArray[2]);
        }

        // 添加 ipaddr 字段
        String ipaddr = HabitCache.getIpaddr();
        if (!TextUtils.isEmpty(ipaddr)) {
            superProperties.put("ipaddr", ipaddr);
        }

        // apprb is always put, even when no address is cached.
        superProperties.put("apprb", VRCamOpenApi.REAL_APP_BUNDLE);

        return superProperties;
    }

    private static String[] getCacheIPLocation() {
        String ipaddr = HabitCache.getIpaddr();
        if (TextUtils.isEmpty(ipaddr)) {
            return null;
        }
        String[] ipInfoArray = IPLocationHelper.getIPLocationInfo(ipaddr);
        if (ipInfoArray == null || ipInfoArray.length != 3) {
            return null;
        }
        return ipInfoArray;
    }

    /**
     * The given values are put as they are, null included, and the map is passed to JAReporter
     * instead of being returned.
     */
    public static void updateSLSIPLocationProperty(String country, String province, String city) {
        Map<String, Object> superProperties = new HashMap<>();
        superProperties.put("country", country);
        superProperties.put("province", province);
        superProperties.put("city", city);

        // 添加 ipaddr 字段
        String ipaddr = HabitCache.getIpaddr();
        if (!TextUtils.isEmpty(ipaddr)) {
            superProperties.put("ipaddr", ipaddr);
        }
        JAReporter.registerAliSuperProperty(ModuleHttp.getContext(), superProperties);
    }

    private static boolean isProjectActivity(Activity activity) {
        try {
            // A null activity, or a class with no canonical name such as an anonymous or local
            // class, matches no prefix and counts as outside the project. The match is a plain
            // string prefix, so any class name starting with "com.nordatra" counts.
            String packagePrefix = activity != null ? activity.getClass().getCanonicalName() : "unknown";
            if (!TextUtils.isEmpty(packagePrefix)) {
                for (String classPrefix : sProjectClassPrefixSet) {
                    if (packagePrefix.startsWith(classPrefix)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void handleAppPushStart() {
        // The next obtainLaunchModeAndReset reads and clears this, so it affects only one
        // app-start attempt.
        sLaunchMode = LAUNCH_MODE_FROM_PUSH;
    }

    static class HandleAppStartTask implements Runnable {
        private final boolean isHotStart;
        private final String pageInfo;

        HandleAppStartTask(boolean isHotStart, String pageInfo) {
            this.isHotStart = isHotStart;
            this.pageInfo = pageInfo;
        }

        @Override
        public void run() {
            try {
                SLSEventHelper.handleAppStart(isHotStart, obtainLaunchModeAndReset(), pageInfo);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Example: after handleAppPushStart this returns the push mode once, then the normal mode
     * until another push mark is set.
     */
    private static String obtainLaunchModeAndReset() {
        String result = sLaunchMode;
        sLaunchMode = null;
        return result == null ? LAUNCH_MODE_FROM_NORMAL : result;
    }

    /**
     * Clearing the flag lets the next cold start be reported again, and any pending push mode is
     * dropped.
     */
    public static void resetUploadAppStart() {
        sHadUploadAppStart = false;
        sLaunchMode = null;
    }
}
