/*
 * Robolectric tests that start the app from its launcher through AppHost, with a local EseeServer
 * running for the whole class. They check that agreeing to the privacy dialog leads to the login
 * screen and clears the first-install flag, and that rejecting finishes the splash. They also
 * check that a page-view event for the region screen reaches LogSink once the app has gone to the
 * background. The server starts before the first test and stops after the last one.
 */
package com.dalvafen.eseecloud30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aliyun.sls.android.producer.LogSink;
import com.bravora.commonutils.cache.HabitCache;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Shared by all tests of the class; startServer sets it and stopServer stops it.
     */
    private static EseeServer sServer;

    /** The server stand-in before the app starts: the reporter fetches the log service's credentials from it. */
    @BeforeClass
    public static void startServer() throws Exception {
        sServer = new EseeServer();
        sServer.startAndConfigure();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void startsFromLauncherWithPrivacyDialogAndAgreeingLeadsToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EseeApplication);
        AppHost host = new AppHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(host.findId("agree"));

        // tap settles for 300 ms, so the splash's finish and the start of the login screen are
        // followed before the asserts.
        host.tap(host.findId("agree"));

        assertTrue(splash.isFinishing());
        assertEquals("MainLoginActivity", host.top().getClass().getSimpleName());
        // agreed: no longer a fresh install, so reports, the IP location and ads may run
        assertFalse(HabitCache.isFirstInstall());
    }

    @Test
    public void rejectingClosesTheApp() {
        AppHost host = new AppHost();
        Activity splash = host.launch();

        host.tap(host.findId("reject"));

        assertTrue(splash.isFinishing());
    }

    @Test
    public void pageViewsReachTheLogServiceWhenTheAppGoesToTheBackground() {
        AppHost host = new AppHost();
        host.launch();
        host.tap(host.findId("agree"));
        host.tap(host.findText("Register"));
        // The two backs close the screen opened by Register and then the login screen, leaving the
        // app in the background.
        host.back();
        host.back();
        host.settle(1000);
        // the first event fetched the log service's credentials and waits in the local database;
        // the next one goes up and takes it along
        host.launch();
        host.back();
        LogSink.Entry pageViews = null;
        // Polls up to 20 times at 500 ms (about 10 s of app time) because the entry may arrive
        // only after later settling; it stops at the first match.
        for (int i = 0; i < 20 && pageViews == null; i++) {
            host.settle(500);
            pageViews = LogSink.getEntries().stream()
                    .filter(e -> String.valueOf(e.content.get("PPath")).contains("SelectRegionActivity"))
                    .findFirst().orElse(null);
        }
        // When nothing matches, the failure message is the number of entries that did arrive.
        assertNotNull(String.valueOf(LogSink.getEntries().size()), pageViews);
        assertEquals("PVStatistics", pageViews.content.get("EventID"));
        assertEquals("esee-app", pageViews.project);
    }
}
