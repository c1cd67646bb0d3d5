/*
 * Robolectric tests of SchedulingUnit against a local YrCollectServer, checking through
 * DbScheduling's DbOperation what each step stores. The steps run in order: refresh with the app
 * bundle, obtainUserId, autoRefreshLabel, then startScheduling or a direct DataReportWrapper
 * upload. Each step completes asynchronously, so every result is awaited from the database or the
 * server rather than read at once.
 */
package com.ja.yr.module.collection.base;

import static com.dalvafen.modulelist.ModelTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalvafen.stubs.server.YrCollectServer;
import com.ja.yr.module.collection.db.DbOperation;
import com.ja.yr.module.collection.db.DbScheduling;
import com.ja.yr.module.collection.http.DataReportWrapper;
import com.ja.yr.module.collection.http.entity.LabelInfo;
import com.ja.yr.module.common.ModuleCommon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The install registers for a user id, fetches its labels, and the scheduled upload sends the
 * stored events, which are then removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulingUnitTest {
    /**
     * Created per test; tearDown stops it only when a test got that far.
     */
    private YrCollectServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        // the stored labels outlive a test (the storage is a singleton): the next one starts with none
        DbScheduling.getInstance().getOperation().refreshLabel(new LabelInfo());
    }

    @Test
    public void registersFetchesLabelsAndUploadsEvents() throws Exception {
        mServer = new YrCollectServer();
        mServer.startAndConfigure();
        ModuleCommon.init(RuntimeEnvironment.getApplication());
        String bundle = "com.dalvafen.eseecloud30";
        SchedulingUnit unit = SchedulingUnit.instance();
        // The same bundle string is used here and later to read the user id back, because the id
        // is stored per bundle.
        unit.refresh(bundle);
        DbOperation db = DbScheduling.getInstance().getOperation();

        unit.obtainUserId();
        // An empty id means registration has not finished yet. The stub server answers with yr-1.
        await(() -> !db.getUserId(bundle).isEmpty());
        assertEquals("yr-1", db.getUserId(bundle));

        unit.autoRefreshLabel();
        // A positive timestamp shows the labels were fetched. The stub returns normal for
        // activeLevel.
        await(() -> db.getLabel().getTimestamp() > 0);
        assertEquals("normal", db.getLabel().getLabels().get("activeLevel"));

        db.insertOrUpdateEvent("open_live", Collections.singletonMap("eseeid", "E1001"));
        unit.startScheduling();
        // A successful upload is detected by the stored events being gone. The server must then
        // hold exactly one report, carrying the user id.
        await(() -> db.queryAllReportInfo().isEmpty());
        assertEquals(1, mServer.reports().size());
        assertEquals("yr-1", mServer.reports().get(0).get("userId"));

        // an event updated while its upload is on its way stays for the next upload
        db.insertOrUpdateEvent("open_live", Collections.singletonMap("eseeid", "E1002"));
        DataReportWrapper.reportUserBehaviors();
        db.insertOrUpdateEvent("open_live", Collections.singletonMap("eseeid", "E1003"));
        await(() -> mServer.reports().size() == 2);
        // The sleep and the looper idle let the upload finish its follow-up work before the stored
        // event is read.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("E1003", db.queryAllReportInfo().get("open_live").getLabels().get("eseeid"));
    }

    @Test
    public void labelsFetched25MinutesAgoAreRefreshedAfterTheRemaining5() throws Exception {
        mServer = new YrCollectServer();
        mServer.startAndConfigure();
        ModuleCommon.init(RuntimeEnvironment.getApplication());
        SchedulingUnit unit = SchedulingUnit.instance();
        unit.refresh("com.dalvafen.eseecloud30");
        DbOperation db = DbScheduling.getInstance().getOperation();
        LabelInfo label = new LabelInfo();
        // The labels are marked as fetched 25 minutes ago. By the test's name a refresh is due
        // after the remaining 5 minutes, which makes a 30-minute window.
        long fetched = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(25);
        label.setTimestamp(fetched);
        db.refreshLabel(label);

        unit.autoRefreshLabel();
        // Advances the main looper 6 minutes, one more than the 5 still due, so the delayed
        // refresh runs.
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES);
        await(() -> db.getLabel().getTimestamp() != fetched);
    }
}
