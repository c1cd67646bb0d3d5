/*
 * Robolectric tests of JAReporter's Aliyun log path. Events built by the app's loggers
 * (UserLogger, AdClickTracker) pass through JAReporter to the producer client, whose accepted logs
 * land in LogSink for the assertions. The tests cover config from the provider and config passed
 * directly. They also cover events held in LocalEventDB until a config exists and then replayed,
 * and the storing of the IP-location common params. Delivery is checked by polling with waitFor
 * rather than right after the upload call.
 */
package com.nordatra.base.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aliyun.sls.android.producer.LogSink;
import com.dalvafen.http.log.ad.data.AdClickTracker;
import com.dalvafen.http.log.collector.UserLogger;
import com.dalvafen.http.log.sls.SLSEventHelper;
import com.dalvafen.http.log.sls.SLSReportConfigProvider;
import com.google.gson.JsonObject;
import com.nordatra.base.report.ali.AliReportConfig;
import com.nordatra.base.report.database.LocalEventDB;
import com.nordatra.base.report.support.ReportShareUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class JAReporterTest {
    private Context mContext;
    private SLSReportConfigProvider mProvider;

    /**
     * LogSink is static and keeps entries across tests, so it is cleared first. The reporter is
     * then set up with the provider before any test uploads.
     */
    @Before
    public void setUp() {
        LogSink.clear();
        mContext = RuntimeEnvironment.getApplication();
        mProvider = SLSReportConfigProvider.getInstance(mContext);
        JAReporter.initAliReporter(mContext, mProvider);
    }

    @Test
    public void configuredEventReachesLogServiceWithItsFields() throws Exception {
        // The config is set before the upload, so the event is expected to go straight out with no
        // local storing.
        mProvider.setConfig(validConfig());

        uploadLoginLog(2, "ok");

        waitFor(() -> LogSink.getEntries().size() == 1);
        LogSink.Entry entry = LogSink.getEntries().get(0);
        assertEquals("app_use_store", entry.logStore);
        assertEquals("demo-project", entry.project);
        // The int mode 2 arrives as the string "2". The "User" event id and the "Android" platform
        // field are added by the reporting path, not by the test.
        assertEquals("User", entry.content.get("EventID"));
        assertEquals("2", entry.content.get("UserLoginMode"));
        assertEquals("ok", entry.content.get("Msg"));
        assertEquals("Android", entry.content.get("platform"));
    }

    @Test
    public void withoutConfigEventIsKeptLocallyAndReplayedOnceConfigured() throws Exception {
        uploadLoginLog(1, "offline");
        // With no config, the event is expected to wait as one row in LocalEventDB, and nothing
        // must reach LogSink.
        waitFor(() -> LocalEventDB.instance(mContext).LocalEventDao().getAll().size() == 1);
        assertTrue(LogSink.getEntries().isEmpty());

        mProvider.setConfig(validConfig());
        uploadLoginLog(3, "online");

        // Waits for both the two sent logs and an empty local table, so the replayed row has been
        // deleted once sent.
        waitFor(() -> LogSink.getEntries().size() == 2
                && LocalEventDB.instance(mContext).LocalEventDao().getAll().isEmpty());
        List<LogSink.Entry> entries = LogSink.getEntries();
        Map<String, String> replayed = entries.get(1).content;
        // Order shows the replay happens after the new event: entry 0 is the live mode-3 log and
        // entry 1 the stored mode-1 "offline" log.
        assertEquals("3", entries.get(0).content.get("UserLoginMode"));
        assertEquals("1", replayed.get("UserLoginMode"));
        assertEquals("offline", replayed.get("Msg"));
    }

    @Test
    public void adTrackerFieldsReachLogService() throws Exception {
        mProvider.setConfig(validConfig());

        AdClickTracker.create().setAdEcpm(1.5).setAdSource("topon").setAdPlacementId("p1").upload();

        waitFor(() -> LogSink.getEntries().size() == 1);
        Map<String, String> content = LogSink.getEntries().get(0).content;
        assertEquals("AdClick", content.get("EventID"));
        // The double 1.5 must arrive as the string "1.5". The key check below requires that no
        // "operation" field is added for this event.
        assertEquals("1.5", content.get("adEcpm"));
        assertEquals("topon", content.get("adSource"));
        assertEquals("p1", content.get("adPlacementId"));
        assertFalse(content.containsKey("operation"));
    }

    @Test
    public void configGivenWithoutProviderIsReported() throws Exception {
        // Uses the overload that takes a config directly. The store name differs from the default,
        // so the assertion proves this config, not an earlier one, was used.
        JAReporter.initAliReporter(mContext, validConfig("no_provider_store"));

        uploadLoginLog(2, "ok");

        waitFor(() -> LogSink.getEntries().size() == 1);
        assertEquals("no_provider_store", LogSink.getEntries().get(0).logStore);
    }

    @Test
    public void ipLocationWithoutCityIsStored() throws Exception {
        // The city is null; the stored common params must still carry country and province.
        SLSEventHelper.updateSLSIPLocationProperty("CN", "Guangdong", null);

        JSONObject stored = new JSONObject(ReportShareUtils.getCustomCommonParamsJson());
        assertEquals("CN", stored.getString("country"));
        assertEquals("Guangdong", stored.getString("province"));
    }

    /**
     * Builds and uploads one login log; status is always 0, and only the mode and message vary per
     * test.
     */
    private static void uploadLoginLog(int mode, String msg) {
        UserLogger logger = new UserLogger();
        logger.mode(mode);
        logger.status(0);
        logger.msg(msg);
        logger.upload();
    }

    private static AliReportConfig validConfig() {
        return validConfig("app_use_store");
    }

    /**
     * The expiry is in seconds, one hour ahead: currentTimeMillis()/1000 + 3600, cast to int. The
     * key id and secret are non-null, so the producer client accepts the logs. "appUse" maps to
     * the store name that tests read back as entry.logStore.
     */
    private static AliReportConfig validConfig(String appUseStore) {
        JsonObject logStores = new JsonObject();
        logStores.addProperty("appUse", appUseStore);
        return new AliReportConfig("cn-test.log.example.com", "demo-project", "key-id", "key-secret",
                "sts-token", (int) (System.currentTimeMillis() / 1000) + 3600, logStores);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s in all. It then asserts once more, so a timeout
     * fails the test instead of hanging.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
