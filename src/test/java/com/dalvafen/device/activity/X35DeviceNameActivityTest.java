package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.device.DeviceListInfo;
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
public class X35DeviceNameActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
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

    @Test
    public void typedNameIsAddedToTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = new EseeServer(3600);
        server.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        String account = "namer@example.com";
        call(o -> EseeUserApi.sendVerifyCode(account, 1, (IHttpObserver) o));
        call(o -> EseeUserApi.register(account, "pw", server.lastCode(account, 1), "DE", (IHttpObserver) o));
        LoginUserInfo[] login = new LoginUserInfo[1];
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo data) {
                login[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> login[0] != null);
        String token = login[0].getAccess_token();
        UserCache.getInstance().setAccessToken(token);

        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567890");
        setupInfo.setChannelCount(1);
        setupInfo.setDeviceUser("admin");
        setupInfo.setDevicePassword("");
        X35DeviceNameActivity activity = Robolectric.buildActivity(X35DeviceNameActivity.class,
                new Intent(app, X35DeviceNameActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();
        long settle = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settle);
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Porch");
        activity.findViewById(R.id.next_tv).performClick();

        DeviceListInfo[] lists = new DeviceListInfo[1];
        waitFor(() -> {
            EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
                public void onHttpSuccess(String taskId, DeviceListInfo data) {
                    lists[0] = data;
                }

                public void onHttpError(String taskId, int code, HttpError error) {
                }
            });
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignore) {
            }
            ShadowLooper.idleMainLooper();
            return lists[0] != null && !lists[0].getList().isEmpty();
        });
        assertEquals("Porch", lists[0].getList().get(0).getNickname());
    }
}
