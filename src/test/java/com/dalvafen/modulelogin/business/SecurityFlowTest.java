/*
 * Robolectric tests for flows that go through a verification code: registering, resetting a
 * forgotten password and binding a phone. After requesting a code, each test passes the human
 * check and reads the code back from the test server by account and code type. It then checks
 * where navigation ends and what UserCache holds.
 */
package com.dalvafen.modulelogin.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.modulelogin.LoginTestBase;
import com.dalvafen.modulelogin.business.bind.BindPhoneActivity;
import com.dalvafen.modulelogin.business.bind.BindPhoneSecurityAuthActivity;
import com.dalvafen.modulelogin.business.register.RegisterSecurityAuthActivity;
import com.dalvafen.modulelogin.business.register.SelectRegionActivity;
import com.dalvafen.modulelogin.business.security.forgot.ForgotPswSecurityAuthActivity;
import com.dalvafen.modulelogin.business.security.setting.PswSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityFlowTest extends LoginTestBase {

    /**
     * Requires PswSettingsActivity on top. It fills in the code issued for the account and code
     * type, types the new password and submits. The settle plus the extra 2.5 s wait cover the
     * request and the later screen change.
     */
    private void setPassword(String account, int codeType, String password) {
        assertTrue(mHost.top() instanceof PswSettingsActivity);
        type("verify_code_edt", mServer.lastCode(account, codeType));
        type("psw_edt", password);
        tap("ok_button");
        mHost.settle(1500);
        waitFor(2500);
    }

    @Test
    public void registerWithRegionCodeAndPassword() {
        start(MainLoginActivity.class, null);
        tap("register_tv");
        assertTrue(mHost.top() instanceof SelectRegionActivity);
        // The region page may show an open_function_cancel_tv prompt first. It is dismissed only
        // when present, so the test runs either way.
        if (mHost.findId("open_function_cancel_tv") != null) {
            tap("open_function_cancel_tv");
        }
        mHost.settle(1000);
        mHost.tap(mHost.findText("Andorra"));
        tap("next_tv");

        assertTrue(mHost.top() instanceof RegisterSecurityAuthActivity);
        type("login_edt", "erin@example.com");
        tap("protocol_cb");
        tap("ok_button");
        passHumanCheck();
        // Codes are read with type 1 for registration here, type 2 for password reset and type 4
        // for phone binding.
        setPassword("erin@example.com", 1, "secret12");

        assertAtHome();
        assertEquals("erin@example.com", UserCache.getInstance().getUserName());
        // The region picked on the select page, Andorra, is saved as AD.
        assertEquals("AD", UserCache.getInstance().getRegionCode());
    }

    @Test
    public void forgotPasswordResetsAndReturnsToLogin() throws Exception {
        register("frank@example.com", "secret1");
        start(ForgotPswSecurityAuthActivity.class, new Intent().putExtra("user_name", "frank@example.com"));

        tap("ok_button");
        passHumanCheck();
        setPassword("frank@example.com", 2, "newsecret");

        // The message includes the top activity and its texts, so a failure shows where the flow
        // stopped.
        assertTrue(mHost.top() + " " + mHost.texts(), mHost.top() instanceof MainLoginActivity);
    }

    @Test
    public void bindPhoneWithCodeAndResendCountdown() throws Exception {
        register("gina@example.com", "secret1");
        start(MainLoginActivity.class, null);
        type("account_edt", "gina@example.com");
        type("psw_edt", "secret1");
        tap("protocol_cb");
        tap("login_btn");
        mHost.settle(1500);

        start(BindPhoneSecurityAuthActivity.class, null);
        type("login_edt", "5550123");
        tap("ok_button");
        passHumanCheck();

        assertTrue(mHost.top() instanceof BindPhoneActivity);
        View resend = edit("verify_code_edt").findViewById(com.dalvafen.modulelogin.R.id.bottom_right_action_tv);
        // The resend label counts down in seconds. The pattern accepts 110s to 129s, which leaves
        // room for the time spent since the code was sent.
        assertTrue(((android.widget.TextView) resend).getText().toString().matches("1[12][0-9]s"));
        // The number the code went to is read from the BindPhoneActivity intent, because the page
        // adds the area prefix. The final check shows it as +15550123.
        String phone = mHost.top().getIntent().getStringExtra("user_name");
        type("verify_code_edt", mServer.lastCode(phone, 4));
        tap("ok_button");
        mHost.settle(1500);
        waitFor(2500);

        assertAtHome();
        assertEquals("+15550123", UserCache.getInstance().getBindMobile());
    }
}
