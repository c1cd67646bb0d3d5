package com.dalvafen.device.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShareToFamilyGuideActivityTest {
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
    public void newDeviceIsSharedToTheFamilyMembersAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = new EseeServer(3600);
        server.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        String owner = login(server, "owner@example.com");
        String family = login(server, "family@example.com");
        call(o -> EseeDeviceApi.userAddDevice(owner, "1234567890", "admin", "", "Door", 1, false, (IHttpObserver) o));
        UserCache.getInstance().setAccessToken(owner);

        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567890");
        setupInfo.setChannelCount(1);
        DeviceTempListInfo list = new DeviceTempListInfo();
        list.setList(new ArrayList<>());
        setupInfo.setDeviceList(list);
        ShareToFamilyGuideActivity activity = Robolectric.buildActivity(ShareToFamilyGuideActivity.class,
                new Intent(app, ShareToFamilyGuideActivity.class).putExtra("intent_setup_info", setupInfo)).setup().get();

        activity.findViewById(R.id.invite_family_tv).performClick();
        ShadowLooper.idleMainLooper();
        ShareToFamilyFragment fragment = (ShareToFamilyFragment) activity.getSupportFragmentManager().findFragmentByTag("share_to_user");
        ((EditText) fragment.getView().findViewById(R.id.share_account_et)).setText("family@example.com");
        fragment.getView().findViewById(R.id.share_send_tv).performClick();
        waitFor(activity::isFinishing);

        String invitations = String.valueOf(call(o -> EseeShareApi.getShareInvitations(family, (IHttpObserver) o)));
        assertTrue(activity.isFinishing());
        assertTrue(invitations, invitations.contains("owner@example.com"));
    }
}
