package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Motion area reached from the battery doorbell's detection page: a cell turned off in the grid is saved
 * to the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35DevSettingDetectCordonAreaActivityTest {
    private EseeServer mServer;

    @Before
    public void setUp() throws Exception {
        // the camera stand-in is static: a password or card state left by another test would shut this one out
        CameraSim.reset();
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "area@test.com";
        call(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        call(o -> EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", o));
        AtomicReference<LoginUserInfo> login = new AtomicReference<>();
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { login.set(result); }
            public void onHttpError(String taskId, int code, HttpError error) { login.set(new LoginUserInfo()); }
        });
        waitFor(() -> login.get() != null);
        UserCache.getInstance().setAccessToken(login.get().getAccess_token());
        call(o -> EseeDeviceApi.userAddDevice(login.get().getAccess_token(), "10000001", "admin", "", "Front door", 1, false, o));
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void editedGridIsSavedToTheCamera() throws Exception {
        CameraSim.get("10000001").options.put("MotionType", "region").put("MotionAreaRect", new org.json.JSONArray().put(2).put(4))
                .put("MotionAreaGrid", new org.json.JSONArray().put(15).put(15));
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        boolean[] loaded = new boolean[2];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
        DeviceListManager.getDefault().findDevice("10000001").getDevice().getOptions().newGetSession().usePassword().closeAfterFinish()
                .appendAlarmSetting().addListener((device, resultCode, errorCode, requestCode) -> loaded[1] = true).commit();
        waitFor(() -> loaded[1]);
        host.start(new Intent(app, X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity.class).putExtra("uid_key", "10000001"));
        host.settle(1000);
        host.tap(host.findText(app.getString(R.string.setting_detect_area)));
        host.settle(1000);
        assertTrue(host.top() instanceof X35DevSettingDetectCordonAreaActivity);
        android.widget.GridLayout grid = host.top().findViewById(R.id.grid_area);
        assertEquals(8, grid.getChildCount());
        grid.getChildAt(0).performClick();
        host.tap(host.findId("tv_save"));
        host.settle(3000);
        assertEquals("[7,15]", CameraSim.get("10000001").options.getString("MotionAreaGrid"));
        assertEquals("region", CameraSim.get("10000001").options.getString("MotionType"));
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

    private static void waitFor(java.util.function.BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
