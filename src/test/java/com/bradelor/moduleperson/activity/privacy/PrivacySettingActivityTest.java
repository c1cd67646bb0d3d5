/*
 * Reads the personalised-ad flag from GlobalCache and checks that the first row of the privacy
 * list shows the matching open or closed text. It then taps the row and checks that both the
 * cached flag and the row text have flipped. The expected values come from the starting flag, so
 * the test holds whichever state GlobalCache starts in.
 */
package com.bradelor.moduleperson.activity.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.modulesrc.SrcStringManager;
import com.nordatra.base.utils.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacySettingActivityTest {

    @Test
    public void tappingTheAdRowSwitchesPersonalisedAds() {
        // AppContext is set up before GlobalCache is read.
        AppContext.init(RuntimeEnvironment.getApplication());
        boolean before = GlobalCache.getADSetting().getPersonAdSwitch();
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.privacy_setting_rv);
        // Layout creates the row views, and getChildAt(0) needs them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView status = list.getChildAt(0).findViewById(R.id.privacy_setting_item_status_tv);
        String closed = activity.getString(SrcStringManager.SRC_play_close);
        String open = activity.getString(SrcStringManager.SRC_play_open);
        // If the flag is true the row should read as open, and if it is false it should read as
        // closed.
        assertEquals(before ? open : closed, status.getText().toString());

        list.getChildAt(0).findViewById(R.id.privacy_setting_item_ll).performClick();
        // Idling the main looper runs any work that the click posted, before the test reads the
        // state.
        ShadowLooper.idleMainLooper();
        // The list is measured and laid out again so that the row, after being rebound, shows its
        // new text.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertNotEquals(before, GlobalCache.getADSetting().getPersonAdSwitch());
        // The status view is looked up again because the row may have been rebound or replaced
        // since the first lookup.
        TextView after = list.getChildAt(0).findViewById(R.id.privacy_setting_item_status_tv);
        assertEquals(before ? closed : open, after.getText().toString());
    }
}
