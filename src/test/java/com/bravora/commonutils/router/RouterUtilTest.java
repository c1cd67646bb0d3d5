/*
 * Checks that RouterUtil maps a route path to a screen class and starts it. The first test starts
 * it from an activity, with string and int extras and a flag added through the builder. The second
 * starts it with no context, where the start is recorded on the application instead.
 */
package com.bravora.commonutils.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravora.commonutils.base.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterUtilTest {

    @Test
    public void pathStartsItsScreenWithTheExtras() {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();

        RouterUtil.build("/ModuleLogin/MySplashActivity")
                .withString("uid_key", "A1")
                .withInt("from", 3)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);

        // The shadow records started intents instead of launching them, so the test reads the
        // intent back and compares its component, extras and flags.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalvafen.modulelogin.activity.SplashActivity", started.getComponent().getClassName());
        assertEquals("A1", started.getStringExtra("uid_key"));
        assertEquals(3, started.getIntExtra("from", 0));
        // Masking isolates CLEAR_TOP from any other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void pathWithoutContextStartsFromTheApp() {
        Robolectric.buildActivity(CommonActivity.class).setup();

        RouterUtil.navigation("/ModuleLogin/MySplashActivity");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalvafen.modulelogin.activity.SplashActivity", started.getComponent().getClassName());
    }
}
