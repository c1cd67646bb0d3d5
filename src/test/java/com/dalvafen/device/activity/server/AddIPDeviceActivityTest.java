package com.dalvafen.device.activity.server;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeDeviceApi;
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
public class AddIPDeviceActivityTest {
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
    public void deviceIsAddedByItsAddressAndPort() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = new EseeServer(3600);
        server.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        String owner = login(server, "owner@example.com");
        UserCache.getInstance().setAccessToken(owner);

        com.dalvafen.eseecloud30.AppHost.enableClicks();
        AddIPDeviceActivity activity = Robolectric.buildActivity(AddIPDeviceActivity.class).setup().get();
        View list = activity.findViewById(R.id.dev_item_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((EditText) activity.findViewById(R.id.device_ip_edt)).setText("192.168.1.20");
        ((EditText) activity.findViewById(R.id.device_name_edt)).setText("Shop");
        activity.findViewById(R.id.common_title_right_fl).performClick();
        waitFor(activity::isFinishing);

        String devices = String.valueOf(call(o -> EseeDeviceApi.getDeviceList(owner, (IHttpObserver) o)));
        assertTrue(devices, devices.contains("192.168.1.20") && devices.contains("Shop"));
    }
}
