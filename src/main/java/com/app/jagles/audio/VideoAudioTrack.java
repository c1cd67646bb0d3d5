package com.app.jagles.audio;

import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 音频输出, 流模式的 AudioTrack
 */
public class VideoAudioTrack {
    private final int mSampleRate, mChannelConfig, mAudioFormat;
    private AudioTrack mTrack;

    public VideoAudioTrack(int sampleRateInHz, int channelConfig, int audioFormat) {
        mSampleRate = sampleRateInHz;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        int size = AudioTrack.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        if (size <= 0) size = mSampleRate * 2;
        mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, mChannelConfig, mAudioFormat, size * 2, AudioTrack.MODE_STREAM);
    }

    public void play() {
        if (mTrack != null && mTrack.getState() == AudioTrack.STATE_INITIALIZED) mTrack.play();
    }

    public int playAudioTrack(byte[] buffer, int offset, int len) {
        // 流模式下 play 前写入的数据会先缓存
        if (mTrack == null || mTrack.getState() != AudioTrack.STATE_INITIALIZED) return -1;
        return mTrack.write(buffer, offset, len);
    }

    public void stop() {
        if (mTrack != null && mTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            mTrack.stop();
            mTrack.flush();
        }
    }


}
