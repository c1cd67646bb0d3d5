/*
 * Checks, under a German locale, that tapping the fourth row of the settings list starts
 * AboutActivity, and that the started activity shows the about title and loads the German company
 * page. The intent recorded from the settings activity is the one used to build AboutActivity, so
 * the second half runs on exactly what the settings list sent.
 */
package com.bradelor.moduleperson.activity.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bravora.modulesrc.SrcStringManager;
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
    public void settingsOpenTheImprintOfTheLanguage() {
        // AppContext must be set up before the settings activity is built.
        AppContext.init(RuntimeEnvironment.getApplication());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.setting_rv);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(3) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(3).performClick();
        // Robolectric records the started intent without launching anything, and this call takes
        // it from that record.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        assertEquals(activity.getString(SrcStringManager.SRC_person_about),
                ((TextView) activity.findViewById(R.id.person_activity_about_tv_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.person_activity_about_wv);
        assertEquals(VRCamOpenApi.ODM_company_de, shadowOf(webView).getLastLoadedUrl());
    }
}
