package com.dalvafen.eseecloud30.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvafen.eseecloud30.push.pusher.CommonPusher;
import com.dalvafen.eseecloud30.push.pusher.JConfig;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.push.JAPushSystem;
import com.dalvafen.stubs.server.EseeServer;
import com.bravora.commonutils.cache.UserCache;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * JPush (always available) registers, hands back its token, and the token is bound to the
 * signed-in account on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegisterTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void tokenIsBoundToAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mServer = new EseeServer();
        mServer.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);

        String account = "push@mail.test";
        String[] token = new String[1];
        IHttpObserver<String> ignore = new IHttpObserver<String>() {
            public void onHttpSuccess(String t, String r) { token[0] = ""; }
            public void onHttpError(String t, int c, HttpError e) { token[0] = ""; }
        };
        EseeUserApi.sendVerifyCode(account, 1, ignore);
        await(() -> token[0] != null);
        token[0] = null;
        EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", ignore);
        await(() -> token[0] != null);
        token[0] = null;
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String t, LoginUserInfo r) { token[0] = r.getAccess_token(); }
            public void onHttpError(String t, int c, HttpError e) { token[0] = ""; }
        });
        await(() -> token[0] != null);
        UserCache.getInstance().setAccessToken(token[0]);

        assertTrue(JConfig.isSupport(app));
        CommonPusher pusher = new JConfig().config(app);
        assertTrue(pusher.register(p -> JAPushSystem.getDefault().register(p)));
        await(() -> UserCache.getInstance().isBindPush());

        assertTrue(pusher.isRegistered());
        assertEquals(pusher.getRegId(), UserCache.getInstance().getPushRegId());
        assertEquals("jpush_android", UserCache.getInstance().getPushPlatform());
        assertTrue(JAPushSystem.getDefault().isRegistered());
    }
}
