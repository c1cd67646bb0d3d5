package com.dalvafen.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.modulelogin.view.JALoginEditText;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Login tests: the stand-in account server, the app's http/router init, and helpers to drive the login screens.
 */
public abstract class LoginTestBase {
    protected static final String HOME = "/ModuleMain/X35MainActivity";
    protected EseeServer mServer;
    protected AppHost mHost;

    /**
     * Stands for the home screen (another part's) behind the home route.
     */
    public static class HomeScreen extends Activity {
    }

    @Before
    public void setUpServer() throws Exception {
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ModuleHttp.init(app);
        ApplicationHelper.getInstance().init(app);
        OpenAPIManager.initialize(app).enableLocalAPI(false);
        RouterUtil.init(app);
        // The home route opens a plain screen here: these tests check that login navigates the route, not the
        // home screen itself.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(HOME,
                RouteMeta.build(RouteType.ACTIVITY, HomeScreen.class, HOME, "ModuleMain", -1, Integer.MIN_VALUE)));
        mHost = new AppHost();
    }

    @After
    public void tearDownServer() {
        mServer.stop();
        // the experience entry switches the API to local mode (a static and a saved flag) for the whole process;
        // the next test would inherit it
        OpenAPIManager.getInstance().enableLocalAPI(false);
    }

    protected Activity start(Class<? extends Activity> cls, Intent extras) {
        Intent intent = extras != null ? extras : new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return mHost.start(intent);
    }

    /** Registers an account on the stand-in server through the app's API. */
    protected void register(String account, String password) throws Exception {
        await(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        await(o -> EseeUserApi.register(account, password, mServer.lastCode(account, 1), "US", o));
    }

    protected void await(java.util.function.Function<IHttpObserver<String>, String> call) throws Exception {
        final Object[] result = new Object[1];
        call.apply(new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String r) { result[0] = "ok"; }
            public void onHttpError(String taskId, int code, HttpError error) { result[0] = error; }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("ok", result[0]);
    }

    protected JALoginEditText edit(String idName) {
        JALoginEditText edit = (JALoginEditText) mHost.findId(idName);
        assertNotNull(idName, edit);
        return edit;
    }

    protected void type(String idName, String text) {
        mHost.type(edit(idName).getEditText(), text);
    }

    protected void tap(String idName) {
        View view = mHost.findId(idName);
        assertNotNull(idName, view);
        mHost.tap(view);
    }

    /** Passes the human check (slides the bar to its end) that precedes each SMS code. */
    protected void passHumanCheck() {
        SeekBar bar = (SeekBar) mHost.findId("gesture_seek_bar");
        assertNotNull("human check shown", bar);
        bar.setProgress(bar.getMax());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        mHost.settle(1500);
    }

    /** Lets delayed work of the screens run: moves the looper clock on, then follows the screens. */
    protected void waitFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        mHost.settle(300);
    }

    /** The screen on top is the home screen reached through its route. */
    protected void assertAtHome() {
        assertTrue(mHost.top() + " " + mHost.texts(), mHost.top() instanceof HomeScreen);
    }
}
