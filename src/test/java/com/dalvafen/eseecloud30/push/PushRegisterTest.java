/*
 * Starts a stub cloud server, signs a test account in through it, then builds a JPush-backed
 * pusher with JConfig and registers it. The registration callback hands the pusher to
 * JAPushSystem's default instance, which binds its token to the account. The test waits until
 * UserCache reports the binding, then checks that the stored registration id and platform match
 * the pusher.
 */
package com.dalvafen.eseecloud30.push;

import static com.dalvafen.modulelist.ModelTestSupport.await;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvafen.eseecloud30.push.pusher.CommonPusher;
import com.dalvafen.eseecloud30.push.pusher.JConfig;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.modulelogin.push.JAPushSystem;
import com.dalvafen.stubs.server.EseeServer;
import com.bravora.commonutils.cache.UserCache;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * JPush (always available) registers, hands back its token, and the token is bound to the
 * signed-in account on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegisterTest {
    /**
     * Kept in a field so tearDown can stop the server even when an assertion fails first.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void tokenIsBoundToAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mServer = new EseeServer();
        mServer.startAndConfigure();
        // Both are initialised with the test Application before any call that goes through them.
        ModuleHttp.init(app);
        AppContext.init(app);

        // The binding request needs a signed-in account, so the login token is stored before the
        // pusher registers.
        UserCache.getInstance().setAccessToken(login(mServer, "push@mail.test"));

        assertTrue(JConfig.isSupport(app));
        CommonPusher pusher = new JConfig().config(app);
        // register returns true here; its callback passes the pusher on, and JAPushSystem's
        // register is the step that binds the token.
        assertTrue(pusher.register(p -> JAPushSystem.getDefault().register(p)));
        // Binding finishes asynchronously, so await polls the cache flag instead of checking it
        // once.
        await(() -> UserCache.getInstance().isBindPush());

        assertTrue(pusher.isRegistered());
        assertEquals(pusher.getRegId(), UserCache.getInstance().getPushRegId());
        assertEquals("jpush_android", UserCache.getInstance().getPushPlatform());
        assertTrue(JAPushSystem.getDefault().isRegistered());
    }
}
