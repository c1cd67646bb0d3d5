/*
 * Robolectric tests for the login module's secondary pages: the user agreement web page, the
 * login-problem and no-code help pages, the forced update dialog and region editing. Each test
 * opens its page through LoginTestBase and acts on it. It then checks the activity on top, the
 * visible texts, or the result the activity sets.
 */
package com.dalvafen.modulelogin.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.LoginTestBase;
import com.dalvafen.modulelogin.business.protocol.ProtocolActivity;
import com.dalvafen.modulelogin.business.protocol.ProtocolUtil;
import com.dalvafen.modulelogin.business.register.EditRegionActivity;
import com.dalvafen.modulelogin.business.tip.LoginTipActivity;
import com.dalvafen.modulelogin.business.tip.VerifyCodeTipActivity;
import com.dalvafen.modulelogin.dialog.VersionUpdateDialog2;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends LoginTestBase {

    @Test
    public void userAgreementOpensInWebView() {
        Activity login = start(MainLoginActivity.class, null);

        // showUserPolicy is called directly with the login activity as context. It must open
        // ProtocolActivity and load the agreement page into its web_view.
        ProtocolUtil.showUserPolicy(login);
        mHost.settle(500);

        assertTrue(mHost.top() instanceof ProtocolActivity);
        WebView webView = (WebView) mHost.findId("web_view");
        // Only the start of the URL is compared, so anything appended after the page name is
        // allowed.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://download.example/apk/app/Useragreement.html"));
    }

    @Test
    public void loginProblemAndNoCodeHelpPages() {
        start(MainLoginActivity.class, null);
        tap("login_problem_tv");
        assertTrue(mHost.top() instanceof LoginTipActivity);
        // Comparing the whole list means the tip page shows exactly these three texts, in this
        // order, and nothing else.
        assertEquals(java.util.Arrays.asList("Login problems?", "Login tip check account password and network", "Got it"),
                mHost.texts());
        tap("know_it_tv");
        assertTrue(mHost.top() instanceof MainLoginActivity);

        // With action_type 2, action_tv leads straight to the home screen. The next test shows
        // that type 4 offers password login instead.
        start(VerifyCodeTipActivity.class, new Intent().putExtra("action_type", 2));
        tap("action_tv");

        assertAtHome();
    }

    @Test
    public void noCodeHelpFromCodeLoginOffersPasswordLogin() {
        start(VerifyCodeTipActivity.class, new Intent().putExtra("action_type", 4));
        mHost.tap(mHost.findText("Password login"));

        assertTrue(mHost.top() instanceof MainLoginActivity);
        // The login screen it returns to must be in password mode, read through getLoginType.
        assertEquals(MainLoginActivity.LOGIN_TYPE_PSW, ((MainLoginActivity) mHost.top()).getLoginType());
    }

    @Test
    public void forcedUpdatePromptHasNoClose() {
        Activity login = start(MainLoginActivity.class, null);
        // force set to 1 in the JSON marks the update as mandatory. The dialog built from it must
        // hide its close button while still showing the title.
        LoginUserInfo info = new Gson().fromJson("{\"force\":1,\"version\":\"2.0.1\",\"title\":\"New version\",\"des\":\"Faster\"}",
                LoginUserInfo.class);

        VersionUpdateDialog2 dialog = new VersionUpdateDialog2(login, info, false);
        dialog.show();
        mHost.settle(200);

        assertTrue(dialog.isShowing());
        assertTrue(mHost.texts().contains("New version"));
        assertEquals(View.GONE, dialog.findViewById(com.dalvafen.modulelogin.R.id.iv_update_close).getVisibility());
    }

    @Test
    public void editRegionReturnsTheNewRegion() {
        // The current region US is passed with an edit count of 1. The settle lets the region list
        // load before Andorra is looked up by text.
        EditRegionActivity activity = (EditRegionActivity) start(EditRegionActivity.class, new Intent()
                .putExtra(EditRegionActivity.EXTRA_REGION_CODE, "US")
                .putExtra(EditRegionActivity.EXTRA_EDIT_REGION_TIME, 1));
        mHost.settle(1000);

        mHost.tap(mHost.findText("Andorra"));
        tap("confirm_tv");

        // Confirming must finish with RESULT_OK and return AD, the code for the Andorra entry,
        // under the same extra key.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("AD", shadowOf(activity).getResultIntent().getStringExtra(EditRegionActivity.EXTRA_REGION_CODE));
    }
}
