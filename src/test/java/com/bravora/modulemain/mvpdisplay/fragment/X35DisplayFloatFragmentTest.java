package com.bravora.modulemain.mvpdisplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The float layer of the live view: an offline camera's error offers the offline help, which opens the help dialog
 * with the Wi-Fi camera's steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35DisplayFloatFragmentTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void offlineCameraOffersOfflineHelp() throws Exception {
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "float@test.com";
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

        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        CameraSim.get("10000001").online = false;
        DeviceListManager.getDefault().findDevice("10000001").getDevice().disconnect();
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        assertTrue(host.top() instanceof X35CommonDisplayActivity);
        assertNotNull(((X35CommonDisplayActivity) host.top()).getFloatFragment());

        TextView help = (TextView) host.findId("display_float_play_error_btn");
        assertNotNull(host.texts().toString(), help);
        assertEquals(host.top().getString(com.bravora.modulesrc.SrcStringManager.SRC_devicelist_Offline_help_view), help.getText().toString());
        host.tap(help);
        host.settle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof X35DevOfflineHelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(host.texts().toString(), host.findText("Devicelist offline help wifi 1"));
        host.tap(host.findId("close_iv"));
        host.settle(300);
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, host.findId("display_reconnect_btn").getVisibility());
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
