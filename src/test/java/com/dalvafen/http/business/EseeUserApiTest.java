/*
 * Drives the user and device APIs against a stub server: sign-up with an emailed code, login with
 * a wrong and a right password, adding and listing a device, and token expiry and refresh. Each
 * helper wraps one API call in a ServerCalls.Result and blocks with await until the observer
 * reports. The Result's error is set on failure and its data on success, so a test checks
 * whichever it expects.
 */
package com.dalvafen.http.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.TokenInfoBean;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application is configured, so these API-level tests run without the app's own
 * Application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EseeUserApiTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    /**
     * The function receives the observer and returns the call's String, which is ignored; only the
     * observer's outcome is returned.
     */
    private ServerCalls.Result<String> text(java.util.function.Function<IHttpObserver<String>, String> call) throws Exception {
        ServerCalls.Result<String> r = new ServerCalls.Result<>();
        call.apply(new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        return r.await();
    }

    private ServerCalls.Result<LoginUserInfo> login(String user, String pwd) throws Exception {
        ServerCalls.Result<LoginUserInfo> r = new ServerCalls.Result<>();
        EseeUserApi.login(user, pwd, new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        return r.await();
    }

    private ServerCalls.Result<DeviceListInfo> deviceList(String token) throws Exception {
        ServerCalls.Result<DeviceListInfo> r = new ServerCalls.Result<>();
        EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
            public void onHttpSuccess(String taskId, DeviceListInfo result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        return r.await();
    }

    private ServerCalls.Result<TokenInfoBean> refresh(String token) throws Exception {
        ServerCalls.Result<TokenInfoBean> r = new ServerCalls.Result<>();
        EseeUserApi.refreshLoginToken(token, false, new IHttpObserver<TokenInfoBean>() {
            public void onHttpSuccess(String taskId, TokenInfoBean result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        return r.await();
    }

    @Test
    public void registerLoginAndDeviceList() throws Exception {
        mServer = ServerCalls.start(7200);
        String account = "anna@mail.test";
        // Code type 1 is sent. The stub keeps the generated code, and lastCode reads it back for
        // the same account and type.
        assertNull(text(o -> EseeUserApi.sendVerifyCode(account, 1, o)).error);
        // 3005 is the answer to a wrong verify code; the account stays unregistered, so the next
        // register can succeed.
        assertEquals(3005, text(o -> EseeUserApi.register(account, "pw1", "bad", "DE", o)).error.getAckCode());
        String code = mServer.lastCode(account, 1);
        assertNull(text(o -> EseeUserApi.register(account, "pw1", code, "DE", o)).error);

        HttpError wrong = login(account, "nope").error;
        // 3208 is the wrong-password error; after this first failed attempt its times value is 4.
        assertEquals(3208, wrong.getAckCode());
        assertEquals(4, wrong.getTimes());
        LoginUserInfo info = login(account, "pw1").data;
        assertNotNull(info.getAccess_token());
        // expire_in echoes the 7200 passed to start.
        assertEquals(7200, info.getExpire_in());

        String token = info.getAccess_token();
        assertNull(text(o -> EseeDeviceApi.userAddDevice(token, "E1001", "admin", "", "Door", 1, false, o)).error);
        List<String> ids = new ArrayList<>();
        deviceList(token).data.getList().forEach(d -> ids.add(d.getEseeid() + "/" + d.getNickname()));
        assertEquals("[E1001/Door]", ids.toString());
    }

    @Test
    public void expiredTokenAsksForRefreshAndRefreshRotatesToken() throws Exception {
        // A one-second token lifetime, so a sleep of just over a second expires the token.
        mServer = ServerCalls.start(1);
        String account = "13800000000";
        text(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        text(o -> EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "CN", o));
        String token = login(account, "pw").data.getAccess_token();
        List<Integer> codes = new ArrayList<>();
        // Replaces the handler BaseAPI posts result codes to, so the test can record which codes
        // the API layer reported.
        BaseAPI.updateHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                codes.add(msg.what);
            }
        });
        // 1100 ms outlasts the 1 s lifetime set above.
        Thread.sleep(1100);
        assertEquals(3002, deviceList(token).error.getAckCode());
        // A Result already marked done makes await return without waiting on any call. The check
        // after it expects the handler to have received 3002 by then.
        ServerCalls.Result<Object> idle = new ServerCalls.Result<>();
        idle.done = true;
        idle.await();
        assertEquals("[3002]", codes.toString());

        // Refreshing with the expired token returns a new token that differs from the old one.
        TokenInfoBean fresh = refresh(token).data;
        assertNotEquals(token, fresh.accessToken);
        // The old token has been rotated, so a second refresh with it is refused with 630.
        assertEquals(630, refresh(token).error.getAckCode());
    }
}
