package com.dalvafen.eseecloud30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvafen.modulelogin.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromLauncherWithPrivacyDialogAndAgreeingLeadsToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EseeApplication);
        AppHost host = new AppHost();
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(host.findId("agree"));

        host.tap(host.findId("agree"));

        assertTrue(splash.isFinishing());
        assertEquals("MainLoginActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void rejectingClosesTheApp() {
        AppHost host = new AppHost();
        Activity splash = host.launch();

        host.tap(host.findId("reject"));

        assertTrue(splash.isFinishing());
    }
}
