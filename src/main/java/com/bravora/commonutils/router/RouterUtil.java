/*
 * Maps "/Group/Name" paths to activity class names and hands them to ARouter. init first writes
 * ARouter's shared-preferences cache, starts ARouter, then buckets ROUTES by first path segment
 * and adds one RouteGroup per bucket. Each RouteGroup looks its classes up by name and skips those
 * not present. build() runs init lazily from the helper's application context, so navigation works
 * even if the Application never called init. A later init with another Application only swaps
 * ARouter's stored context.
 */
package com.bravora.commonutils.router;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Page navigation by "/ModuleX/Name" paths through ARouter. ARouter finds its routes by scanning the
 * dex files for the classes its compiler generates; here the routes come from the table below instead,
 * added as one route group per module, and ARouter's own services are named to it through its cache.
 */
public class RouterUtil {
    private static final String TAG = "RouterUtil";

    /**
     * Class names of ARouter's own generated root and provider tables, written as the cached route
     * list in init.
     */
    private static final String[] AROUTER_API_ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    /**
     * The Application passed to the last init; null means not started, which build() uses as its
     * trigger.
     */
    private static Application sApplication;

    /**
     * Insertion-ordered, so groups and routes are added in the order listed below.
     */
    private static final Map<String, String> ROUTES = new LinkedHashMap<>();

    static {
        // The first path segment is the group, so these five go to group ModuleLogin; classes
        // missing from the app are skipped when the group loads.
        route("/ModuleLogin/MySplashActivity", "com.dalvafen.modulelogin.activity.SplashActivity");
        route("/ModuleLogin/MainLoginActivity", "com.dalvafen.modulelogin.business.MainLoginActivity");
        route("/ModuleLogin/RegisterSecurityAuthActivity", "com.dalvafen.modulelogin.business.register.RegisterSecurityAuthActivity");
        route("/ModuleLogin/VerifyCodeTipActivity", "com.dalvafen.modulelogin.business.tip.VerifyCodeTipActivity");
        route("/ModuleLogin/ShortTvLandingPageActivity", "com.dalvafen.modulelogin.ad.shortTv.ShortTvLandingPageActivity");

        route("/ModuleMain/X35MainActivity", "com.bravora.modulemain.mvpdisplay.activity.X35MainActivity");
        route("/ModuleMain/X35CommonDisplayActivity", "com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity");
        route("/ModuleMain/X35DualCameraDeviceDisplayActivity", "com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity");
        route("/ModuleMain/X35TripleCameraDeviceDisplayActivity", "com.bravora.modulemain.mvpdisplay.activity.X35TripleCameraDeviceDisplayActivity");
        route("/ModuleMain/CommonDisplayActivityV3", "com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3");
        route("/ModuleMain/CloudServiceActivityV2", "com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2");
        route("/ModuleMain/X35SystemMessageActivity", "com.bravora.modulemain.mvpdisplay.activity.X35SystemMessageActivity");
        route("/ModuleMain/X35MessageSettingCenterActivity", "com.bravora.modulemain.mvpdisplay.activity.X35MessageSettingCenterActivity");
        route("/ModuleMain/AlertMessageDisplayActivity", "com.bravora.modulemain.alertmessage.AlertMessageDisplayActivity");
        route("/ModuleMain/PushAlertMessageDisplayActivity", "com.bravora.modulemain.alertmessage.PushAlertMessageDisplayActivity");
        route("/ModuleMain/AISearchActivity", "com.bravora.modulemain.alertmessage.AISearchActivity");
        route("/ModuleMain/TempActivity", "com.bravora.modulemain.activity.TempActivity");
        route("/ModuleMain/WechatCallServiceActivity", "com.bravora.modulemain.activity.WechatCallServiceActivity");
        route("/ModuleMain/TFCardUsageTipsActivity", "com.bravora.modulemain.activity.TFCardUsageTipsActivity");
        route("/ModuleMain/ShareNotificationDetailTranslucentActivity", "com.bravora.modulemain.activity.ShareNotificationDetailTranslucentActivity");
        route("/ModuleMain/TFCardVideoDownloadActivity", "com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity");
        route("/ModuleMain/CloudVideoDownloadActivity", "com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity");
        route("/ModuleMain/X35DevSettingStorageActivity", "com.bravora.modulemain.x350.view.X35DevSettingStorageActivity");
        route("/ModuleMain/X35DevSettingVideoRecordActivity", "com.bravora.modulemain.x350.view.X35DevSettingVideoRecordActivity");
        route("/ModuleMain/X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity", "com.bravora.modulemain.x350.view.X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity");
        route("/ModuleMain/X35DevSettingBinocularDetectionAlarmActivity", "com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularDetectionAlarmActivity");

        route("/ModuleDevice/SmartScanActivity", "com.dalvafen.device.activity.smartscan.SmartScanActivity");
        route("/ModuleDevice/ManualAddTypeActivity", "com.dalvafen.device.activity.ManualAddTypeActivity");
        route("/ModuleDevice/AddDeviceTypeActivity", "com.dalvafen.device.activity.common.AddDeviceTypeActivity");
        route("/ModuleDevice/AddIPDeviceActivity", "com.dalvafen.device.activity.server.AddIPDeviceActivity");
        route("/ModuleDevice/X35DevPowerOnActivity", "com.dalvafen.device.activity.X35DevPowerOnActivity");
        route("/ModuleDevice/X35DeviceNameActivity", "com.dalvafen.device.activity.X35DeviceNameActivity");
        route("/ModuleDevice/X35SelectConnectActivity", "com.dalvafen.device.activity.X35SelectConnectActivity");
        route("/ModuleDevice/X35ConfigAPNActivity", "com.dalvafen.device.activity.X35ConfigAPNActivity");
        route("/ModuleDevice/X35ConnectDeviceAPGuidedActivity", "com.dalvafen.device.activity.X35ConnectDeviceAPGuidedActivity");
        route("/ModuleDevice/X35DevAddHelpH5Activity", "com.dalvafen.device.activity.X35DevAddHelpH5Activity");
        route("/ModuleDevice/X35DevInstallationGuideActivity", "com.dalvafen.device.activity.X35DevInstallationGuideActivity");
        route("/ModuleDevice/X35BatteryDoorbellInstallGuideActivity", "com.dalvafen.device.activity.X35BatteryDoorbellInstallGuideActivity");
        route("/ModuleDevice/CloudStoreActivity03", "com.dalvafen.device.cloud.activity.CloudStoreActivity03");
        route("/ModuleDevice/CloudStoreDialogActivity", "com.dalvafen.device.cloud.activity.CloudStoreDialogActivity");
        route("/ModuleDevice/BaseCommonH5Activity", "com.dalvafen.device.cloud.activity.BaseCommonH5Activity");

        route("/ModulePerson/SupportCenterActivity", "com.bradelor.moduleperson.activity.supportcenter.SupportCenterActivity");
        route("/ModulePerson/HelpAndFeedBackActivity", "com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity");
        route("/ModulePerson/OfflineCustomerMsgH5Activity", "com.bradelor.moduleperson.activity.help.OfflineCustomerMsgH5Activity");
        route("/ModulePerson/CloudRebindActivityV2", "com.bradelor.moduleperson.activity.cloud.CloudRebindActivityV2");
        route("/ModulePerson/NativeResourcesActivity02", "com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02");
    }

    /**
     * A repeated path replaces the earlier class name.
     */
    private static void route(String path, String className) {
        ROUTES.put(path, className);
    }

    /**
     * Called by the Application; build() does it on first use otherwise.
     */
    public static synchronized void init(Application application) {
        // synchronized, so two threads cannot start ARouter twice; the same Application again
        // returns at once.
        if (sApplication == application) {
            return;
        }
        if (sApplication != null) {
            // ARouter starts once per process; a later Application of the same process (the tests
            // start one per test) is handed to it, so that navigation() without a context uses it.
            try {
                // A missing class or field is only logged, and sApplication still moves to the new
                // Application.
                Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, application);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "init: " + e);
            }
            sApplication = application;
            return;
        }
        // Set before the work below, so even a failing first init counts as done and build() will
        // not retry it.
        sApplication = application;
        try {
            // ARouter reads the route classes from its cache when the app version is the cached one.
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // Storing the current versionName and versionCode makes the cache count as current;
            // the route set then lists only the two ARouter API classes, none of the app's.
            application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(AROUTER_API_ROUTES)))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            // A failure to read the package info or write the cache is only logged, and
            // ARouter.init still runs.
            Log.e(TAG, "init: " + e);
        }
        // Must come after the cache write, since ARouter takes its route list while it
        // initialises.
        ARouter.init(application);
        Map<String, Map<String, String>> groups = new LinkedHashMap<>();
        // Buckets routes by group in first-seen order; for example, every /ModuleMain path lands
        // in one map.
        for (Map.Entry<String, String> entry : ROUTES.entrySet()) {
            String group = getGroup(entry.getKey());
            if (!groups.containsKey(group)) {
                groups.put(group, new LinkedHashMap<>());
            }
            groups.get(group).put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Map<String, String>> group : groups.entrySet()) {
            // Reached only on the first init, so each group is added once per process.
            ARouter.getInstance().addRouteGroup(new RouteGroup(group.getKey(), group.getValue()));
        }
    }

    public static Postcard build(String path) {
        if (sApplication == null) {
            // The lazy start uses the application context held by ApplicationHelper, which has to
            // be set up by then.
            init((Application) ApplicationHelper.getInstance().getContext().getApplicationContext());
        }
        return ARouter.getInstance().build(path);
    }

    public static void navigation(String path) {
        // Navigates without a context, so ARouter uses the one it holds, which init keeps as the
        // latest Application.
        build(path).navigation();
    }

    public static void navigation(String path, Bundle bundle) {
        // The Bundle's extras are added to the Postcard before navigating.
        build(path).with(bundle).navigation();
    }

    private static String getGroup(String path) {
        // Returns the text between the leading slash and the second one; for example,
        // "/ModuleMain/TempActivity" gives "ModuleMain". A path with no second slash makes indexOf
        // return -1 and substring throw.
        return path.substring(1, path.indexOf('/', 1));
    }

    /**
     * The routes of one module whose screens are in the app.
     */
    private static class RouteGroup implements IRouteGroup {
        private final String mGroup;
        private final Map<String, String> mRoutes;

        RouteGroup(String group, Map<String, String> routes) {
            mGroup = group;
            mRoutes = routes;
        }

        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            for (Map.Entry<String, String> route : mRoutes.entrySet()) {
                try {
                    // initialize false loads the class without running its static initialisers;
                    // only its presence matters here.
                    Class<?> cls = Class.forName(route.getValue(), false, RouterUtil.class.getClassLoader());
                    // Registered as an ACTIVITY with priority -1 and extra Integer.MIN_VALUE,
                    // under the full path and this group.
                    atlas.put(route.getKey(), RouteMeta.build(RouteType.ACTIVITY, cls, route.getKey(), mGroup, -1, Integer.MIN_VALUE));
                } catch (ClassNotFoundException e) {
                    // A missing class drops only its own route; the rest of the group still loads,
                    // and that path then has no route.
                    Log.w(TAG, "no screen for " + route.getKey());
                }
            }
        }
    }
}
