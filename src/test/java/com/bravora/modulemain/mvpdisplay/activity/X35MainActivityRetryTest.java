/*
 * Builds an account against a local test server with direct API calls, each followed by waitFor: a
 * verify code, registration, login, then adding camera "10000001". It then starts the home list
 * while the camera is offline. After the camera comes back, it waits until the connector's
 * per-camera count has risen past its first value and the device description reads online.
 * tearDown sets the camera online again, because CameraSim state lasts for the whole run.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.base.Connector;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The list helper's reconnect of a camera that did not answer. A class of its own: the connector counts connects
 * per camera for the whole run and the helper's retry budget reads that count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35MainActivityRetryTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        // The online flag is restored before the server stops, even when the test failed with the
        // camera offline.
        CameraSim.get("10000001").online = true;
        if (mServer != null) mServer.stop();
    }

    @Test
    public void offlineDeviceIsRetriedByTheListHelperUntilItAnswers() throws Exception {
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        // The property points that URL at a local address, so the test reaches no outside service.
        System.setProperty("ipapi.url", "http://127.0.0.1:9");
        AtomicReference<Object> done = new AtomicReference<>();
        // observer() resets done to null and returns a callback that fills it; waitFor then polls
        // until it is filled.
        EseeUserApi.sendVerifyCode("retry@test.com", 1, observer(done));
        waitFor(done);
        // lastCode returns the code the server issued for this address and type 1.
        EseeUserApi.register("retry@test.com", "pw", mServer.lastCode("retry@test.com", 1), "DE", observer(done));
        waitFor(done);
        // The login observer is written inline, so done has to be cleared here, which observer()
        // would otherwise do.
        done.set(null);
        EseeUserApi.login("retry@test.com", "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { done.set(result); }
            // An error stores an empty LoginUserInfo so waitFor ends and the cast below still
            // works.
            public void onHttpError(String taskId, int code, HttpError error) { done.set(new LoginUserInfo()); }
        });
        waitFor(done);
        String token = ((LoginUserInfo) done.get()).getAccess_token();
        UserCache.getInstance().setAccessToken(token);
        EseeDeviceApi.userAddDevice(token, "10000001", "admin", "", "Front door", 1, false, observer(done));
        waitFor(done);

        CameraSim.get("10000001").online = false;
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000001");
        Connector connector = wrapper.getDevice().getConnector();
        // The connects made while the list settled are the baseline that a new connect has to
        // exceed.
        int attempts = connector.getConnectCount("10000001");
        assertTrue(attempts > 0 && !wrapper.getDevice().isConnected(0));
        // the camera answers again; only DeviceListHelper.reconnectDelay connects once more (5 s after a failure)
        CameraSim.get("10000001").online = true;
        // The loop runs at most 60 times 250 ms, 15 s in all. It ends early once the count has
        // risen and the description is online.
        for (int i = 0; i < 60 && (connector.getConnectCount("10000001") == attempts
                || wrapper.getConnectDescription() != SrcStringManager.SRC_myDevice_online); i++) {
            host.settle(250);
        }
        assertTrue(connector.getConnectCount("10000001") > attempts);
        assertEquals(SrcStringManager.SRC_myDevice_online, wrapper.getConnectDescription());
    }

    private static <T> IHttpObserver<T> observer(AtomicReference<Object> done) {
        done.set(null);
        return new IHttpObserver<T>() {
            // A null result maps to "" because null in done means still waiting.
            public void onHttpSuccess(String taskId, T result) { done.set(result == null ? "" : result); }
            public void onHttpError(String taskId, int code, HttpError error) { done.set(error == null ? "" : error); }
        };
    }

    private static void waitFor(AtomicReference<Object> done) throws InterruptedException {
        // The wait lasts at most 15 s. On timeout it returns quietly, and the next step finds done
        // still null.
        long end = System.currentTimeMillis() + 15000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            // The main looper is idled on each pass so callbacks posted to it can run and fill
            // done.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
