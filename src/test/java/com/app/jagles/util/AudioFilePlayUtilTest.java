/*
 * Feeds 8000 bytes of A-law data, one second of audio at 8000 Hz mono, to AudioFilePlayUtil and
 * records start, completion and error in a boolean array. The test drives the main looper until
 * completion, an error or a 10 s limit. It then expects a start and a completion with no error,
 * and the player no longer playing.
 */
package com.app.jagles.util;

import android.app.Application;
import android.media.AudioFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A G.711 A-law stream is decoded and played through AudioTrack to its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioFilePlayUtilTest {

    @Test
    public void alawStreamPlays() throws Exception {
        byte[] alaw = new byte[8000];
        // XOR with i % 64 makes the bytes repeat every 64 positions, so the data is not one
        // constant value.
        for (int i = 0; i < alaw.length; i++) alaw[i] = (byte) (0xD5 ^ (i % 64));
        AudioFilePlayUtil player = new AudioFilePlayUtil(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Index 0 records onStart, index 1 onCompletion and index 2 onError.
        boolean[] state = new boolean[3];
        player.startPlay(true, new ByteArrayInputStream(alaw), new AudioFilePlayUtil.OnCompletionListener() {
            @Override
            public void onStart() {
                state[0] = true;
            }

            @Override
            public void onCompletion() {
                state[1] = true;
            }

            @Override
            public void onError(Exception e) {
                state[2] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // The loop ends on completion, on error or after 10 s; idling the main looper lets
        // callbacks posted there run, and the sleep yields to other threads.
        while (!state[1] && !state[2] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(state[0]);
        assertTrue(state[1]);
        assertFalse(state[2]);
        assertFalse(player.isPlaying());
        player.stopPlay();
    }
}
