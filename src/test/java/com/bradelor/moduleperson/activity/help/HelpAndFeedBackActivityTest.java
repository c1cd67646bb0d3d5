/*
 * Builds two web-page activities from intents and compares the exact URL each WebView loads.
 * HelpAndFeedBackActivity, with the new-help flag false, a refer source and a device id, loads
 * /h5/help/ with refer_from and esee_id in the query. SupportCenterActivity.intentMessagePush
 * loads /h5/support/ with go_uri, company_id and chat and push flags. Both URLs start with
 * VRCamOpenApi.getHostName().
 */
package com.bradelor.moduleperson.activity.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.supportcenter.SupportCenterActivity;
import com.bravora.commonutils.odm.ReferConstant;
import com.dalvafen.http.api.VRCamOpenApi;
import com.nordatra.base.utils.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpAndFeedBackActivityTest {

    @Test
    public void opensTheHelpPageOfTheCallerAndTheSupportPageOfAPush() {
        Application app = RuntimeEnvironment.getApplication();
        // AppContext is set up before either activity is built.
        AppContext.init(app);
        Intent help = new Intent(app, HelpAndFeedBackActivity.class)
                .putExtra("newhelpandfeedback", false)
                .putExtra(ReferConstant.REFER_FROM, "dev_setting")
                .putExtra("esee_id", "123456");
        HelpAndFeedBackActivity activity = Robolectric.buildActivity(HelpAndFeedBackActivity.class, help).setup().get();
        // The URLs are compared as whole strings, so the order of the query parameters matters as
        // much as their values.
        assertEquals(VRCamOpenApi.getHostName() + "/h5/help/?refer_from=dev_setting&esee_id=123456",
                shadowOf((WebView) activity.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // The expected URL shows how the arguments are used: "42" becomes company_id,
        // "HelpCenter_Chat" becomes go_uri, and true yields is_chat_message=1. is_message_push=1
        // is added on every message-push intent.
        Intent push = SupportCenterActivity.intentMessagePush(app, "42", "HelpCenter_Chat", true);
        SupportCenterActivity support = Robolectric.buildActivity(SupportCenterActivity.class, push).setup().get();
        assertEquals(VRCamOpenApi.getHostName() + "/h5/support/?go_uri=HelpCenter_Chat&company_id=42&is_chat_message=1&is_message_push=1",
                shadowOf((WebView) support.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
