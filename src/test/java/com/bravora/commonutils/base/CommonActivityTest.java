/*
 * Builds a CommonActivity through its whole lifecycle and checks that setup filled mODMManager's
 * general user settings and its getJaMe value. It then checks that setStatusBar paints the status
 * bar white and turns on light status bar mode, which draws dark icons on the white bar.
 */
package com.bravora.commonutils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    @Test
    public void loadsOdmConfigAndColoursTheStatusBar() {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        assertNotNull(activity.mODMManager.getJaGeneral().getUserSettings());
        assertNotNull(activity.mODMManager.getJaMe());

        activity.setStatusBar();

        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // The light flag is one bit of the visibility mask, so it is masked out rather than
        // compared whole, because other bits may be set as well.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
