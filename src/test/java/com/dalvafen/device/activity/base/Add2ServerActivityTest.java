package com.dalvafen.device.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.databinding.ActivityShareToFamilyGuideBinding;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.device.DeviceInfo;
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
public class Add2ServerActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** The smallest naming screen: runs the SERVER steps when started. */
    public static class NamingActivity extends Add2ServerActivity<ActivityShareToFamilyGuideBinding> {
        boolean finished;

        @Override
        protected ActivityShareToFamilyGuideBinding bindView() {
            return ActivityShareToFamilyGuideBinding.inflate(getLayoutInflater());
        }

        @Override
        protected void init() {
            super.init();
            initTask(DeviceSetupType.SERVER);
            doFirstTask();
        }

        @Override
        protected void onTaskFinish() {
            finished = true;
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static <T> T call(java.util.function.Function<IHttpObserver<T>, String> request) throws Exception {
        Object[] out = new Object[1];
        boolean[] done = new boolean[1];
        request.apply(new IHttpObserver<T>() {
            public void onHttpSuccess(String taskId, T data) {
                out[0] = data;
                done[0] = true;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    @Test
    public void namedDeviceIsAddedToTheAccountWithAFreeNick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = new EseeServer(3600);
        server.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        String account = "user@example.com";
        this.<String>call(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        this.<String>call(o -> EseeUserApi.register(account, "pw", server.lastCode(account, 1), "DE", o));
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
        setupInfo.setDeviceNick("Garden");
        NamingActivity activity = Robolectric.buildActivity(NamingActivity.class,
                new Intent(app, NamingActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();
        waitFor(() -> activity.finished);

        DeviceListInfo[] lists = new DeviceListInfo[1];
        EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
            public void onHttpSuccess(String taskId, DeviceListInfo data) {
                lists[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> lists[0] != null);
        DeviceListInfo list = lists[0];
        assertTrue(activity.mIsFinish);
        assertEquals(1, list.getList().size());
        DeviceInfo device = list.getList().get(0);
        assertEquals("1234567890", device.getEseeid());
        assertEquals("Garden", device.getNickname());
    }
}
