/*
 * Checks that AlertMessageBannerAdHelper mirrors the alert view's visibility onto its ShadowLayout
 * container. After attachContrastView, showing the alert view shows the container, and hiding it
 * hides the container again. Both views start GONE in a plain FrameLayout with no other views. The
 * main looper is idled after each change so any posted update runs before the check.
 */
package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lihang.ShadowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The banner's container follows the alarm view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertMessageBannerAdHelperTest {

    @Test
    public void followsAlertViewWithoutOtherViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ShadowLayout container = new ShadowLayout(activity);
        container.setVisibility(View.GONE);
        root.addView(container, new FrameLayout.LayoutParams(100, 100));
        View alertView = new View(activity);
        alertView.setVisibility(View.GONE);
        root.addView(alertView, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        // Idling before attaching settles the first layout pass, so the visibility changes that
        // follow are the only ones the helper reacts to.
        shadowOf(Looper.getMainLooper()).idle();

        new AlertMessageBannerAdHelper(container).attachContrastView(alertView);
        alertView.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());

        alertView.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }
}
