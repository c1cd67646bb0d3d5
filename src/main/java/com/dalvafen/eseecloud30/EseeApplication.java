/*
 * Boots the process: onCreate sets up the shared context, logging and reporting, then the list,
 * app, data bus, add-device log, HTTP, device, common, advertising and push modules, and finally
 * starts the collection scheduler, all before any activity exists. The calls run in a fixed
 * sequence. For example, AppContext.init comes first, so ModuleHttp.getContext, which falls back
 * to AppContext.getContext, has a context whether or not ModuleHttp.init has run. PageViews,
 * registered last, turns activity lifecycle events into page-view timing and flushes it once no
 * activity is started.
 */
package com.dalvafen.eseecloud30;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.bussiness.app.AppService;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.device.ModuleDevice;
import com.dalvafen.eseecloud30.push.JAPushFactory;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.util.ADH;
import com.dalvafen.modulelogin.util.OAIDUtil;
import com.ja.yr.module.collection.base.SchedulingUnit;
import com.ja.yr.module.common.ModuleCommon;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.log.collector.GlobalPVStsLog;
import com.dalvafen.http.log.sls.SLSReportConfigProvider;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.manager.AddDeviceLogManage;
import com.nordatra.base.log.JALog;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.support.ReportShareUtils;
import com.nordatra.base.utils.app.AppContext;

/**
 * The app: makes the modules' init calls in the order they depend on each other.
 */
public class EseeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the global fallback context before any module is initialized, since
        // ModuleHttp.getContext reads it when its own context is unset.
        AppContext.init(this);
        ApplicationHelper.getInstance().init(this);
        JALog.initialize(this, null, null);
        JAReporter.initAnsReporter(this);
        JAReporter.initAliReporter(this, SLSReportConfigProvider.getInstance(this));
        ReportShareUtils.initialize(this);
        ModuleList.initialize(this);
        AppService.initialize(new AppImpl());
        // The app ability and the data adapter are both in place before the device, HTTP and
        // common modules below are initialized.
        DataBus.initialize(new AppDataAdapter(this));
        AddDeviceLogManage.initialize(this);
        OpenAPIManager.initialize(this);
        ModuleDevice.initialize(this);
        ModuleCommon.init(this);
        // The OAID helper is ready before the advertising setup that follows, and ADService
        // receives whatever ADManager.initialize returns.
        OAIDUtil.getInstance().init(this);
        ADH.start(getClassLoader());
        ADService.initialize(ADManager.initialize(this));
        ADFactory.init(this);
        // JAPushFactory.init creates the notification channels, picks the first usable platform
        // among those JAPushSystem requires, and starts its registration; the token callback then
        // calls bindPush, which needs a stored access token.
        JAPushFactory.getInstance().init(this);
        // The scheduler gets the package name, the user id and label auto-refresh, and only then
        // is started.
        SchedulingUnit scheduling = SchedulingUnit.instance();
        scheduling.refresh(getPackageName());
        scheduling.obtainUserId();
        scheduling.autoRefreshLabel();
        scheduling.startScheduling();
        // Application.onCreate runs before the first activity, so every started activity is
        // counted from here.
        registerActivityLifecycleCallbacks(new PageViews());
    }

    /**
     * Page views: each screen is timed from resume to pause; the set goes up when the app goes to the background.
     */
    private static class PageViews implements ActivityLifecycleCallbacks {
        /**
         * Activities between onActivityStarted and onActivityStopped; zero means no screen of the
         * app is visible.
         */
        private int mStarted;

        @Override
        public void onActivityStarted(Activity activity) {
            mStarted++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resume opens this page's timing in GlobalPVStsLog with true; the matching pause
            // closes it with false.
            GlobalPVStsLog.getInstance().save(activity, true);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            GlobalPVStsLog.getInstance().save(activity, false);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement, so the check sees the new count. Going from A to B starts B (count 2)
            // before A stops (count 1), so navigation never commits. Only when the last visible
            // activity stops does the count reach 0 and the collected page views get committed.
            if (--mStarted == 0) {
                GlobalPVStsLog.getInstance().commit();
            }
        }

        /**
         * Creation, state saving and destruction carry no page-view data, so these three stay
         * empty.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
