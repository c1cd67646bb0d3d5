package com.bradelor.moduleperson.activity.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.bradelor.moduleperson.R;
import com.dalvafen.http.api.VRCamOpenApi;
import com.nordatra.base.utils.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "de")
public class AboutActivityTest {

    @Test
    public void loadsTheImprintOfTheLanguage() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.person_activity_about_wv);
        assertEquals(VRCamOpenApi.ODM_company_de, shadowOf(webView).getLastLoadedUrl());
    }
}
