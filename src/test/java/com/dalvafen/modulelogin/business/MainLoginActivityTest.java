/*
 * Robolectric tests that drive the login screen end to end through the LoginTestBase helpers. Each
 * test seeds an account with register where it needs one, then starts an activity. It types into
 * views looked up by id name, taps, and lets the host settle. It then checks which activity is on
 * top, which texts are shown and what UserCache holds. The shared login helper fills both fields,
 * ticks the agreement box and waits, so any test that calls it needs the account and password
 * views on the current top activity. The paths covered are password and SMS-code login, lockout,
 * remembered accounts, sign-out, the local experience mode, third-party and overseas entry points.
 */
package com.dalvafen.modulelogin.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.eseecloud30.AppDataAdapter;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.LoginTestBase;
import com.dalvafen.modulelogin.business.login.overseas.OverseaAccountLoginActivity;
import com.dalvafen.modulelogin.view.ThirdpartyLoginView;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainLoginActivityTest extends LoginTestBase {

    /**
     * Ticks protocol_cb through mHost.findId rather than tap, and only then presses login_btn. The
     * 1500 ms settle lets the login response arrive and any screen change finish before the caller
     * asserts.
     */
    private void login(String account, String password) {
        type("account_edt", account);
        type("psw_edt", password);
        mHost.tap(mHost.findId("protocol_cb"));
        tap("login_btn");
        mHost.settle(1500);
    }

    @Test
    public void passwordLoginGoesHome() throws Exception {
        register("alice@example.com", "secret1");
        start(MainLoginActivity.class, null);

        login("alice@example.com", "secret1");

        assertAtHome();
        // A non-empty access token shows that the login stored credentials, not only that
        // navigation happened.
        assertTrue(UserCache.getInstance().getAccessToken().length() > 0);
    }

    @Test
    public void wrongPasswordsCountDownThenLockTheAccount() throws Exception {
        register("bob@example.com", "secret1");
        start(MainLoginActivity.class, null);

        // The first wrong password leaves 4 attempts. That makes five wrong entries in all: this
        // one plus the four in the loop below.
        login("bob@example.com", "wrong");
        assertTrue(mHost.texts().contains("Wrong password, 4 attempts left"));
        // The loop only retypes the password, because the account field and the agreement box keep
        // their state from the first attempt.
        for (int i = 0; i < 4; i++) {
            type("psw_edt", "wrong");
            tap("login_btn");
            mHost.settle(1000);
        }
        // After the fifth failure even the right password is refused. The screen stays on
        // MainLoginActivity, shows the lock message, and UserCache records a positive lock time.
        type("psw_edt", "secret1");
        tap("login_btn");
        mHost.settle(1000);

        assertTrue(mHost.top() instanceof MainLoginActivity);
        assertTrue(mHost.texts().stream().anyMatch(t -> t.startsWith("Too many wrong passwords")));
        assertTrue(UserCache.getInstance().getLockTime() > 0);
    }

    @Test
    public void rememberedAccountIsOfferedNextTime() throws Exception {
        register("carol@example.com", "secret1");
        start(MainLoginActivity.class, null);
        login("carol@example.com", "secret1");

        // The login screen is started a second time, after a successful login, so the history icon
        // inside the account field must now be visible. Tapping it must open a popup window.
        start(MainLoginActivity.class, null);
        mHost.settle(1000);
        View history = edit("account_edt").findViewById(com.dalvafen.modulelogin.R.id.history_iv);
        assertEquals(View.VISIBLE, history.getVisibility());
        mHost.tap(history);

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void signOutFromSettingsThenSignInAgain() throws Exception {
        register("olga@example.com", "secret1");
        start(MainLoginActivity.class, null);
        login("olga@example.com", "secret1");
        String token = UserCache.getInstance().getAccessToken();
        // Binding a phone needs a verification code of type 4 sent to that number. The code is
        // read back from the test server with the same number and type.
        await(o -> EseeUserApi.sendVerifyCode("+15550188", 4, o));
        await(o -> EseeUserApi.bindAccount(token, "+15550188", mServer.lastCode("+15550188", 4), o));
        // A one-element array lets the anonymous listener record the token it is asked to unbind.
        String[] unbound = new String[1];
        // The current listener is saved so it can be put back once sign-out has run.
        ApplicationHelper.PushServiceListener push = ApplicationHelper.getPushServiceListener();
        ApplicationHelper.setPushServiceListener(new ApplicationHelper.PushServiceListener() {
            public void bindPush() { }
            public void unBindPush(String oldToken) { unbound[0] = oldToken; }
        });

        start(SettingActivity.class, null);
        tap("logout_tv");
        mHost.tap(mHost.findText("Confirm"));
        mHost.settle(1000);

        assertTrue(mHost.top() instanceof MainLoginActivity);
        // Restored right after sign-out, so the second login below uses the original push
        // listener.
        ApplicationHelper.setPushServiceListener(push);
        // Sign-out must unbind push with the token that was active before, then clear both the
        // access token and the region code.
        assertEquals(token, unbound[0]);
        assertEquals("", UserCache.getInstance().getAccessToken());
        assertEquals("", UserCache.getInstance().getRegionCode());
        // Signing in again must bring back the bound mobile and the US region. Both were cleared
        // above, so they come back through the login itself.
        login("olga@example.com", "secret1");
        assertAtHome();
        assertEquals("+15550188", UserCache.getInstance().getBindMobile());
        assertEquals("US", UserCache.getInstance().getRegionCode());
    }

    @Test
    public void experienceKeepsDevicesOnThePhoneAndNoTokenCalls() {
        start(MainLoginActivity.class, null);

        tap("login_experience_tv");

        // Experience mode switches OpenAPIManager to local mode without any account. The steps
        // below check that it stays in local mode throughout.
        assertTrue(OpenAPIManager.getInstance().isLocalMode());
        assertAtHome();
        // A device added through the controller in local mode must appear in the list that
        // AppDataAdapter returns for GET_DEVICE_LIST.
        OpenAPIManager.getInstance().getDeviceController().addDeviceWithType("", "1234567891", null, "admin", "", "cam",
                0, 1, null, null, 0, null, false, "", BaseInfo.class, null);
        String[] list = new String[1];
        new AppDataAdapter(RuntimeEnvironment.getApplication()).doRequestForResult(DataBus.RequestTag.GET_DEVICE_LIST,
                (code, data, e) -> list[0] = data);
        // Stays 0 unless onHttpError is called. The assertion below needs the error callback to
        // have run with -1.
        int[] error = new int[1];
        EseeUserApi.getBindInformation("", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo info) { }
            public void onHttpError(String taskId, int code, HttpError e) { error[0] = code; }
        });
        // Waits a second so the device-list callback and the bind-information error can both
        // arrive.
        waitFor(1000);

        assertTrue(list[0], list[0].contains("1234567891"));
        // not sent: the server would answer an empty token with 3003 and the app would ask for a new one
        assertEquals(-1, error[0]);
        assertTrue(OpenAPIManager.getInstance().isLocalMode());
    }

    @Test
    public void thirdPartySignInReportsNotAvailable() {
        MainLoginActivity activity = (MainLoginActivity) start(MainLoginActivity.class, null);
        // Its sign-in buttons are looked up by the numeric id 10002, not a resource id, so the
        // test depends on the ids ThirdpartyLoginView assigns.
        ThirdpartyLoginView third = activity.findViewById(com.dalvafen.modulelogin.R.id.third_login_layout);

        mHost.tap(third.findViewById(10002));

        assertEquals("Google sign-in is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overseasLoginOpensAccountLoginAndBackReturns() throws Exception {
        register("dave@example.com", "secret1");
        start(MainLoginActivity.class, null);

        // OverseaAccountLoginActivity uses the same account_edt, psw_edt, protocol_cb and
        // login_btn names, which is why the shared login helper works on it.
        tap("oversea_login_tv");
        assertTrue(mHost.top() instanceof OverseaAccountLoginActivity);
        login("dave@example.com", "secret1");

        assertAtHome();
    }

    @Test
    public void smsCodeLoginRegistersAndGoesHome() {
        start(MainLoginActivity.class, null);
        tap("verify_code_login_tv");
        type("phone_edt", "5550100");

        // The send-code action sits inside the verify_code_edt view. Tapping it leads to the human
        // check before a code is issued.
        mHost.tap(edit("verify_code_edt").findViewById(com.dalvafen.modulelogin.R.id.bottom_right_action_tv));
        passHumanCheck();
        // Codes are keyed by the full number, so the area prefix shown by the phone field is
        // prepended. Type 3 is the code type this SMS login uses.
        String phone = edit("phone_edt").getAreaText() + "5550100";
        String code = mServer.lastCode(phone, 3);
        type("verify_code_edt", code);
        mHost.tap(mHost.findId("protocol_cb"));
        tap("login_btn");
        mHost.settle(1500);

        assertAtHome();
        // The bound mobile equals the full prefixed number, so SMS login leaves the phone stored
        // as the account's mobile.
        assertEquals(phone, UserCache.getInstance().getBindMobile());
    }
}
