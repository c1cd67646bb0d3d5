/*
 * Robolectric tests on a bare Application for three helpers outside the login screens: the IP
 * location lookup, OAID retrieval, and a hook on URL.openConnection that reports ad loads. Each
 * test sets up only what it uses. The OAID and hook tests first reset, by reflection, process-wide
 * state that earlier tests leave behind. The IP test runs against a local IpApiServer, which
 * tearDown stops.
 */
package com.dalvafen.modulelogin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.bussiness.log.support.IPLocationHelper;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.stubs.server.IpApiServer;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.lody.whale.xposed.XposedBridge;
import com.nordatra.base.report.support.ReportShareUtils;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * IP location, OAID and the ad-URL hook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeripheralServicesTest {
    /**
     * Set only by the IP test and null in the others, which is why tearDown checks it.
     */
    private IpApiServer mIpApi;

    @After
    public void tearDown() {
        if (mIpApi != null) mIpApi.stop();
    }

    @Test
    public void ipLocationFillsLogProperties() throws Exception {
        // These initialisations come before the lookup because its result is stored and copied
        // into the report parameters checked below.
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ModuleHttp.init(app);
        ApplicationHelper.getInstance().init(app);
        ReportShareUtils.initialize(app);
        mIpApi = new IpApiServer();
        mIpApi.startAndConfigure();

        // Boxed, so that null means no callback yet, as distinct from a failed lookup.
        Boolean[] done = new Boolean[1];
        IPLocationManager.requestIPLocation("8.8.8.8", (success, msg) -> done[0] = success);
        // Polls for up to 15 s, idling the main looper every 10 ms so callbacks posted to it can
        // run.
        long end = System.currentTimeMillis() + 15000;
        while (done[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, done[0]);
        String[] info = IPLocationHelper.getIPLocationInfo("8.8.8.8");
        assertEquals("United States/California/Mountain View", info[0] + "/" + info[1] + "/" + info[2]);
        assertTrue(IPLocationHelper.getRequestTime() > 0);
        assertTrue(ReportShareUtils.getCustomCommonParamsJson().contains("Mountain View"));
        // a second lookup is held back (first use, then the 7-day throttle)
        IPLocationManager.updateLocationInNeed("1.2.3.4", (success, msg) -> done[0] = success);
        // The held-back lookup still calls back, at once, with false. The stub server has counted
        // only the first request.
        assertEquals(Boolean.FALSE, done[0]);
        assertEquals(1, mIpApi.requests());
    }

    @Test
    public void oaidIsReportedUnavailableWithoutMsaService() throws Exception {
        // OAIDUtil is a process singleton that inits once; an earlier test's EseeApplication already did
        java.lang.reflect.Field instance = OAIDUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static mInstance makes getInstance build a fresh object, so init runs
        // again.
        instance.set(null, null);
        // 0 means no callback and 1 is written by onIdsValid, so any other value can only come
        // from onFailed.
        int[] failed = {0};
        OAIDUtil.getInstance().init(RuntimeEnvironment.getApplication(), new OAIDUtil.AppIdsUpdater() {
            public void onIdsValid() {
                failed[0] = 1;
            }

            public void onFailed(int code) {
                failed[0] = code;
            }
        });
        // Idling the main looper lets callbacks posted there run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(failed[0] != 0 && failed[0] != 1);
        assertNull(OAIDUtil.getInstance().getOAID());
    }

    @Test
    public void adUrlHookReportsAdNetworkLoads() throws Throwable {
        List<String> seen = new ArrayList<>();
        // the hook table is process-wide: every earlier test's application (EseeApplication starts ADH) left its hook
        java.lang.reflect.Field hooks = XposedBridge.class.getDeclaredField("sHooks");
        hooks.setAccessible(true);
        // The table is cleared while holding the XposedBridge class lock.
        synchronized (XposedBridge.class) {
            ((java.util.Map<?, ?>) hooks.get(null)).clear();
        }
        // Once the table is cleared, ADH.start installs the only hook, and the listener collects
        // impression URLs.
        ADH.start(getClass().getClassLoader());
        ADH.setListener(new SimpleAdListener() {
            @Override
            public void onAdLoading(String impression, String click) {
                seen.add(impression);
            }
        });
        // callHooks runs the openConnection hooks as if each URL were opened. Only the first URL's
        // host is reported, so exactly one impression is recorded.
        XposedBridge.callHooks("java.net.URL", "openConnection", new URL("http://pgdt.ugdtimg.com/a.png"));
        XposedBridge.callHooks("java.net.URL", "openConnection", new URL("http://example.com/b.png"));
        assertEquals("[http://pgdt.ugdtimg.com/a.png]", seen.toString());
    }
}
