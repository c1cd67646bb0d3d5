/*
 * Wraps a streaming AudioTrack that is built on demand: play and playAudioTrack get it through the
 * synchronized getTrack, which rebuilds it once stop has released it, so a write after stop starts
 * a fresh track.
 */
package com.app.jagles.audio;

import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 音频输出, 流模式的 AudioTrack
 */
public class VideoAudioTrack {
    private final int mSampleRate, mChannelConfig, mAudioFormat;
    private volatile AudioTrack mTrack;

    public VideoAudioTrack(int sampleRateInHz, int channelConfig, int audioFormat) {
        mSampleRate = sampleRateInHz;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
    }

    @SuppressWarnings("deprecation")
    public synchronized void init() {
        int size = AudioTrack.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        // A non-positive minimum, which is an error code, falls back to mSampleRate * 2, e.g.
        // 16000 at 8000 Hz; the track is then given twice that size, 32000.
        if (size <= 0) size = mSampleRate * 2;
        if (mTrack != null) mTrack.release();
        mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, mChannelConfig, mAudioFormat, size * 2, AudioTrack.MODE_STREAM);
    }

    public void play() {
        AudioTrack track = getTrack();
        if (track.getState() == AudioTrack.STATE_INITIALIZED) track.play();
    }

    public int playAudioTrack(byte[] buffer, int offset, int len) {
        // 流模式下 play 前写入的数据会先缓存
        AudioTrack track = getTrack();
        // Returns -1 without writing when the track did not initialize; otherwise it returns what
        // write returns.
        if (track.getState() != AudioTrack.STATE_INITIALIZED) return -1;
        return track.write(buffer, offset, len);
    }

    public void stop() {
        AudioTrack track;
        // Because the track is detached under the lock, later getTrack calls build a new track
        // instead of returning the one being released here.
        synchronized (this) {
            track = mTrack;
            mTrack = null;
        }
        if (track != null && track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            track.stop();
            track.flush();
        }
        if (track != null) {
            track.release();
        }
    }

    /**
     * stop 释放后, 下次写入或播放时重新创建
     */
    private synchronized AudioTrack getTrack() {
        if (mTrack == null) init();
        return mTrack;
    }


}
