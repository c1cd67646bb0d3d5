/*
 * Robolectric test that the device API managers answer from the host that the test server
 * configures. PersonServer starts the server with one user, and requests go out through
 * MgApiManager and VNApiManager. The callbacks put results into AtomicReferences, which the test
 * polls with PersonServer.waitFor.
 */
package com.melmeria.module.mg.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bradelor.moduleperson.PersonServer;
import com.dalvafen.stubs.server.EseeServer;
import com.melmeria.module.mg.api.pojo.MGDevOnlineState;
import com.melmeria.module.mg.api.pojo.MGDeviceInfo;
import com.melmeria.modulevn.api.VNApiManager;
import com.melmeria.modulevn.api.VNResponseListener;
import com.melmeria.modulevn.api.pojo.VNRecordListInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MgApiManagerTest {
    /**
     * Held so tearDown can stop the server started inside the test.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void devicePlatformsAnswerFromTheConfiguredHost() throws Exception {
        mServer = PersonServer.startWithUser("mg@example.com");
        AtomicReference<MGDeviceInfo> info = new AtomicReference<>();
        AtomicReference<MGDevOnlineState> online = new AtomicReference<>();
        // Failure callbacks throw with the code and message, so an error response is reported
        // instead of just leaving the reference empty.
        MgApiManager.getInstance().getMGDeviceBaseInfo("860000000000001", new MGResponseListener<MGDeviceInfo>() {
            public void onSuccess(MGDeviceInfo result) { info.set(result); }
            public void onFailure(int code, String message) { throw new AssertionError(code + " " + message); }
        });
        MgApiManager.getInstance().getMGDevOnlineState("860000000000001", new MGResponseListener<MGDevOnlineState>() {
            public void onSuccess(MGDevOnlineState result) { online.set(result); }
            public void onFailure(int code, String message) { throw new AssertionError(code + " " + message); }
        });
        // Both requests were sent before waiting and may answer in either order. The wait ends
        // only when both references are set.
        PersonServer.waitFor(() -> info.get() != null && online.get() != null);
        assertEquals("860000000000001", info.get().getDeviceId());
        assertTrue(online.get().isOnline());

        AtomicReference<VNRecordListInfo> records = new AtomicReference<>();
        VNApiManager.getInstance().getRecordList("SN1", 1, 0, 86400, new VNResponseListener<VNRecordListInfo>() {
            public void onSuccess(VNRecordListInfo data) { records.set(data); }
            public void onFailure(String code, String message) { throw new AssertionError(code + " " + message); }
        });
        PersonServer.waitFor(() -> records.get() != null);
        // Success with an empty record list is expected, not a missing list.
        assertEquals(0, records.get().getRecordList().size());
    }
}
