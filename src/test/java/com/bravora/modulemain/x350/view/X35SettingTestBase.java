package com.bravora.modulemain.x350.view;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared setup of the settings tests: a fresh camera stand-in, a server stand-in with a logged-in
 * account of the test's own and the camera "10000001" ("Front door") on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class X35SettingTestBase {
    protected EseeServer mServer;
    private String mToken;

    @Before
    public void setUp() throws Exception {
        // the camera stand-in is static: a password or card state left by another test would shut this one out
        CameraSim.reset();
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = getClass().getSimpleName().toLowerCase() + "@test.com";
        call(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        call(o -> EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", o));
        AtomicReference<LoginUserInfo> login = new AtomicReference<>();
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { login.set(result); }
            public void onHttpError(String taskId, int code, HttpError error) { login.set(new LoginUserInfo()); }
        });
        waitFor(() -> login.get() != null);
        mToken = login.get().getAccess_token();
        UserCache.getInstance().setAccessToken(mToken);
        addDevice("10000001", "Front door", 1);
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        CameraSim.reset();
    }

    protected void addDevice(String id, String name, int channels) throws Exception {
        call(o -> EseeDeviceApi.userAddDevice(mToken, id, "admin", "", name, channels, false, o));
    }

    /** the device list from the server, as the home screen loads it */
    protected static void loadDeviceList() throws InterruptedException {
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
    }

    /** the camera's options, as the settings page reads them before opening a sub-page */
    protected static void loadOptions(String id) throws InterruptedException {
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().findDevice(id).getDevice().getOptions().newGetSession().usePassword().closeAfterFinish()
                .appendAlarmSetting().addListener((device, resultCode, errorCode, requestCode) -> loaded[0] = true).commit();
        waitFor(() -> loaded[0]);
    }

    private interface Call {
        String run(IHttpObserver<String> observer) throws Exception;
    }

    private static void call(Call call) throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>();
        call.run(new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String result) { done.set(true); }
            public void onHttpError(String taskId, int code, HttpError error) { done.set(false); }
        });
        waitFor(() -> done.get() != null);
    }

    protected static void waitFor(java.util.function.BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
