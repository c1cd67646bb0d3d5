package com.dalvafen.http.api;

import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Token expiry through the real OpenAPIManager: an expired token is refreshed and broadcast; a refresh the
 * server refuses (630) logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAPIManagerTest {
    private EseeServer mServer;

    /**
     * The manager is a process singleton; an earlier test in the same sandbox leaves one whose refresh throttle
     * and in-flight flag belong to its own clock and looper, so each test starts from a fresh one.
     */
    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field instance = OpenAPIManager.class.getDeclaredField("mAPIManager");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    private static class Call implements IHttpObserver<String> {
        volatile boolean done;
        volatile int code;

        public void onHttpSuccess(String taskId, String result) { done = true; }

        public void onHttpError(String taskId, int c, HttpError error) { code = c; done = true; }
    }

    @Test
    public void expiredTokenIsRefreshedAndRefusedRefreshLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        mServer = new EseeServer(1);
        mServer.startAndConfigure();
        OpenAPIManager.initialize(app);

        String token = login(mServer, "bert@mail.test");
        UserCache.getInstance().setAccessToken(token);
        List<String> broadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add(intent.getStringExtra(OpenAPIManager.KEY_EXTRA_TOKEN));
            }
        }, new IntentFilter(OpenAPIManager.ACTION_UPDATE_TOKEN));

        // refreshes are throttled to one per 3 s of uptime; the emulated clock starts near zero
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Thread.sleep(1100);
        Call list = new Call();
        EseeDeviceApi.getDeviceList(token, list);
        waitFor(() -> !broadcast.isEmpty());
        assertEquals(3002, list.code);
        String fresh = UserCache.getInstance().getAccessToken();
        assertNotEquals(token, fresh);
        assertEquals(fresh, broadcast.get(0));

        // the old token was rotated: a refresh with it is refused and the session is cleared
        UserCache.getInstance().setAccessToken(token);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Thread.sleep(1100);
        Call again = new Call();
        EseeDeviceApi.getDeviceList(fresh, again);
        waitFor(() -> "".equals(UserCache.getInstance().getAccessToken()));
        assertEquals("", UserCache.getInstance().getAccessToken());
        assertEquals(false, OpenAPIManager.getInstance().isLocalMode());
    }
}
