/*
 * Writes a recording into the download video folder, opens NativePlayActivity on its path, and
 * checks the title and total time. It then taps play, checks that the activity is playing, taps
 * pause and checks that it has stopped. The main looper is idled after setup and after each tap,
 * so any work those steps post runs before the assertions.
 */
package com.bradelor.moduleperson.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.app.jagles.video.GLRenderHelper;
import com.bradelor.moduleperson.R;
import com.bravora.commonutils.utils.FileUtil;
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
public class NativePlayActivityTest {

    @Test
    public void savedRecordingPlaysAndPauses() throws Exception {
        new com.dalvafen.eseecloud30.AppHost(); // clicks on; the phone's media player
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The file name alone is expected as the screen title.
        String path = FileUtil.getDownloadVideo("cam1_1700000000000.mp4");
        // 65000 read as milliseconds is 65 seconds, which is 1 minute 5 seconds, and that matches
        // the expected total time of 01:05.
        GLRenderHelper.writeVideo(path, 65000); // a recording as the live view saves it

        Intent intent = new Intent(app, NativePlayActivity.class).putExtra(NativePlayActivity.EXTRA_PATH, path);
        NativePlayActivity activity = Robolectric.buildActivity(NativePlayActivity.class, intent).setup().get();
        // Idling runs any posted work, such as reading the duration, before the title and total
        // time are read.
        ShadowLooper.idleMainLooper();
        assertEquals("cam1_1700000000000.mp4", ((TextView) activity.findViewById(R.id.common_title_tv)).getText().toString());
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.total_time_tv)).getText().toString());

        // The centre button starts playback. The separate play/pause button below pauses it.
        activity.findViewById(R.id.center_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isPlaying());
        activity.findViewById(R.id.play_pause_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(false, activity.isPlaying());
    }
}
