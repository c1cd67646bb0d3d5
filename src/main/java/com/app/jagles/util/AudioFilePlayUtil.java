/*
 * Plays an audio stream through a VideoAudioTrack on a background thread, reading 1024-byte chunks
 * and optionally decoding them from G.711 A-law before writing them to the track. startPlay starts
 * the reader thread and then the track, while stopPlay sets a volatile flag the thread checks
 * after each read and stops the track. The thread closes the stream on each exit path, clears
 * mPlaying, and posts the matching listener callback to the main looper.
 */
package com.app.jagles.util;

import android.os.Handler;
import android.os.Looper;

import com.app.jagles.audio.PCMA;
import com.app.jagles.audio.VideoAudioTrack;

import java.io.InputStream;

public class AudioFilePlayUtil {
    private VideoAudioTrack mAudioTrack;
    private Thread mPlayThread;
    private volatile boolean mStop;
    private volatile boolean mPlaying;
    /**
     * Bound to the main looper so onStop, onCompletion and onError run on the UI thread, not the
     * reader thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The track is created and initialised once here; startPlay only calls play on it.
     */
    public AudioFilePlayUtil(int sampleRateInHz, int channelConfig, int audioFormat) {
        mAudioTrack = new VideoAudioTrack(sampleRateInHz, channelConfig, audioFormat);
        mAudioTrack.init();

    }

    /**
     * onStart runs synchronously on the caller's thread. mStop is reset so an earlier stopPlay
     * does not end this playback at its first read.
     */
    public void startPlay(final boolean g711A, final InputStream in, final OnCompletionListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        mStop = false;
        mPlayThread = new Thread() {
            @Override
            public void run() {
                try {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    mPlaying = true;
                    while ((len = in.read(buffer)) != -1) {
                        // The flag is checked only after a read returns, so a blocked read delays
                        // the stop, and the chunk just read is dropped.
                        if (mStop) {
                            in.close();
                            mPlaying = false;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onStop();
                                    }
                                }
                            });
                            return;
                        }
                        // only the bytes read in this pass are played
                        int playLen = len;
                        byte[] playBuf = buffer;
                        if (g711A) {
                            // Decoded samples go to a separate array, so later reads still fill
                            // the read buffer, and playLen follows the decoded length.
                            playBuf = PCMA.alaw2linear(buffer, len);
                            playLen = playBuf.length;
                        }
                        mAudioTrack.playAudioTrack(playBuf, 0, playLen);
                    }

                    in.close();
                    mPlaying = false;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onCompletion();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failing close is ignored so onError is still posted.
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                    mPlaying = false;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        };

        mPlayThread.start();
        mAudioTrack.play();
    }

    public void stopPlay() {
        mStop = true;
        // Only a thread in the RUNNABLE state is interrupted; the mStop flag covers the other
        // states.
        if (mPlayThread != null && mPlayThread.getState() == Thread.State.RUNNABLE) {
            mPlayThread.interrupt();
        }

        if (mAudioTrack != null) {
            mAudioTrack.stop();
        }
    }

    /**
     * Every callback is an empty default, so subclasses override only what they need.
     */
    public abstract static class OnCompletionListener {
        public void onCompletion() {
        }

        public void onError(Exception e) {
        }

        public void onStart() {

        }

        public void onStop() {

        }
    }

    /**
     * Set by the reader thread, so it can still be false just after startPlay returns.
     */
    public boolean isPlaying() {
        return mPlaying;
    }
}
