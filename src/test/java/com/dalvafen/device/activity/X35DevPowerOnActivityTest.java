package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class X35DevPowerOnActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    private static Object call(java.util.function.Function<IHttpObserver<Object>, String> request) throws Exception {
        Object[] out = new Object[1];
        boolean[] done = new boolean[1];
        request.apply(new IHttpObserver<Object>() {
            public void onHttpSuccess(String taskId, Object data) {
                out[0] = data;
                done[0] = true;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return out[0];
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static String login(EseeServer server, String account) throws Exception {
        call(o -> EseeUserApi.sendVerifyCode(account, 1, (IHttpObserver) o));
        call(o -> EseeUserApi.register(account, "pw", server.lastCode(account, 1), "DE", (IHttpObserver) o));
        LoginUserInfo[] info = new LoginUserInfo[1];
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo data) {
                info[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> info[0] != null);
        return info[0].getAccess_token();
    }

    @Test
    public void sharedDeviceIsAddedWithTheShareCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = new EseeServer(3600);
        server.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        String owner = login(server, "owner@example.com");
        String family = login(server, "family@example.com");
        call(o -> EseeDeviceApi.userAddDevice(owner, "1234567890", "admin", "", "Door", 1, false, (IHttpObserver) o));
        DeviceListInfo[] own = new DeviceListInfo[1];
        EseeDeviceApi.getDeviceList(owner, new IHttpObserver<DeviceListInfo>() {
            public void onHttpSuccess(String taskId, DeviceListInfo data) {
                own[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> own[0] != null);
        String[] token = new String[1];
        EseeShareApi.getQRCodeShareToken(owner, own[0].getList().get(0).getDevice_id(), 1, new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String data) {
                token[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> token[0] != null);
        UserCache.getInstance().setAccessToken(family);

        X35DevPowerOnActivity activity = Robolectric.buildActivity(X35DevPowerOnActivity.class,
                new Intent(app, X35DevPowerOnActivity.class).putExtra("bundle_share_device_token", token[0])).setup().get();
        activity.findViewById(R.id.next_tv).performClick();
        long shown = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > shown);
        String devices = String.valueOf(call(o -> EseeDeviceApi.getDeviceList(family, (IHttpObserver) o)));
        assertTrue(devices, devices.contains("1234567890"));
    }

    @Test
    public void nextGoesOnToTheWifiPageOnlyOnceThePromptSoundIsTicked() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567893");
        setupInfo.setChannelCount(1);
        setupInfo.setAddDeviceWayFrom(2);
        X35DevPowerOnActivity activity = Robolectric.buildActivity(X35DevPowerOnActivity.class,
                new Intent(app, X35DevPowerOnActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();

        activity.findViewById(R.id.next_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.findViewById(R.id.select_ll).performClick();
        activity.findViewById(R.id.next_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(X35ConfigWifiActivity.class.getName(), next.getComponent().getClassName());
    }
}
