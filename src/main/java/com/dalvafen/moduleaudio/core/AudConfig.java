/*
 * Holds a fixed set of audio settings that can only be created through the nested Builder, because
 * the constructor is private. The Builder starts from preset defaults. Each setter bounds its
 * input and returns the Builder so calls can be chained. build copies the current values into a
 * new AudConfig.
 */
package com.dalvafen.moduleaudio.core;

public class AudConfig {
    private int mSampleRate;
    private int mNs;
    private int mAgc;
    private int mGain;
    private int mEcho;
    private boolean mVad;

    private AudConfig(int mSampleRate, int mNs, int mAgc, int mGain, int mEcho, boolean mVad) {
        this.mSampleRate = mSampleRate;
        this.mNs = mNs;
        this.mAgc = mAgc;
        this.mGain = mGain;
        this.mEcho = mEcho;
        this.mVad = mVad;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getNs() {
        return mNs;
    }

    public int getAgc() {
        return mAgc;
    }

    public int getGain() {
        return mGain;
    }

    public int getEcho() {
        return mEcho;
    }

    public boolean isVad() {
        return mVad;
    }

    public static class Builder {
        private int mSampleRate;
        private int mNs;
        private int mAgc;
        private int mGain;
        private int mEcho;
        private boolean mVad;

        public Builder() {
            mSampleRate = 8000;
            mNs = 15;
            mAgc = 8000;
            // Integer division gives 8000 / 1000 = 8, and 8 * 110 = 880. This uses the constant
            // 8000 rather than mSampleRate, so a later setSampleRate call leaves it at 880.
            mEcho = 8000 / 1000 * 110;
            mGain = 30;
            mVad = false;
        }

        public AudConfig build() {
            return new AudConfig(mSampleRate, mNs, mAgc, mGain, mEcho, mVad);
        }

        /**
         * Clamps the rate to 8000..48000, so 4000 becomes 8000 and 96000 becomes 48000.
         */
        public Builder setSampleRate(int sampleRate) {
            mSampleRate = sampleRate < 8000 ? 8000 : sampleRate;
            mSampleRate = mSampleRate > 48000 ? 48000 : mSampleRate;
            return this;
        }

        /**
         * This setter and the next three only raise negative input to zero, so -5 becomes 0; none
         * of them has an upper bound.
         */
        public Builder setNs(int ns) {
            mNs = ns < 0 ? 0 : ns;
            return this;
        }

        public Builder setAgc(int agc) {
            mAgc = agc < 0 ? 0 : agc;
            return this;
        }

        public Builder setGain(int gain) {
            mGain = gain < 0 ? 0 : gain;
            return this;
        }

        public Builder setEcho(int echo) {
            mEcho = echo < 0 ? 0 : echo;
            return this;
        }

        public Builder setVad(boolean vad) {
            mVad = vad;
            return this;
        }

    }


}
