package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;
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
 * Video-record settings reached from the storage page: the record-mode dialog writes the chosen work mode
 * to the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35DevSettingVideoRecordActivityTest {
    private EseeServer mServer;

    @Before
    public void setUp() throws Exception {
        // the camera stand-in is static: a password or card state left by another test would shut this one out
        CameraSim.reset();
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "record@test.com";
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
    public void recordModeDialogWritesTheWorkMode() throws Exception {
        CameraSim.get("10000001").options.put("WorkMode", "BestVideo")
                .put("WorkModes", new org.json.JSONArray().put("BestPower").put("BestVideo"));
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
        host.start(new Intent(app, X35DevSettingStorageActivity.class).putExtra("uid_key", "10000001"));
        host.settle(3000);
        host.tap(host.findText(app.getString(R.string.setting_video_record)));
        host.settle(2000);
        assertTrue(host.top() instanceof X35DevSettingVideoRecordActivity);
        host.tap(host.findText(app.getString(com.bravora.modulesrc.SrcStringManager.SRC_deviceSetting_Video_mode)));
        host.settle(500);
        X35VideoRecordModeDialog dialog = (X35VideoRecordModeDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rv_content);
        list.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_btn_right).performClick();
        host.settle(3000);
        assertEquals("BestPower", CameraSim.get("10000001").options.getString("WorkMode"));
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
